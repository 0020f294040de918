/*
 * Starts a draw only when no prompt dialog is on screen and the wheel is not already spinning. It
 * then locks the title bar's back action, starts the wheel, and sends a ScoreRequest whose reply
 * goes to DrawResponseCallback.
 */
package com.draneza.joydraw.ui.tabs.lot;

import android.view.View;

import com.draneza.joydraw.net.http.RequestManager;
import com.draneza.joydraw.net.http.request.ScoreRequest;

/**
 * Kicks off a lottery draw request.
 */
class DrawRequestClickListener implements View.OnClickListener {

    final PointActivity owner;

    DrawRequestClickListener(PointActivity context) {
        this.owner = context;
    }

    @Override
    public void onClick(View v) {
        boolean dialogHidden = owner.promptDialog != null && !owner.promptDialog.isShowing();
        // The test reduces to: promptDialog is null, or it exists but is hidden. For example, a
        // prompt that is showing blocks the click.
        boolean allowed = (owner.promptDialog != null && dialogHidden) || owner.promptDialog == null;
        if (allowed && !owner.spinning) {
            owner.titleBar.disableLeftClick();
            owner.startLottery();

            // currentUser must be non-null here. The callback is built with a null context.
            ScoreRequest request = new ScoreRequest(owner.currentUser.getMemberId());
            // DrawResponseCallback reaches PointActivity through this listener's owner field.
            DrawResponseCallback callback = new DrawResponseCallback(this, null);
            RequestManager.getInstance().send(request, callback);
        }
    }
}
