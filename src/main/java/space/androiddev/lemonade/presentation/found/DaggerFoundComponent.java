/*
 * Wires the found-lemonades screen. A builder takes a FoundModule and an AppComponent, initialize
 * turns them into providers, and inject writes a presenter and an adapter into a
 * FoundLemonadesActivity. Four small nested providers read the auth, repository, context and
 * storage objects from the AppComponent on every get, and each rejects null. The presenter and
 * adapter providers are wrapped in DoubleCheck, so one component hands out a single presenter and
 * a single adapter however often inject runs. The constructor is private, so the builder is the
 * only way in, and it needs both inputs before build.
 */
package space.androiddev.lemonade.presentation.found;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.FirebaseStorage;

import app.lemonade.repository.LemonadeRepository;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import space.androiddev.lemonade.app.AppComponent;
import space.androiddev.lemonade.presentation.main.adapter.LemonadeAdapter;

public final class DaggerFoundComponent implements FoundLemonadesComponent {
  private Provider<FirebaseAuth> authProvider;

  private Provider<LemonadeRepository> repositoryProvider;

  private Provider<FoundLemonadesPresenter> presenterProvider;

  private Provider<Context> contextProvider;

  private Provider<FirebaseStorage> firebaseStorageProvider;

  private Provider<LemonadeAdapter> adapterProvider;

  private DaggerFoundComponent(FoundModule foundModuleParam, AppComponent appComponent) {
    initialize(foundModuleParam, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final FoundModule foundModuleParam, final AppComponent appComponent) {
    // The repository and auth providers are created before the presenter factory because create
    // captures the current field values; if they were built afterwards, create would receive
    // nulls.
    this.repositoryProvider = new RepositoryProvider(appComponent);
    this.authProvider = new FirebaseAuthProvider(appComponent);
    // DoubleCheck keeps the first value, so the module's providePresenter runs at most once per
    // component. The repository and auth are therefore read from the AppComponent only on that
    // first get.
    this.presenterProvider =
        DoubleCheck.provider(
            FoundPresenterFactory.create(
                foundModuleParam, repositoryProvider, authProvider));
    this.contextProvider = new ContextProvider(appComponent);
    this.firebaseStorageProvider = new FirebaseStorageProvider(appComponent);
    this.adapterProvider =
        DoubleCheck.provider(
            FoundAdapterFactory.create(
                foundModuleParam, contextProvider, firebaseStorageProvider));
  }

  private FoundLemonadesActivity injectFoundLemonadesActivity(
      FoundLemonadesActivity instance) {
    // The cached providers first run the module's provide methods on the first inject call, so a
    // null from the module or the AppComponent throws here.
    FoundLemonadesActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    FoundLemonadesActivity_MembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  @Override
  public void inject(FoundLemonadesActivity target) {
    injectFoundLemonadesActivity(target);
  }

  public static final class Builder {
    private FoundModule foundModuleParam;

    private AppComponent appComponent;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      // checkNotNull rejects a null component at once with a NullPointerException instead of
      // leaving the failure to build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder foundModule(FoundModule foundModuleParam) {
      this.foundModuleParam = Preconditions.checkNotNull(foundModuleParam);
      return this;
    }

    public FoundLemonadesComponent build() {
      // The requirements are checked module first, so a builder missing both reports FoundModule;
      // each missing input throws IllegalStateException naming its class.
      Preconditions.checkBuilderRequirement(foundModuleParam, FoundModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFoundComponent(foundModuleParam, appComponent);
    }
  }

  private static class FirebaseAuthProvider implements Provider<FirebaseAuth> {
    private final AppComponent appComponent;

    FirebaseAuthProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FirebaseAuth get() {
      // The AppComponent is queried on every call because this wrapper keeps no copy; a null
      // result throws NullPointerException with the message below.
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

  private static class ContextProvider implements Provider<Context> {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      Context instance = appComponent.getContext();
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
}
