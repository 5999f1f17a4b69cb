// Stand-in for the AdMob SDK's AdSize, which is not used here: only the banner size that Main asks for.
package com.google.android.gms.ads;

public final class AdSize {

    /** The smart banner: the full width of the screen, 50 dp high. */
    public static final AdSize SMART_BANNER = new AdSize(50);

    /**
     * Smart banner gets a fixed 50 dp here; the SDK's varies with screen height.
     */
    final int heightDp;

    AdSize(int heightDp) {
        this.heightDp = heightDp;
    }

}
