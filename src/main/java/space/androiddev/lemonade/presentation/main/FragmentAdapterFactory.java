/*
 * Dagger factory that turns MainModule.provideFragmentAdapter into a Provider of MainPagerAdapter.
 */
package space.androiddev.lemonade.presentation.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import space.androiddev.lemonade.presentation.main.pager.MainPagerAdapter;

public final class FragmentAdapterFactory implements Factory<MainPagerAdapter> {
   private final MainModule module;

   @Override
   public MainPagerAdapter get() {
      // Builds a new adapter on every call. DaggerMainComponent wraps this factory in DoubleCheck
      // to keep a single instance.
      return provideFragmentAdapter(this.module);
   }

   public static FragmentAdapterFactory create(MainModule module) {
      return new FragmentAdapterFactory(module);
   }

   /**
    * Static, so generated code can call it without a factory instance. A null result from the
    * module becomes a NullPointerException.
    */
   public static MainPagerAdapter provideFragmentAdapter(MainModule instance) {
      return Preconditions.checkNotNull(instance.provideFragmentAdapter(), "Cannot return null from a non-@Nullable @Provides method");
   }

   public FragmentAdapterFactory(MainModule module) {
      super();
      this.module = module;
   }
}
