/*
 * Produces LemonadePresenter instances for injection: get pulls a repository, a FirebaseAuth, a
 * FirebaseStorage and onboarding prefs from four providers and forwards them to the
 * LemonadeModule's providePresenter. The static providePresenter can be called directly with ready
 * objects and turns a null result into a NullPointerException. Nothing is cached, so each get
 * builds a new presenter with new use cases.
 */
package space.androiddev.lemonade.presentation.lemonade;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.FirebaseStorage;

import app.lemonade.repository.LemonadeRepository;
import app.core.common.data.onboarding.OnboardingPrefs;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LemonadePresenterFactory implements Factory<LemonadePresenter> {
  private final LemonadeModule module;

  private final Provider<LemonadeRepository> repositoryProvider;

  private final Provider<FirebaseAuth> authProvider;

  private final Provider<FirebaseStorage> storageProvider;

  private final Provider<OnboardingPrefs> prefsProvider;

  public LemonadePresenterFactory(
      LemonadeModule moduleParam,
      Provider<LemonadeRepository> repositoryProviderParam,
      Provider<FirebaseAuth> authProviderParam,
      Provider<FirebaseStorage> storageProviderParam,
      Provider<OnboardingPrefs> prefsProviderParam) {
    this.module = moduleParam;
    this.repositoryProvider = repositoryProviderParam;
    this.authProvider = authProviderParam;
    this.storageProvider = storageProviderParam;
    this.prefsProvider = prefsProviderParam;
  }

  public static LemonadePresenterFactory create(
      LemonadeModule module,
      Provider<LemonadeRepository> repositoryProvider,
      Provider<FirebaseAuth> authProvider,
      Provider<FirebaseStorage> storageProvider,
      Provider<OnboardingPrefs> prefsProvider) {
    return new LemonadePresenterFactory(
        module, repositoryProvider, authProvider, storageProvider, prefsProvider);
  }

  public static LemonadePresenter providePresenter(
      LemonadeModule instance,
      LemonadeRepository repo,
      FirebaseAuth fireBaseAuth,
      FirebaseStorage firebaseStorage,
      OnboardingPrefs prefs) {
    // Arguments must follow the module method's order: repository, auth, storage, prefs. The
    // module throws on any null argument before the check below runs.
    LemonadePresenter presenter =
        instance.providePresenter(repo, fireBaseAuth, firebaseStorage, prefs);
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  @Override
  public LemonadePresenter get() {
    // All four providers are called on each get, in parameter order.
    return providePresenter(
        module, repositoryProvider.get(), authProvider.get(), storageProvider.get(), prefsProvider.get());
  }
}
