/*
 * Click handler that opens the welcome screen's searchUrl through its openLink method and then
 * dismisses the about dialog.
 */
package com.miritor.princesspuzzlesgirlsgames;

import android.view.View;

class WelcomeLinkListener implements View.OnClickListener {

    final WelcomeScreen welcomeScreen;

    WelcomeLinkListener(WelcomeScreen welcomeScreen) {
        this.welcomeScreen = welcomeScreen;
    }

    public void onClick(View v) {
        welcomeScreen.openLink(welcomeScreen.searchUrl);
        welcomeScreen.aboutDialog.dismiss();
    }

}
