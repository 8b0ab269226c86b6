/*
 * Creates an interstitial for the caller's context, sets its ad unit and starts the load before
 * returning it, so the caller gets an ad that is already loading.
 */
package com.priderel;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The app's ads: an interstitial with the app's ad unit, loaded with a plain request.
 */
public class GoogleAds {

    public static InterstitialAd getIntersitial(Context context) {
        InterstitialAd interstitial = new InterstitialAd(context);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitial.loadAd(new AdRequest.Builder().build());
        return interstitial;
    }
}
