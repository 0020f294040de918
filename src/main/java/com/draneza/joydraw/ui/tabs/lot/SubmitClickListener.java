/*
 * Opens PickAddrActivity's add-address screen; nothing is submitted here.
 */
package com.draneza.joydraw.ui.tabs.lot;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {

    final PickAddrActivity owner;

    SubmitClickListener(PickAddrActivity context) {
        this.owner = context;
    }

    @Override
    public void onClick(View v) {
        owner.openAddAddress();
    }
}
