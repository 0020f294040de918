/*
 * Runs on the UI thread for each FlingRefreshThread pass and flings the cover flow with velocity
 * 1000 on X and 0 on Y. It is skipped while coverFlow is null.
 */
package com.draneza.joydraw.ui.tabs.lot;

class FlingRunnable implements Runnable {

    final FlingRefreshThread owner;

    FlingRunnable(FlingRefreshThread parent) {
        this.owner = parent;
    }

    @Override
    public void run() {
        if (owner.owner.coverFlow != null) {
            owner.owner.coverFlow.onFling(null, null, 1000, 0);
        }
    }
}
