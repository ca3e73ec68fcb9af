/*
 * Sets the activity's package-visible presenter field; the lemonade component calls
 * injectPresenter with its cached presenter during inject.
 */
package space.androiddev.lemonade.presentation.lemonade;

public final class LemonadeActivity_MembersInjector
    implements dagger.MembersInjector<LemonadeActivity> {
  public static void injectPresenter(LemonadeActivity instance, LemonadePresenter presenter) {
    instance.presenter = presenter;
  }

  // Members are injected through the static methods above.
  @Override
  public void injectMembers(LemonadeActivity instance) {
    throw new UnsupportedOperationException();
  }
}
