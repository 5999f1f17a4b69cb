/*
 * Click handler that only dismisses the welcome screen's about dialog and leaves the screen itself
 * open.
 */
package com.miritor.princesspuzzlesgirlsgames;

import android.view.View;

class WelcomeDismissListener implements View.OnClickListener {

    final WelcomeScreen welcomeScreen;

    WelcomeDismissListener(WelcomeScreen welcomeScreen) {
        this.welcomeScreen = welcomeScreen;
    }

    @Override
    public void onClick(View v) {
        welcomeScreen.aboutDialog.dismiss();
    }

}
