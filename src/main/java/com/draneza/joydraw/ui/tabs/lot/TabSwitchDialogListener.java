/*
 * Dialog button on the address picker that decides where to go next. When isWinning is true it
 * opens the lottery-or-points screen with -1 and an empty string. Otherwise it returns to
 * HubActivity and selects tab 1. This listener neither dismisses the dialog nor finishes the
 * activity.
 */
package com.draneza.joydraw.ui.tabs.lot;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.draneza.joydraw.api.AppSession;
import com.draneza.joydraw.ui.HubActivity;
import com.draneza.joydraw.ui.Navigator;

class TabSwitchDialogListener implements DialogInterface.OnClickListener {

    private final Boolean isWinning;
    private final Activity activity;

    final PickAddrActivity owner;

    TabSwitchDialogListener(PickAddrActivity owner, Boolean isWinning, Activity activity) {
        this.owner = owner;
        this.isWinning = isWinning;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // isWinning is a Boolean that gets unboxed here, so it must not be null.
        if (isWinning) {
            Navigator.openLottOrPoint(activity, -1, "");
        } else {
            Intent intent = new Intent(activity, HubActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // The tab is set before startActivity, so the hub shows tab 1 when it comes back,
            // where ResultDialogListener picks tab 0.
            AppSession.getInstance().getTabHost().setCurrentTab(1);
            owner.startActivity(intent);
        }
    }
}
