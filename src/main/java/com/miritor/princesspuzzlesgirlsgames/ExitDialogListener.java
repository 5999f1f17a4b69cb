/*
 * Dialog button handler that dismisses the dialog and then finishes the welcome screen activity,
 * so pressing it closes that screen.
 */
package com.miritor.princesspuzzlesgirlsgames;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {

    final WelcomeScreen welcomeScreen;

    ExitDialogListener(WelcomeScreen welcomeScreen) {
        this.welcomeScreen = welcomeScreen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        welcomeScreen.finish();
    }

}
