/*
 * Sends every link the ad WebView tries to open to an outside ACTION_VIEW activity, hiding the ad
 * layout first.
 */
package com.miritor.princesspuzzlesgirlsgames;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class AdWebViewClient extends WebViewClient {

    final AdView adView;

    AdWebViewClient(AdView adView) {
        this.adView = adView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        adView.adLayout.setVisibility(View.GONE);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try {
            view.getContext().startActivity(intent);
        } catch (ActivityNotFoundException exception) {
        }
        // Returning true stops the WebView from loading the URL itself, even when no activity
        // could handle it and the exception was swallowed.
        return true;
    }

}
