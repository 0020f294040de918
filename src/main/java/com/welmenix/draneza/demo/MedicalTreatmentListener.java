/*
 * Shows and logs the result of the medical-card transaction query started by
 * DranezaApiDemo.queryKeepbankDeal. The Context given at construction is kept for Toast messages.
 * Every callback except onCancel shows a long Toast and writes a log line tagged "TestSuit".
 */
package com.welmenix.draneza.demo;

import android.content.Context;
import android.widget.Toast;

import com.welmenix.draneza.sdk.api.bean.ResponseBean;
import com.welmenix.draneza.sdk.api.bean.medicaltreatment.MTDealDetailListInfo;
import com.welmenix.draneza.sdk.api.event.ResponseListener;
import com.welmenix.draneza.sdk.api.exception.ResponseError;
import com.welmenix.draneza.sdk.util.Logger;

class MedicalTreatmentListener implements ResponseListener {
    /**
     * This is used only to build Toasts, which must be shown from a thread that has a Looper.
     */
    private final Context context;

    MedicalTreatmentListener(Context context) {
        this.context = context;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onComplete(ResponseBean bean) {
        // The cast has no instanceof guard, so this listener expects only MTDealDetailListInfo
        // beans.
        MTDealDetailListInfo info = (MTDealDetailListInfo) bean;

        Toast.makeText(context, "onComplete: " + info, Toast.LENGTH_LONG)
                .show();
        Logger.d("TestSuit", "testQueryKeepbankDeal onComplete: "
                + info.toString());
    }

    @Override
    public void onError(Error e) {

        Toast.makeText(context, "error: " + e, Toast.LENGTH_LONG).show();
        // e is cast to ResponseError without a check. The Toast above runs first, so it still
        // appears if that cast throws.
        Logger.d("TestSuit", "testQueryKeepbankDeal onError: "
                + ((ResponseError) e).getRtnmsg());

    }

    @Override
    public void onException(Exception e) {

        Toast.makeText(context, "异常: " + e.getMessage(), Toast.LENGTH_LONG)
                .show();
        Logger.d("TestSuit", "testQueryKeepbankDeal onException: "
                + e.getMessage());
    }

}
