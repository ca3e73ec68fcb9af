/*
 * Produces FoundLemonadesPresenter instances: get reads a repository and a FirebaseAuth from its
 * providers and passes them to the FoundModule's providePresenter. The static providePresenter
 * turns a null result into a NullPointerException. The factory keeps no instance, so every get
 * builds a new presenter with a new use case.
 */
package space.androiddev.lemonade.presentation.found;

import com.google.firebase.auth.FirebaseAuth;

import app.lemonade.repository.LemonadeRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FoundPresenterFactory implements Factory<FoundLemonadesPresenter> {
  private final FoundModule module;

  private final Provider<LemonadeRepository> repositoryProvider;

  private final Provider<FirebaseAuth> authProvider;

  public FoundPresenterFactory(
      FoundModule moduleParam,
      Provider<LemonadeRepository> repositoryProviderParam,
      Provider<FirebaseAuth> authProviderParam) {
    this.module = moduleParam;
    this.repositoryProvider = repositoryProviderParam;
    this.authProvider = authProviderParam;
  }

  public static FoundPresenterFactory create(
      FoundModule module,
      Provider<LemonadeRepository> repositoryProvider,
      Provider<FirebaseAuth> authProvider) {
    return new FoundPresenterFactory(module, repositoryProvider, authProvider);
  }

  public static FoundLemonadesPresenter providePresenter(
      FoundModule instance, LemonadeRepository repo, FirebaseAuth fireBaseAuth) {
    FoundLemonadesPresenter presenter = instance.providePresenter(repo, fireBaseAuth);
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  @Override
  public FoundLemonadesPresenter get() {
    // Both providers are called on every get; in the found component they read from the
    // AppComponent each time.
    return providePresenter(module, repositoryProvider.get(), authProvider.get());
  }
}
