/*
 * Forwards any click on its view to StartPagerActivity.enterApp.
 */
package com.draneza.joydraw.ui;

import android.view.View;

class StartButtonListener  implements View.OnClickListener {
    final StartPagerActivity activity;

    StartButtonListener(final StartPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.enterApp();
    }
}
