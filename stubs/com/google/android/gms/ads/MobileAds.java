// Stand-in for Google Mobile Ads (com.google.android.gms.ads), not the real SDK: there is no ad
// server, so no ad is ever loaded or shown.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
