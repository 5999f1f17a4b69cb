/*
 * Animation callbacks for a tile turn: the start plays the move sound when sound is not muted and
 * Main is visible, and the end asks Main to check whether the puzzle is solved.
 */
package com.miritor.princesspuzzlesgirlsgames;

import android.animation.Animator;

class TileAnimationListener implements Animator.AnimatorListener {

    final TileClickListener tileListener;

    TileAnimationListener(TileClickListener tileListener) {
        this.tileListener = tileListener;
    }

    public void onAnimationCancel(Animator animation) {

    }

    public void onAnimationEnd(Animator animation) {
        tileListener.main.checkSolved();
    }

    public void onAnimationRepeat(Animator animation) {

    }

    public void onAnimationStart(Animator animation) {
        // Mute defaults to false when the preference is unset.
        if (!tileListener.main.prefs.getBoolean("mute", false) && tileListener.main.visible) {
            tileListener.main.soundPool.play(tileListener.main.moveSoundId, 0.8f, 0.8f, 0, 0, 1f);
        }
    }

}
