// Stand-in for the AdMob SDK's ad request, which is not used here: Builder.build() makes the request that
// AdView.loadAd takes. The stand-in's request carries nothing.
package com.google.android.gms.ads;

public final class AdRequest {

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }

    }

}
