/*
 * Click listener that finishes the AdvertActivity it was built with, closing the advert screen.
 */
package pelretor.semyon.advertapplib;

import android.view.View;

final class CloseClickListener
  implements View.OnClickListener
{
  final AdvertActivity activity;
  
  CloseClickListener(AdvertActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    activity.finish();
  }
}
