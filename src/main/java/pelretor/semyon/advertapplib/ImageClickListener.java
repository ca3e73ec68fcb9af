/*
 * Click listener holding an activity and a package name; a click forwards both to
 * AdvertActivity.launchStore, which opens that package's store page.
 */
package pelretor.semyon.advertapplib;

import android.view.View;

final class ImageClickListener
  implements View.OnClickListener
{
  final AdvertActivity activity;
  final String packageName;
  
  ImageClickListener(AdvertActivity activity, String packageName)
  {
    this.activity = activity;
    this.packageName = packageName;
  }
  
  @Override
  public final void onClick(View view)
  {
    AdvertActivity.launchStore(activity, packageName);
  }
}
