package com.draneza.joydraw.ui.tabs.lot;

import android.view.View;

/**
 * Switches the pager to the clicked tab.
 */
class TabClickListener implements View.OnClickListener {

    final PointActivity owner;

    TabClickListener(PointActivity context) {
        this.owner = context;
    }

    @Override
    public void onClick(View v) {
        // Tab views have ids starting at 256.
        int index = v.getId() - 256;
        // For example, a tab with id 258 selects page 2, and the pager and indicator move to that
        // same index.
        owner.viewPager.setCurrentItem(index, false);
        owner.moveIndicator(index);
    }
}
