/*
 * Sets LemonadesFragment's adapter and presenter fields for DaggerListComponent through static
 * setters.
 */
package space.androiddev.lemonade.presentation.main.list;

import dagger.MembersInjector;
import space.androiddev.lemonade.presentation.main.adapter.LemonadeAdapter;

public final class ListFragmentInjector implements MembersInjector<LemonadesFragment> {
   public static void injectAdapter(LemonadesFragment instance, LemonadeAdapter adapter) {
      // Assigns the field directly, so the fragment's adapter and presenter fields must stay
      // visible within this package.
      instance.adapter = adapter;
   }

   public static void injectPresenter(LemonadesFragment instance, ListPresenter presenter) {
      instance.presenter = presenter;
   }

   // Members are injected through the static methods above.
   @Override
   public void injectMembers(LemonadesFragment instance) {
      throw new UnsupportedOperationException();
   }
}
