package pelretor.semyon.advertapplib;

import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import pelretor.semyon.advertapplib.model.PromoApp;

/**
 * Collects every child of the snapshot as a PromoApp, then schedules one advert after the last
 * one is added.
 */
public final class AdvertDataListener
  implements ValueEventListener
{
  final AdvertAppHelper helper;
  
  AdvertDataListener(AdvertAppHelper helper)
  {
    this.helper = helper;
  }
  
  /**
   * Errors are ignored. Nothing is added and nothing is scheduled.
   */
  @Override
  public void onCancelled(DatabaseError error)
  {
  }
  
  @Override
  public void onDataChange(DataSnapshot data)
  {
    StringBuilder message = new StringBuilder();
    message.append("AdvertAppHelper : onDataChange = ");
    message.append(data);
    Log.i("asfert", message.toString());
    Iterator<DataSnapshot> children = data.getChildren().iterator();
    int index = 0;
    while (children.hasNext())
    {
      DataSnapshot child = children.next();
      int next = index + 1;
      // Guards against the int index wrapping past its maximum.
      if (index < 0) {
        CollectionsKt.throwIndexOverflow();
      }
      PromoApp value = child.getValue(PromoApp.class);
      // A child that cannot be mapped to PromoApp throws here, which stops the remaining
      // children.
      if (value == null) {
        Intrinsics.throwNpe();
      }
      AdvertAppHelper.getApps(helper).add(value);
      Iterable<DataSnapshot> allChildren = data.getChildren();
      // schedule once the last child has been added
      if (index == CollectionsKt.count(allChildren) - 1) {
        AdvertAppHelper.scheduleAdvert(helper);
      }
      index = next;
    }
  }
}
