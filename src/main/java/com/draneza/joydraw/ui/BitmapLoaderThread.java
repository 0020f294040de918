/*
 * Background thread that decodes each asset image listed in the activity's imageIds. It posts each
 * bitmap to the activity's handler, tagged with its index in what, so the page images are set on
 * the handler's thread and not on this one.
 */
package com.draneza.joydraw.ui;

import android.graphics.Bitmap;
import android.os.Message;

import com.draneza.joydraw.util.AppUtils;

class BitmapLoaderThread  extends Thread {
    final StartPagerActivity activity;

    BitmapLoaderThread(final StartPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        super.run();
        for (int i = 0; i < activity.imageIds.length; i++) {
            Bitmap bitmap = AppUtils.loadAssetBitmap(activity.getResources(), activity.imageIds[i]);
            // A failed load sends no message for that index.
            if (bitmap != null) {
                /*生成消息*/
                Message message = new Message();
                message.what = i;
                message.obj = bitmap;
                if (activity.handler != null)
                /*发送消息到UI线程*/
                    activity.handler.sendMessage(message);
            }
        }
    }
}
