/*
 * Dialog button handler that opens this app's Play Store listing, then dismisses the dialog and
 * finishes the welcome screen.
 */
package com.miritor.princesspuzzlesgirlsgames;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class RateAppListener implements DialogInterface.OnClickListener {

    final WelcomeScreen welcomeScreen;

    RateAppListener(WelcomeScreen welcomeScreen) {
        this.welcomeScreen = welcomeScreen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Uri uri = Uri.parse("market://details?id=" + welcomeScreen.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // The market scheme needs a store app; if no activity handles it, the same listing opens
        // as a web URL, and an exception from that fallback skips the dismiss and finish.
        try {
            welcomeScreen.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            welcomeScreen.startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + welcomeScreen.getPackageName())));
        }
        dialog.dismiss();
        welcomeScreen.finish();
    }

}
