/*
 * Builds a SearchPresenter by pulling a repository and an auth instance from their providers and
 * handing them to the module's presenter method. Each get repeats the whole chain and yields a new
 * presenter; caching comes only from a wrapper, as the injector's DoubleCheck provides.
 */
package space.androiddev.lemonade.presentation.search;

import com.google.firebase.auth.FirebaseAuth;

import app.lemonade.repository.LemonadeRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchPresenterFactory implements Factory<SearchPresenter> {
    private final SearchModule module;
    private final Provider<LemonadeRepository> repoProvider;
    private final Provider<FirebaseAuth> authProvider;

    @Override
    public SearchPresenter get() {
        // The providers are resolved in argument order, repository before auth, on every call.
        return proxyProvidePresenter(module, repoProvider.get(), authProvider.get());
    }

    public static SearchPresenterFactory create(SearchModule module, Provider<LemonadeRepository> repoProvider, Provider<FirebaseAuth> authProvider) {
        return new SearchPresenterFactory(module, repoProvider, authProvider);
    }

    public static SearchPresenter proxyProvidePresenter(SearchModule instance, LemonadeRepository repo, FirebaseAuth fireBaseAuth) {
        // A null presenter from the module becomes a NullPointerException carrying this message.
        return Preconditions.checkNotNull(instance.providePresenter(repo, fireBaseAuth), "Cannot return null from a non-@Nullable @Provides method");
    }

    public SearchPresenterFactory(SearchModule module, Provider<LemonadeRepository> repoProvider, Provider<FirebaseAuth> authProvider) {
        this.module = module;
        this.repoProvider = repoProvider;
        this.authProvider = authProvider;
    }
}
