/*
 * Fetches ad markup from the AdView's adUrl off the UI thread, then shows or hides the ad's
 * WebView and buttons on the UI thread. doInBackground calls fetchHtml, whose result reaches
 * showHtml through onPostExecute. Any fetch failure yields null, which hides the ad.
 */
package com.miritor.princesspuzzlesgirlsgames;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

class HtmlLoadTask extends AsyncTask<String, Void, String> {

    final AdView adView;

    HtmlLoadTask(AdView adView) {
        this.adView = adView;
    }

    protected String fetchHtml(String... urls) {
        String htmlString = null;
        try {
            htmlString = AdView.fetchUrl(adView.adUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return htmlString;
    }


    protected void showHtml(String htmlString) {
        try {
            // A null result from a failed fetch, or an empty body, hides both buttons and removes
            // the WebView from the layout.
            if (htmlString == null || htmlString.isEmpty()) {
                adView.closeButton.setVisibility(View.INVISIBLE);
                adView.laterButton.setVisibility(View.INVISIBLE);
                adView.webView.setVisibility(View.GONE);
            } else {
                // The fetched text becomes the body of a script element in the head, with an empty
                // page body, so it must be plain JavaScript.
                htmlString = "<html><head>" + "<script language=\"javascript\">" + htmlString;
                htmlString += "</script></head><body></body></html>";
                adView.webView.loadDataWithBaseURL("", htmlString, "text/html", "UTF-8", "");
                adView.webView.setVisibility(View.VISIBLE);
                adView.closeButton.setVisibility(View.VISIBLE);
                adView.laterButton.setVisibility(View.VISIBLE);
                Log.d("HTML", htmlString);
           }
        } catch (Exception e) {
            e.printStackTrace();
            adView.closeButton.setVisibility(View.INVISIBLE);
            adView.laterButton.setVisibility(View.INVISIBLE);
            adView.webView.setVisibility(View.GONE);
        }
    }

    @Override
    protected String doInBackground(String... params) {
        return fetchHtml();
    }

    @Override
    protected void onPostExecute(String result) {
        showHtml(result);
    }

}
