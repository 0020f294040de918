/*
 * Background task that downloads and decodes a GifView's GIF, then sends message 0 to the view's
 * handler.
 */
package com.draneza.joydraw.ui.custom;

class GifLoader implements Runnable {
    final GifView gifView;

    GifLoader(GifView view) {
        gifView = view;
    }

    @Override
    public void run() {
        gifView.loadMovie();
        gifView.handler.sendEmptyMessage(0);
    }

}
