/*
 * Switches Main to its result screen, shows the elapsed seconds and the stored best time for the
 * current mode and image, then plays the end sound unless muted or not visible.
 */
package com.miritor.princesspuzzlesgirlsgames;

import android.widget.TextView;

class ResultsUpdater implements Runnable {

    final Main main;

    ResultsUpdater(Main main) {
        this.main = main;
    }

    public void run() {
        main.showScreen(R.id.result);

        TextView txtTime = (TextView) main.findViewById(R.id.txt_result);
        txtTime.setText(main.getString(R.string.time) + " " + main.formatTime(main.seconds));

        TextView txtHighTime = (TextView) main.findViewById(R.id.txt_high_result);
        // best time is stored per mode and per image
        int bestTime = main.prefs.getInt(main.prefs.getInt("mode", 0) + "time" + main.photoPager.getCurrentItem(), 0);
        txtHighTime.setText(main.getString(R.string.best_time) + " " + main.formatTime(bestTime));

        if (!main.prefs.getBoolean("mute", false) && main.visible)
            main.soundPool.play(main.endSound1Id, 1.0f, 1.0f, 0, 0, 1.0f);
    }

}
