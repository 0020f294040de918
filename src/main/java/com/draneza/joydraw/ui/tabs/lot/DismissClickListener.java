package com.draneza.joydraw.ui.tabs.lot;

import android.view.View;

/**
 * Dismisses the lottery dialog and resets the state.
 */
class DismissClickListener implements View.OnClickListener {

    final PointActivity owner;

    DismissClickListener(PointActivity context) {
        this.owner = context;
    }

    @Override
    public void onClick(View v) {
        // Closes the dialog first, then resets the activity state.
        owner.lotteryDialog.dismiss();
        owner.resetState();
    }
}
