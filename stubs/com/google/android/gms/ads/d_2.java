// Stand-in for the AdMob SDK's ad request builder, which is not served here: a() builds the request that
// AdView.loadAd takes. The stand-in's request carries nothing, so the builder is its own request.
package com.google.android.gms.ads;

public final class d_2 {

    public d_2 a() {
        return this;
    }

}
