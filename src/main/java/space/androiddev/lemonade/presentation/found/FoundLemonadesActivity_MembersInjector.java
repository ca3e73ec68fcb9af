/*
 * Writes dependencies straight into the activity's package-visible presenterLemonades and adapter
 * fields through two static setters, which the found component calls during inject.
 */
package space.androiddev.lemonade.presentation.found;

import space.androiddev.lemonade.presentation.main.adapter.LemonadeAdapter;

public final class FoundLemonadesActivity_MembersInjector
    implements dagger.MembersInjector<FoundLemonadesActivity> {
  public static void injectPresenter(
      FoundLemonadesActivity instance, FoundLemonadesPresenter presenter) {
    // Plain field assignment with no null check; a second call replaces the earlier presenter.
    instance.presenterLemonades = presenter;
  }

  public static void injectAdapter(FoundLemonadesActivity instance, LemonadeAdapter adapter) {
    instance.adapter = adapter;
  }

  // Members are injected through the static methods above.
  @Override
  public void injectMembers(FoundLemonadesActivity instance) {
    throw new UnsupportedOperationException();
  }
}
