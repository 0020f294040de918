/*
 * Shows and logs the result of the reserved-balance query from
 * DranezaApiDemo.queryReservedBalance. It keeps the caller's Context for Toasts. Completion, error
 * and exception each show a long Toast and log with the "TestSuit" tag, and cancel does nothing.
 */
package com.welmenix.draneza.demo;

import android.content.Context;
import android.widget.Toast;

import com.welmenix.draneza.sdk.api.bean.ResponseBean;
import com.welmenix.draneza.sdk.api.bean.socialsecurity.SSCardQueryList;
import com.welmenix.draneza.sdk.api.event.ResponseListener;
import com.welmenix.draneza.sdk.api.exception.ResponseError;
import com.welmenix.draneza.sdk.util.Logger;

class ReservedBalanceListener implements ResponseListener {
    private final Context context;

    ReservedBalanceListener(Context context) {
        this.context = context;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onComplete(ResponseBean bean) {
        // The cast has no instanceof check, so a bean of any other type makes it throw
        // ClassCastException before any Toast is shown.
        SSCardQueryList info = (SSCardQueryList) bean;

        Toast.makeText(context, "onComplete: " + info, Toast.LENGTH_LONG)
                .show();
        Logger.d("TestSuit", "testqueryReservedBalance onComplete: "
                + info.toString());

    }

    @Override
    public void onError(Error e) {

        Toast.makeText(context, "error: " + e, Toast.LENGTH_LONG).show();
        // e is cast to ResponseError without a check. The Toast above is shown first, so it
        // appears even if that cast throws.
        Logger.d("TestSuit", "testqueryReservedBalance onError: "
                + ((ResponseError) e).getRtnmsg());

    }

    @Override
    public void onException(Exception e) {

        Toast.makeText(context, "异常: " + e.getMessage(), Toast.LENGTH_LONG)
                .show();
        Logger.d("TestSuit", "testqueryReservedBalance onException: "
                + e.getMessage());
    }

}
