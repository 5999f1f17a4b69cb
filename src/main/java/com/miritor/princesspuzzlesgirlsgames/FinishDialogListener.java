/*
 * Dialog button handler that finishes the welcome screen activity without dismissing the dialog
 * first, unlike the exit listener.
 */
package com.miritor.princesspuzzlesgirlsgames;

import android.content.DialogInterface;

class FinishDialogListener implements DialogInterface.OnClickListener {

    final WelcomeScreen welcomeScreen;

    FinishDialogListener(WelcomeScreen welcomeScreen) {
        this.welcomeScreen = welcomeScreen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        welcomeScreen.finish();
    }

}
