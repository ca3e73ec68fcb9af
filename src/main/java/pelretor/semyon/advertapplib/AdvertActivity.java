/*
 * Shows an advert image loaded from the launching intent's "url" extra, with a close view that
 * finishes the activity and an image tap that opens the store page for the "package" extra.
 * onCreate finishes at once if either extra is missing. Otherwise it wires both click listeners
 * and has Glide load the URL into the image. Store opening tries a market: link first and falls
 * back to the https page only when no activity handles it.
 */
package pelretor.semyon.advertapplib;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import java.util.HashMap;

public final class AdvertActivity
  extends AppCompatActivity
{
  /**
   * Raw map from boxed view id to the View found for it, created on the first lookup.
   */
  private HashMap viewCache;
  
  private Intent buildIntent(String baseUrl, String packageName)
  {
    // The package name is appended as the id query value without URL encoding.
    String url = String.format("%s?id=%s", baseUrl, packageName);
    Uri uri = Uri.parse(url);
    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    // no history and multiple task; new document is added from API 21 on
    intent.addFlags(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
        ? Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        : Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
    return intent;
  }
  
  public static final void launchStore(AdvertActivity activity, String packageName)
  {
    activity.openStoreLink(packageName);
  }
  
  private final void openStoreLink(String packageName)
  {
    try
    {
      // Throws ActivityNotFoundException when no installed app handles the market: scheme, which
      // sends control to the web fallback.
      startActivity(buildIntent("market://details", packageName));
      return;
    }
    catch (ActivityNotFoundException e)
    {
      // If this intent also has no handler, its exception is not caught here.
      startActivity(buildIntent("https://play.google.com/store/apps/details", packageName));
    }
  }
  
  /**
   * A null result is stored too, but get then returns null again, so a missing view is looked up
   * anew on every call.
   */
  public View findCachedViewById(int id)
  {
    if (viewCache == null) {
      viewCache = new HashMap();
    }
    View view = (View)viewCache.get(id);
    if (view == null)
    {
      view = findViewById(id);
      viewCache.put(id, view);
    }
    return view;
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_advert);
    Bundle extras = getIntent().getExtras();
    String url;
    if (extras != null) {
      url = extras.getString("url");
    } else {
      url = null;
    }
    Bundle packageExtras = getIntent().getExtras();
    String packageName;
    if (packageExtras != null) {
      packageName = packageExtras.getString("package");
    } else {
      packageName = null;
    }
    // Returning here skips listener setup and the image load.
    if ((url == null) || (packageName == null))
    {
      finish();
      return;
    }
    ((AppCompatImageView)findCachedViewById(ViewIds.activity_advert_close)).setOnClickListener(new CloseClickListener(this));
    ((ImageView)findCachedViewById(ViewIds.activity_advert_image)).setOnClickListener(new ImageClickListener(this, packageName));
    DrawableTypeRequest request = Glide.with(this).load(url);
    request.fitCenter();
    request.into((ImageView)findCachedViewById(ViewIds.activity_advert_image));
  }
}
