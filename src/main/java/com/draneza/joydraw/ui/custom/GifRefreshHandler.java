/*
 * Handler bound to the looper of the thread that created the GifView. Message 0 invalidates the
 * view, so the loader thread can request a redraw without touching the view directly.
 */
package com.draneza.joydraw.ui.custom;

import android.os.Handler;
import android.os.Message;

class GifRefreshHandler extends Handler {
    final GifView gifView;

    GifRefreshHandler(GifView view) {
        gifView = view;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                gifView.invalidate();
                break;
        }
        super.handleMessage(msg);
    }
}
