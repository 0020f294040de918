/*
 * Handles the confirm button of PointActivity's lottery dialog. A positive exchangeId means a
 * prize was won, and the prize name decides between loading it directly and opening the address
 * picker. Dismissal and resetState run whether or not anything was won.
 */
package com.draneza.joydraw.ui.tabs.lot;

import android.view.View;

import com.draneza.joydraw.ui.Navigator;

/**
 * Claims the won prize, then dismisses the lottery dialog.
 */
class ConfirmClickListener implements View.OnClickListener {

    final PointActivity owner;

    ConfirmClickListener(PointActivity context) {
        this.owner = context;
    }

    @Override
    public void onClick(View v) {
        // An exchangeId of 0 or less skips claiming, but the dialog still closes below.
        if (owner.exchangeId > 0) {
            // phone-credit prizes skip the address picker
            if (owner.currentPrize.getGiftInfo().getGiftName().indexOf("话费") != -1) {
                owner.loadPrize(owner.exchangeId, false);
            } else {
                // Passes the exchange id, gift name, gift level and true. ResultDialogListener
                // passes false in that last slot.
                Navigator.openPickAddr(owner, owner.exchangeId,
                        owner.currentPrize.getGiftInfo().getGiftName(),
                        owner.currentPrize.getGiftLevel(),
                        true);
            }
        }
        owner.lotteryDialog.dismiss();
        owner.resetState();
    }
}
