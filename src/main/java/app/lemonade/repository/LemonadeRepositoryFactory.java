/*
 * Dagger factory for LemonadeRepository. Each get() takes a FirebaseAuth from the provider and
 * passes it to RepositoryModule.provideLemonadeRepository. A null result is rejected with a
 * NullPointerException carrying Dagger's non-@Nullable message. create and the constructor only
 * store the module and the provider.
 */
package app.lemonade.repository;

import com.google.firebase.auth.FirebaseAuth;

public final class LemonadeRepositoryFactory implements dagger.internal.Factory<LemonadeRepository> {
  private final RepositoryModule module;

  private final javax.inject.Provider<FirebaseAuth> firebaseAuthProvider;

  public LemonadeRepositoryFactory(RepositoryModule module,
      javax.inject.Provider<FirebaseAuth> firebaseAuthProvider) {
    this.module = module;
    this.firebaseAuthProvider = firebaseAuthProvider;
  }

  @Override
  public LemonadeRepository get() {
    // Calls the module on every get(), which in RepositoryModule builds a new
    // FirebaseLemonadeRepository each time.
    return proxyProvideLemonadeRepository(module, firebaseAuthProvider.get());
  }

  public static LemonadeRepositoryFactory create(RepositoryModule module,
      javax.inject.Provider<FirebaseAuth> firebaseAuthProvider) {
    return new LemonadeRepositoryFactory(module, firebaseAuthProvider);
  }

  public static LemonadeRepository proxyProvideLemonadeRepository(RepositoryModule instance,
      FirebaseAuth firebaseAuth) {
    LemonadeRepository repository = instance.provideLemonadeRepository(firebaseAuth);
    dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
