package com.draneza.joydraw.ui.tabs.lot;

import android.view.View;

import com.draneza.joydraw.ui.Navigator;

/**
 * Opens the lottery or points screen from the lottery tab.
 */
class HelpClickListener implements View.OnClickListener {

    final TabFragLott owner;

    HelpClickListener(TabFragLott context) {
        this.owner = context;
    }

    @Override
    public void onClick(View v) {
        // Passes -1 and an empty string, the same arguments the address screen uses on its winning
        // path.
        Navigator.openLottOrPoint(owner.getActivity(), -1, "");
    }
}
