/*
 * Sets MainActivity's presenter and pager adapter fields for DaggerMainComponent through static
 * setters; the instance method is not used for injection.
 */
package space.androiddev.lemonade.presentation.main;

import dagger.MembersInjector;
import space.androiddev.lemonade.presentation.main.pager.MainPagerAdapter;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  
  public static void injectPresenter(MainActivity instance,
      MainPresenter presenter) {
    // Assigns the field directly, so the activity's presenter and pagerAdapter fields must stay
    // visible within this package.
    instance.presenter = presenter;
  }
  
  public static void injectAdapter(MainActivity instance,MainPagerAdapter adapter) {
    instance.pagerAdapter = adapter;
  }

  // Members are injected through the static methods above.
  @Override
  public void injectMembers(MainActivity instance) {
    throw new UnsupportedOperationException();
  }
}
