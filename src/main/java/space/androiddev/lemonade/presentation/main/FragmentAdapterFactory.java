package space.androiddev.lemonade.presentation.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import space.androiddev.lemonade.presentation.main.pager.MainPagerAdapter;

/**
 * Uncached factory: each get calls the module again.
 */
public final class FragmentAdapterFactory implements Factory<MainPagerAdapter> {
   private final MainModule create;

   @Override
   public MainPagerAdapter get() {
      return provideFragmentAdapter(this.create);
   }

   public static FragmentAdapterFactory create(MainModule create) {
      return new FragmentAdapterFactory(create);
   }

   public static MainPagerAdapter provideFragmentAdapter(MainModule instance) {
      // A null from the module throws NullPointerException with this message instead of being
      // injected.
      return Preconditions.checkNotNull(instance.provideFragmentAdapter(), "Cannot return null from a non-@Nullable @Provides method");
   }

   public FragmentAdapterFactory(MainModule create) {
      super();
      this.create = create;
   }
}
