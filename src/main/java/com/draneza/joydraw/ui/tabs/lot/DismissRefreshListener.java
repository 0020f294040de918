/*
 * Calls LottActivity.resetDraw whenever the dialog closes, whether by a button, back key or code.
 */
package com.draneza.joydraw.ui.tabs.lot;

import android.content.DialogInterface;

class DismissRefreshListener implements DialogInterface.OnDismissListener {

    final LottActivity owner;

    DismissRefreshListener(LottActivity context) {
        this.owner = context;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        owner.resetDraw();
    }
}
