/*
 * System UI visibility listener for Main whose callback does nothing with any visibility change.
 */
package com.miritor.princesspuzzlesgirlsgames;

import android.view.View;

class UiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {

    final Main main;

    UiVisibilityListener(Main main) {
        this.main = main;
    }

    public void onSystemUiVisibilityChange(int visibility) {
    }

}
