/*
 * Logs a customer risk result for DranezaApiDemo.searchCustomRisk. onComplete keeps a CustomRisk
 * bean and writes its eight getter values on one line joined by "***". Cancels, errors and
 * exceptions are only logged.
 */
package com.welmenix.draneza.demo;

import com.welmenix.draneza.sdk.api.bean.ResponseBean;
import com.welmenix.draneza.sdk.api.bean.cftproduct.CustomRisk;
import com.welmenix.draneza.sdk.api.event.ResponseListener;
import com.welmenix.draneza.sdk.api.exception.ResponseError;
import com.welmenix.draneza.sdk.util.Logger;

class CustomRiskListener implements ResponseListener {

    private CustomRisk customRisk;
    
    @Override
    public void onCancel() {
        Logger.d("OnCancel ---->");
    }

    @Override
    public void onComplete(ResponseBean bean) {
        Logger.d("testSearchCustomRisk 测试成功");
        if (bean instanceof CustomRisk) {
            // The field keeps the last CustomRisk seen, and the log line below reads every value
            // from it.
            customRisk = (CustomRisk) bean;
        }
        Logger.d(customRisk.getCusex() + "***" + customRisk.getCusrnk() + "***"
                + customRisk.getEvachn() + "***" + customRisk.getEvadate()
                + "***" + customRisk.getEvalif() + "***"
                + customRisk.getExpfall() + "***" + customRisk.getIseva()
                + "***" + customRisk.getIsexp());

    }

    @Override
    public void onError(Error e) {
        if (e instanceof ResponseError) {
            Logger.d("Error ---->" + ((ResponseError) e).getRtnmsg());
        }
    }

    @Override
    public void onException(Exception e) {
        // Unlike the other logging-only listeners, the exception line starts with the operation
        // name instead of "Exception ---->".
        Logger.d("testSearchCustomRisk:" + e.getMessage());
    }

}
