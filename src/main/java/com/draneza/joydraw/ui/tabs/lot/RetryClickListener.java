package com.draneza.joydraw.ui.tabs.lot;

import android.view.View;

/**
 * Dismisses the lottery dialog and resets the state.
 */
class RetryClickListener implements View.OnClickListener {

    final PointActivity owner;

    RetryClickListener(PointActivity context) {
        this.owner = context;
    }

    @Override
    public void onClick(View v) {
        // Closes the lottery dialog first, then resets the activity state so another spin can
        // start.
        owner.lotteryDialog.dismiss();
        owner.resetState();
    }
}
