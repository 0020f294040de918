/*
 * Shows and logs the answer to DranezaApiDemo.queryKeepbankInfo. The Context given to the
 * constructor is used for every Toast. onComplete casts the bean to SSCardQueryList, onError reads
 * the return message from a ResponseError, and onCancel is empty.
 */
package com.welmenix.draneza.demo;

import android.content.Context;
import android.widget.Toast;

import com.welmenix.draneza.sdk.api.bean.ResponseBean;
import com.welmenix.draneza.sdk.api.bean.socialsecurity.SSCardQueryList;
import com.welmenix.draneza.sdk.api.event.ResponseListener;
import com.welmenix.draneza.sdk.api.exception.ResponseError;
import com.welmenix.draneza.sdk.util.Logger;

class SSCardQueryListener implements ResponseListener {
    private final Context context;

    SSCardQueryListener(Context context) {
        this.context = context;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onComplete(ResponseBean bean) {
        SSCardQueryList info = (SSCardQueryList) bean;
        // Concatenating info calls its toString, so the Toast and the log show the same string
        // form of the bean.
        Toast.makeText(context, "complete: " + info, Toast.LENGTH_LONG).show();
        Logger.d("TestSuit", "testQueryKeepbankinfo onComplete: "
                + info.toString());
    }

    @Override
    public void onError(Error e) {
        Toast.makeText(context, "error: " + e, Toast.LENGTH_LONG).show();
        Logger.d("TestSuit", "testQueryKeepbankinfo onError: "
                + ((ResponseError) e).getRtnmsg());

    }

    @Override
    public void onException(Exception e) {
        // Unlike the other Toast listeners, the prefix here is the English "exception: ".
        Toast.makeText(context, "exception: " + e.getMessage(),
                Toast.LENGTH_LONG).show();
        Logger.d("TestSuit", "testQueryKeepbankinfo onException: "
                + e.getMessage());
    }

}
