package com.draneza.joydraw.ui.tabs.lot;

import android.os.SystemClock;

/**
 * Flings the cover flow every three seconds.
 */
class FlingRefreshThread extends Thread {

    final LottActivity owner;

    FlingRefreshThread(LottActivity context) {
        super();
        this.owner = context;
    }

    @Override
    public void run() {
        // Ends once interrupted (LottActivity.onPause). Each pass posts a fling to the UI thread, then
        // waits 3000 ms.
        while (!isInterrupted()) {
            owner.runOnUiThread(new FlingRunnable(this));
            SystemClock.sleep(3000);
        }
    }
}
