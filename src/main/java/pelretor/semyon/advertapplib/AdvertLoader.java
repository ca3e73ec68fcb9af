/*
 * Runnable that, when run, passes the helper, key and PromoApp fixed at construction to
 * AdvertAppHelper.launchAdvert.
 */
package pelretor.semyon.advertapplib;

import pelretor.semyon.advertapplib.model.PromoApp;

final class AdvertLoader
  implements Runnable
{
  final AdvertAppHelper helper;
  final String key;
  final PromoApp app;
  
  AdvertLoader(AdvertAppHelper helper, String key, PromoApp app)
  {
    this.helper = helper;
    this.key = key;
    this.app = app;
  }
  
  @Override
  public final void run()
  {
    AdvertAppHelper.launchAdvert(helper, key, app);
  }
}
