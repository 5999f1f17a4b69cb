package com.miritor.princesspuzzlesgirlsgames;

import android.view.View;

class WelcomeStartListener implements View.OnClickListener {

    final WelcomeScreen welcomeScreen;

    WelcomeStartListener(WelcomeScreen welcomeScreen) {
        this.welcomeScreen = welcomeScreen;
    }

    public void onClick(View v) {
        welcomeScreen.openLink(welcomeScreen.searchUrl);
        welcomeScreen.aboutDialog.dismiss();
    }

}
