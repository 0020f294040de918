/*
 * Click handler for the title bar's left button: finishes the activity that is the title bar's
 * context.
 */
package com.dratania.ofa.ui;

import android.app.Activity;
import android.view.View;

class BackClickListener implements View.OnClickListener {
    final TitlebarView titlebar;

    BackClickListener(TitlebarView titlebar) {
        this.titlebar = titlebar;
    }

    @Override
    public void onClick(View v) {
        ((Activity) titlebar.context).finish();
    }
}
