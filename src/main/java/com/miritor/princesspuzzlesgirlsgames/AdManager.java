/*
 * Starts an HtmlLoadTask for the AdView found in the context's layout; the context must be an
 * Activity, or loadAd fails its cast.
 */
package com.miritor.princesspuzzlesgirlsgames;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

@SuppressLint("SetJavaScriptEnabled")
public class AdManager {

    private Context context;
    private int status;

    public AdManager(Context context) {
        this.context = context;
        this.status = 1;
    }

    public void loadAd() {
        new HtmlLoadTask((AdView) ((Activity) context).findViewById(R.id.myAdView)).execute();
    }

}
