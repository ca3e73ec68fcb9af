package space.androiddev.lemonade.presentation.lemonade;

public final class LemonadeActivity_MembersInjector
    implements d.b_2<LemonadeActivity> {
  /**
   * Assigns the field directly. DaggerLemonadeComponent calls this during inject.
   */
  public static void injectPresenter(LemonadeActivity instance, LemonadePresenter presenter) {
    instance.presenter = presenter;
  }
}
