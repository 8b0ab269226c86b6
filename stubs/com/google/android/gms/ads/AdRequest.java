// Stand-in for the Mobile Ads SDK's AdRequest, which no registry serves: ad services are not
// rebuilt, so a request carries nothing and no ad is served.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {

    public static class Builder {

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
