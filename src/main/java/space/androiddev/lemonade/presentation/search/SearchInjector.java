/*
 * Declares the single entry point that fills a SearchActivity's injected members.
 */
package space.androiddev.lemonade.presentation.search;

public interface SearchInjector {

    void inject(SearchActivity activity);
}
