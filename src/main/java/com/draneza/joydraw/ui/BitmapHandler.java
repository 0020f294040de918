/*
 * Receives loaded bitmaps on the thread whose looper this handler was built on, and passes each
 * one to StartPagerActivity.setPageBitmap, using the message's what field as the page index.
 */
package com.draneza.joydraw.ui;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class BitmapHandler extends Handler {
    final StartPagerActivity activity;

    BitmapHandler(final StartPagerActivity activity) {
        this.activity=activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        /*对消息进行解析*/
        if (message.obj != null) {
            int position = message.what;
            activity.setPageBitmap(position, (Bitmap) message.obj);
        }
    }
}
