/*
 * Dialog button listener for LottActivity that dismisses its dialog whichever button was pressed.
 */
package com.draneza.joydraw.ui.tabs.lot;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    final LottActivity owner;

    DismissDialogListener(LottActivity context) {
        this.owner = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
