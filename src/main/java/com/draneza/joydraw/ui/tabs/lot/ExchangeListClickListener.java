/*
 * Goes to the exchange list through PointActivity.getSelf and closes the lottery dialog. Unlike
 * the other lottery-dialog buttons, it does not call resetState.
 */
package com.draneza.joydraw.ui.tabs.lot;

import android.view.View;

import com.draneza.joydraw.ui.Navigator;

/**
 * Opens the exchange list and dismisses the lottery dialog.
 */
class ExchangeListClickListener implements View.OnClickListener {

    final PointActivity owner;

    ExchangeListClickListener(PointActivity context) {
        this.owner = context;
    }

    @Override
    public void onClick(View v) {
        Navigator.openExchangeList(owner.getSelf(), true);
        owner.lotteryDialog.dismiss();
    }
}
