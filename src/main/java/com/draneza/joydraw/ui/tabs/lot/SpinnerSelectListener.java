package com.draneza.joydraw.ui.tabs.lot;

import android.view.View;
import android.widget.AdapterView;

class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {

    final LottActivity owner;

    SpinnerSelectListener(LottActivity context) {
        this.owner = context;
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        // The selected position is kept in selectedPosition. Clearing the selection keeps the previous
        // value.
        owner.selectedPosition = position;
    }

    @Override
    public void onNothingSelected(AdapterView parent) {
    }
}
