// Stand-in for Google Mobile Ads' NativeExpressAdView (see MobileAds in this folder): a plain view.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressAdView extends FrameLayout {

    public NativeExpressAdView(Context context) {
        super(context);
    }
}
