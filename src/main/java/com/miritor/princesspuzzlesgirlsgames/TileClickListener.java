/*
 * While Main is playing, turns a tapped tile a further 90 degrees by shrinking, rotating and
 * regrowing it in sequence. The tile's total rotation is stored in Main.rotations at the tile's
 * index in Main.tiles.
 */
package com.miritor.princesspuzzlesgirlsgames;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

class TileClickListener implements View.OnClickListener {

    final Main main;

    TileClickListener(Main main) {
        this.main = main;
    }

    @Override
    public void onClick(View v) {
        if (!main.playing)
            return;

        List<Animator> animatorList = new ArrayList<Animator>();
        main.animator = new AnimatorSet();
        main.animator.playTogether(
                ObjectAnimator.ofFloat(v, "scaleX", 0.5f),
                ObjectAnimator.ofFloat(v, "scaleY", 0.5f));
        animatorList.add(main.animator);

        int tileIdx = main.tiles.indexOf(v);
        // Rotation keeps growing past 360, so 270 becomes 360 and then 450; the animator targets
        // this absolute angle.
        main.rotations.set(tileIdx, main.rotations.get(tileIdx) +  90);
        animatorList.add(ObjectAnimator.ofFloat(v, "rotation", main.rotations.get(tileIdx)));

        main.animator = new AnimatorSet();
        main.animator.playTogether(
                ObjectAnimator.ofFloat(v, "scaleX", 1f),
                ObjectAnimator.ofFloat(v, "scaleY", 1f));
        animatorList.add(main.animator);

        // main.animator is reassigned three times; only this final sequential set is started and
        // kept, and it gives each child animation 50 ms.
        main.animator = new AnimatorSet();
        main.animator.playSequentially(animatorList);
        main.animator.setDuration(50L);
        main.animator.addListener(new TileAnimationListener(this));
        main.animator.start();
    }

}
