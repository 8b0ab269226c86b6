// Stand-in for the Mobile Ads SDK's InterstitialAd, which no registry serves: ad services are not
// rebuilt, so it takes an ad unit id and a request and no ad is served.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }
}
