/*
 * Supplies an IngredientAdapter by delegating to the module. Nothing is cached here: each get
 * calls provideIngredientAdapter, which builds a new adapter. Reuse therefore depends on the
 * caller wrapping this factory, as the injector does with DoubleCheck.
 */
package space.androiddev.lemonade.presentation.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import space.androiddev.lemonade.presentation.search.ingredient.IngredientAdapter;

public final class IngredientAdapterFactory implements Factory<IngredientAdapter> {
    private final SearchModule module;

    @Override
    public IngredientAdapter get() {
        return proxyProvideIngredientAdapter(module);
    }

    public static IngredientAdapterFactory create(SearchModule module) {
        return new IngredientAdapterFactory(module);
    }

    public static IngredientAdapter proxyProvideIngredientAdapter(SearchModule instance) {
        return Preconditions.checkNotNull(instance.provideIngredientAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public IngredientAdapterFactory(SearchModule module) {
        this.module = module;
    }
}
