/*
 * Closes the egg dialog, then asks LottActivity to show the result dialog, in that order.
 */
package com.draneza.joydraw.ui.tabs.lot;

class EggDismissRunnable implements Runnable {

    final EggImageRunnable owner;

    EggDismissRunnable(EggImageRunnable context) {
        this.owner = context;
    }

    @Override
    public void run() {
        owner.dialog.dismiss();
        owner.dialog.owner.showResultDialog();
    }
}
