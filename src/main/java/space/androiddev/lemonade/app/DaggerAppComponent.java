/*
 * Implements AppComponent by routing each getter to a provider that is built once in the
 * constructor. The Builder requires AppDependencies and supplies a default RepositoryModule.
 * initialize then wraps every factory in DoubleCheck, so each getter creates its object lazily on
 * first use and returns that same instance on every later call. The repository factory receives
 * the memoized FirebaseAuth provider, so the repository and getFirebaseAuth share one
 * FirebaseAuth.
 */
package space.androiddev.lemonade.app;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.FirebaseStorage;

import app.core.common.data.onboarding.OnboardingPrefs;
import app.lemonade.repository.LemonadeRepository;
import app.lemonade.repository.LemonadeRepositoryFactory;
import app.lemonade.repository.RepositoryModule;

public final class DaggerAppComponent implements AppComponent {
    private javax.inject.Provider<Context> contextProvider;
    private javax.inject.Provider<FirebaseAuth> firebaseAuthProvider;
    private javax.inject.Provider<FirebaseStorage> firebaseStorageProvider;
    private javax.inject.Provider<LemonadeRepository> repositoryProvider;
    private javax.inject.Provider<OnboardingPrefs> prefsProvider;

    private DaggerAppComponent(AppDependencies appDependencies, RepositoryModule repositoryModule) {
        initialize(appDependencies, repositoryModule);
    }

    private void initialize(AppDependencies appDependencies, RepositoryModule repositoryModule) {
        this.contextProvider = dagger.internal.DoubleCheck.provider(ContextFactory.create(appDependencies));
        this.firebaseAuthProvider = dagger.internal.DoubleCheck.provider(FirebaseAuthFactory.create(appDependencies));
        // This line must follow the firebaseAuthProvider assignment, because
        // LemonadeRepositoryFactory takes that field. Moving it earlier would pass null.
        this.repositoryProvider = dagger.internal.DoubleCheck.provider(LemonadeRepositoryFactory.create(repositoryModule, this.firebaseAuthProvider));
        this.firebaseStorageProvider = dagger.internal.DoubleCheck.provider(FirebaseStorageFactory.create(appDependencies));
        this.prefsProvider = dagger.internal.DoubleCheck.provider(PrefsFactory.create(appDependencies));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public FirebaseStorage getFirebaseStorage() {
        return this.firebaseStorageProvider.get();
    }

    @Override
    public LemonadeRepository getRepository() {
        return this.repositoryProvider.get();
    }

    @Override
    public FirebaseAuth getFirebaseAuth() {
        return this.firebaseAuthProvider.get();
    }

    @Override
    public OnboardingPrefs getPrefs() {
        return this.prefsProvider.get();
    }

    @Override
    public Context getContext() {
        return this.contextProvider.get();
    }

    public static final class Builder {
        private AppDependencies appModule;
        private RepositoryModule repositoryModule;

        private Builder() {
        }

        public AppComponent build() {
            // Throws IllegalStateException if appModule was never called, so App has to set the
            // module before calling build.
            dagger.internal.Preconditions.checkBuilderRequirement(this.appModule, AppDependencies.class);
            // This Builder has no setter for repositoryModule, so this default is the one always
            // used.
            if (this.repositoryModule == null) {
                this.repositoryModule = new RepositoryModule();
            }
            return new DaggerAppComponent(this.appModule, this.repositoryModule);
        }

        public Builder appModule(AppDependencies appDependencies) {
            // A null module is rejected here with a NullPointerException, rather than later at
            // build.
            dagger.internal.Preconditions.checkNotNull(appDependencies);
            this.appModule = appDependencies;
            return this;
        }
    }
}
