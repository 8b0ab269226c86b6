/*
 * Robolectric shadow that takes over InterstitialAd.loadAd in tests that register it, storing each
 * request in a static field so a test can read the last one.
 */
package com.priderel;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Keeps the last request an interstitial was loaded with. */
@Implements(InterstitialAd.class)
public class ShadowInterstitialAd {

    static AdRequest lastRequest;

    @Implementation
    protected void loadAd(AdRequest request) {
        lastRequest = request;
    }
}
