/*
 * Adds one to Main's seconds and reposts Main's timer task after 1000 ms, which keeps the clock
 * repeating.
 */
package com.miritor.princesspuzzlesgirlsgames;

class TimerTickRunnable implements Runnable {

    final Main main;

    TimerTickRunnable(Main main) {
        this.main = main;
    }

    public void run() {
        ++main.seconds;
        main.handler.postDelayed(main.timerTask, 1000);
    }

}
