/*
 * Logs the result of an account-fund balance query started by DranezaApiDemo.queryAccFundBalInfo.
 * onComplete keeps the response when it is an AccFundBalInfo and writes its getAccno and getBal
 * values on one line. Cancels, errors and exceptions are only logged.
 */
package com.welmenix.draneza.demo;

import com.welmenix.draneza.sdk.api.bean.ResponseBean;
import com.welmenix.draneza.sdk.api.bean.accfund.AccFundBalInfo;
import com.welmenix.draneza.sdk.api.event.ResponseListener;
import com.welmenix.draneza.sdk.api.exception.ResponseError;
import com.welmenix.draneza.sdk.util.Logger;

class AccFundBalListener implements ResponseListener {
    private AccFundBalInfo accFundBalInfo;

    @Override
    public void onCancel() {
        Logger.d("OnCancel ---->");
    }

    @Override
    public void onComplete(ResponseBean bean) {
        Logger.d("testQueryAccFundBalInfo 测试成功");
        if (bean instanceof AccFundBalInfo) {
            // The field holds the last matching bean, and the log line below reads the field
            // rather than the parameter.
            accFundBalInfo = (AccFundBalInfo) bean;
        }
        Logger.d("***" + accFundBalInfo.getAccno() + "***"
                + accFundBalInfo.getBal());

    }

    @Override
    public void onError(Error e) {
        // Only a ResponseError carries a return message, so any other Error kind produces no log
        // line.
        if (e instanceof ResponseError) {
            Logger.d("Error ---->" + ((ResponseError) e).getRtnmsg());
        }
    }

    @Override
    public void onException(Exception e) {
        Logger.d("Exception ---->" + e.getMessage());
    }

}
