/*
 * Click listener that only dismisses its CommonDialog. CommonDialog.setButton uses it when no
 * listener is given.
 */
package com.draneza.joydraw.ui.custom;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    private final CommonDialog dialog;

    DismissClickListener(final CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        dialog.dismiss();
    }
}
