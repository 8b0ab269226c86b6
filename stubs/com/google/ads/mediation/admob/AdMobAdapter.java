// Stand-in for the Mobile Ads SDK's AdMobAdapter, which no registry serves: it only names the
// adapter whose extras a request carries.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
