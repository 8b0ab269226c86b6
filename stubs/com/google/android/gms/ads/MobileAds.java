// Stand-in for the Mobile Ads SDK's MobileAds, which no registry serves: ad services are not
// rebuilt, so initialising does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
