package com.draneza.joydraw.ui.tabs.lot;

import android.os.SystemClock;

/**
 * Posts a tick message to the spin handler while the wheel is spinning.
 */
class TickThread extends Thread {

    final PointActivity owner;

    TickThread(PointActivity context) {
        this.owner = context;
    }

    @Override
    public void run() {
        while (owner.spinning) {
            // tickDelay is the sleep time in milliseconds. The loop ends once spinning is
            // false.
            SystemClock.sleep(owner.tickDelay);
            owner.spinHandler.sendEmptyMessage(1);
        }
    }
}
