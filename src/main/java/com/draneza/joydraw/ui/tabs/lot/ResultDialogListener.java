/*
 * Button handler for LottActivity's result dialog. For a prize dialog, the won gift's status picks
 * the next step: status 0 with code 3016 opens the gift exchange list, status 0 otherwise opens
 * the address picker, and status 1 calls requestDraw with the exchange id. Other statuses do
 * nothing. For a non-prize dialog it returns to HubActivity on tab 0. The dialog is dismissed in
 * every case.
 */
package com.draneza.joydraw.ui.tabs.lot;

import android.app.Dialog;
import android.content.Intent;

import com.draneza.joydraw.api.AppSession;
import com.draneza.joydraw.ui.HubActivity;
import com.draneza.joydraw.ui.Navigator;
import com.draneza.joydraw.ui.custom.DialogActionListener;

class ResultDialogListener implements DialogActionListener {

    final LottActivity owner;
    private final boolean isPrizeDialog;

    ResultDialogListener(LottActivity context, boolean isPrize) {
        this.owner = context;
        this.isPrizeDialog = isPrize;
    }

    @Override
    public void onButtonClick(Dialog dialog) {
        if (isPrizeDialog) {
            // drawResult must be set whenever isPrizeDialog is true, since it is read here without
            // a null check.
            if (owner.drawResult.getActGift().getGiftInfo().getStatus() == 0) {
                if (owner.drawResult.getActGift().getGiftInfo().getCode() == 3016) {
                    Navigator.openGiftExchangeList(owner);
                } else {
                    // Passes false in the last slot, where ConfirmClickListener passes true.
                    Navigator.openPickAddr(owner,
                            owner.drawResult.getExchangeId(),
                            owner.drawResult.getActGift().getGiftInfo().getGiftName(),
                            owner.drawResult.getActGift().getGiftInfo().getGiftLevel(),
                            false);
                }
            } else if (owner.drawResult.getActGift().getGiftInfo().getStatus() == 1) {
                owner.requestDraw(owner.drawResult.getExchangeId());
            }
        } else {
            Intent intent = new Intent(owner, HubActivity.class);
            // CLEAR_TOP with SINGLE_TOP brings an existing HubActivity forward and closes the
            // activities above it, instead of creating a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // The tab is switched before startActivity, so the hub shows tab 0 when it comes back.
            AppSession.getInstance().getTabHost().setCurrentTab(0);
            owner.startActivity(intent);
        }
        dialog.dismiss();
    }
}
