/*
 * Wires a SearchActivity's presenter and ingredient adapter from a SearchModule and an
 * AppComponent. The Builder must receive both before build, and build then creates the provider
 * graph once. inject pulls from those providers and writes the results into the activity.
 * Repository and auth are fetched from the AppComponent on every request. The presenter and the
 * adapter are each created on first request and then reused for the life of this injector, so
 * injecting several activities hands them the same instances.
 */
package space.androiddev.lemonade.presentation.search;

import com.google.firebase.auth.FirebaseAuth;

import app.lemonade.repository.LemonadeRepository;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import space.androiddev.lemonade.app.AppComponent;
import space.androiddev.lemonade.presentation.search.ingredient.IngredientAdapter;

public final class DaggerSearchInjector implements SearchInjector {
    private Provider<LemonadeRepository> repoProvider;
    private Provider<FirebaseAuth> authProvider;
    private Provider<SearchPresenter> presenterProvider;
    private Provider<IngredientAdapter> ingredientAdapterProvider;

    private DaggerSearchInjector(SearchModule searchModuleBuilder, AppComponent appComponentBuilder) {
        initialize(searchModuleBuilder, appComponentBuilder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final SearchModule searchModuleBuilder, final AppComponent appComponentBuilder) {
        // These are pass-through providers: each get asks the AppComponent again and keeps
        // nothing.
        this.repoProvider = new LemonadeRepositoryProvider(appComponentBuilder);
        this.authProvider = new FirebaseAuthProvider(appComponentBuilder);
        // DoubleCheck memoizes the factory, so repository and auth are requested only when the
        // presenter is first built.
        this.presenterProvider =
                DoubleCheck.provider(
                        SearchPresenterFactory.create(searchModuleBuilder, repoProvider, authProvider));
        this.ingredientAdapterProvider =
                DoubleCheck.provider(IngredientAdapterFactory.create(searchModuleBuilder));
    }

    private SearchActivity injectSearchActivity(SearchActivity instance) {
        // The first call here triggers presenter construction; later calls return the cached one.
        SearchActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
        SearchActivityMembersInjector.injectIngredientAdapter(instance, ingredientAdapterProvider.get());
        return instance;
    }

    @Override
    public void inject(SearchActivity searchActivity) {
        injectSearchActivity(searchActivity);
    }

    public static final class Builder {
        private SearchModule searchModuleBuilder;
        private AppComponent appComponentBuilder;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            // A null argument fails here at once with a NullPointerException, rather than later at
            // build.
            Preconditions.checkNotNull(appComponent);
            this.appComponentBuilder = appComponent;
            return this;
        }

        public Builder searchModule(SearchModule searchModule) {
            Preconditions.checkNotNull(searchModule);
            this.searchModuleBuilder = searchModule;
            return this;
        }

        public SearchInjector build() {
            // Throws IllegalStateException naming the missing type if either setter was skipped.
            Preconditions.checkBuilderRequirement(searchModuleBuilder, SearchModule.class);
            Preconditions.checkBuilderRequirement(appComponentBuilder, AppComponent.class);
            return new DaggerSearchInjector(searchModuleBuilder, appComponentBuilder);
        }
    }

    private static class LemonadeRepositoryProvider implements Provider<LemonadeRepository> {
        private final AppComponent appComponent;

        LemonadeRepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public LemonadeRepository get() {
            // A null from the component becomes a NullPointerException with this message instead
            // of being injected.
            return Preconditions.checkNotNull(appComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class FirebaseAuthProvider implements Provider<FirebaseAuth> {
        private final AppComponent appComponent;

        FirebaseAuthProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public FirebaseAuth get() {
            return Preconditions.checkNotNull(appComponent.getFirebaseAuth(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
