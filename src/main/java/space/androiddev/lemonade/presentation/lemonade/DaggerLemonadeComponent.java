/*
 * Wires the lemonade detail screen. The builder collects a LemonadeModule and an AppComponent, and
 * initialize builds four providers that read the repository, auth, storage and onboarding prefs
 * from the AppComponent. A cached presenter provider combines them through
 * LemonadePresenterFactory, and inject then writes that presenter into a LemonadeActivity. Because
 * DoubleCheck wraps the presenter provider, every inject on one component receives the same
 * presenter instance.
 */
package space.androiddev.lemonade.presentation.lemonade;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.FirebaseStorage;

import app.lemonade.repository.LemonadeRepository;
import app.core.common.data.onboarding.OnboardingPrefs;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import space.androiddev.lemonade.app.AppComponent;

public final class DaggerLemonadeComponent implements LemonadeComponent {
  private Provider<FirebaseAuth> authProvider;

  private Provider<LemonadeRepository> repositoryProvider;

  private Provider<LemonadePresenter> presenterProvider;

  private Provider<FirebaseStorage> storageProvider;

  private Provider<OnboardingPrefs> prefsProvider;

  private DaggerLemonadeComponent(LemonadeModule lemonadeModuleParam, AppComponent appComponent) {
    initialize(lemonadeModuleParam, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final LemonadeModule lemonadeModuleParam, final AppComponent appComponent) {
    // All four source providers must exist before the factory is created, because create captures
    // the provider references as they stand at that moment.
    this.repositoryProvider = new RepositoryProvider(appComponent);
    this.authProvider = new FirebaseAuthProvider(appComponent);
    this.storageProvider = new FirebaseStorageProvider(appComponent);
    this.prefsProvider = new PrefsProvider(appComponent);
    // DoubleCheck keeps the first presenter, so the module builds one presenter and its three use
    // cases per component, and the AppComponent is read only during that first get.
    this.presenterProvider =
        DoubleCheck.provider(
            LemonadePresenterFactory.create(
                lemonadeModuleParam, repositoryProvider, authProvider, storageProvider, prefsProvider));
  }

  @Override
  public void inject(LemonadeActivity activity) {
    injectLemonadeActivity(activity);
  }

  private LemonadeActivity injectLemonadeActivity(LemonadeActivity instance) {
    // The presenter's first get happens here, so null-check failures from the module or the
    // AppComponent surface on the first inject call.
    LemonadeActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private LemonadeModule lemonadeModuleParam;

    private AppComponent appComponent;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      // A null component fails immediately with a NullPointerException.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder lemonadeModule(LemonadeModule lemonadeModuleParam) {
      this.lemonadeModuleParam = Preconditions.checkNotNull(lemonadeModuleParam);
      return this;
    }

    public LemonadeComponent build() {
      // build throws IllegalStateException if either input was never set, checking the module
      // first.
      Preconditions.checkBuilderRequirement(lemonadeModuleParam, LemonadeModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLemonadeComponent(lemonadeModuleParam, appComponent);
    }
  }

  private static class FirebaseAuthProvider implements Provider<FirebaseAuth> {
    private final AppComponent appComponent;

    FirebaseAuthProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FirebaseAuth get() {
      // These wrappers cache nothing: each get asks the AppComponent again and throws
      // NullPointerException if it returns null.
      FirebaseAuth instance = appComponent.getFirebaseAuth();
      Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
      return instance;
    }
  }

  private static class RepositoryProvider implements Provider<LemonadeRepository> {
    private final AppComponent appComponent;

    RepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LemonadeRepository get() {
      LemonadeRepository instance = appComponent.getRepository();
      Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
      return instance;
    }
  }

  private static class FirebaseStorageProvider implements Provider<FirebaseStorage> {
    private final AppComponent appComponent;

    FirebaseStorageProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FirebaseStorage get() {
      FirebaseStorage instance = appComponent.getFirebaseStorage();
      Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
      return instance;
    }
  }

  private static class PrefsProvider implements Provider<OnboardingPrefs> {
    private final AppComponent appComponent;

    PrefsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OnboardingPrefs get() {
      // The prefs lookup follows the same pattern; the OnboardingPrefs it returns ends up in the
      // presenter, where resetLemonadeImage writes to it.
      OnboardingPrefs instance = appComponent.getPrefs();
      Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
      return instance;
    }
  }
}
