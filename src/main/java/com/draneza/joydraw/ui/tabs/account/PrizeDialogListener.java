/*
 * Reacts to the dialog shown after a successful prize claim: the positive button leaves the list,
 * and any button dismisses the dialog.
 */
package com.draneza.joydraw.ui.tabs.account;

import android.content.DialogInterface;

import com.draneza.joydraw.api.AppSession;
import com.draneza.joydraw.ui.Navigator;

class PrizeDialogListener implements DialogInterface.OnClickListener {

    final ExchangeClickListener owner;

    PrizeDialogListener(ExchangeClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // Card mode calls Navigator.openLottOrPoint with -1 and an empty string; otherwise the
            // activity finishes and the session's tab host switches to tab 1.
            if (owner.cardMode) {
                Navigator.openLottOrPoint(owner.activity, -1, "");
            } else {
                owner.activity.finish();
                AppSession.getInstance().getTabHost().setCurrentTab(1);
            }
        }
        dialog.dismiss();
    }
}
