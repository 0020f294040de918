/*
 * Dialog button that marks PickAddrActivity's result as RESULT_OK, dismisses the dialog and
 * finishes the given activity. setResult comes before finish so the caller receives OK.
 */
package com.draneza.joydraw.ui.tabs.lot;

import android.app.Activity;
import android.content.DialogInterface;

class FinishDialogListener implements DialogInterface.OnClickListener {

    private final Activity activity;
    final PickAddrActivity owner;

    FinishDialogListener(PickAddrActivity owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.setResult(Activity.RESULT_OK);
        dialog.dismiss();
        activity.finish();
    }
}
