/*
 * Logs the deposit records returned by the query that DranezaApiDemo.queryAccFundDepositInfo
 * starts. onComplete keeps an AccFundDepositInfo bean. When its record count is above zero, it
 * writes one line per DepositInfo with amount, date and return message joined by "***". The other
 * callbacks only log.
 */
package com.welmenix.draneza.demo;

import com.welmenix.draneza.sdk.api.bean.ResponseBean;
import com.welmenix.draneza.sdk.api.bean.accfund.AccFundDepositInfo;
import com.welmenix.draneza.sdk.api.bean.accfund.DepositInfo;
import com.welmenix.draneza.sdk.api.event.ResponseListener;
import com.welmenix.draneza.sdk.api.exception.ResponseError;
import com.welmenix.draneza.sdk.util.Logger;

class AccFundDepositListener implements ResponseListener {
    private AccFundDepositInfo accFundDepositInfo;

    @Override
    public void onCancel() {
        Logger.d("OnCancel ---->");
    }

    @Override
    public void onComplete(ResponseBean bean) {
        Logger.d("testQueryAccFundDepositInfo 测试成功");
        if (bean instanceof AccFundDepositInfo) {
            // The field keeps the last AccFundDepositInfo seen, and the count check and loop below
            // read from it.
            accFundDepositInfo = (AccFundDepositInfo) bean;
        }
        // The count only decides whether the loop runs; the number of lines comes from the list
        // size. For example, a count of 3 with a two-element list logs two lines.
        if (accFundDepositInfo.getRcdcnt() > 0) {
            for (int i = 0; i < accFundDepositInfo.getDepositInfos().size(); i++) {
                Logger.d("***"
                        + ((DepositInfo) accFundDepositInfo.getDepositInfos().get(i))
                                .getAmount()
                        + "***"
                        + ((DepositInfo) accFundDepositInfo.getDepositInfos().get(i)).getDate()
                        + "***"
                        + ((DepositInfo) accFundDepositInfo.getDepositInfos().get(i))
                                .getRtnmsg());
            }
        }

    }

    @Override
    public void onError(Error e) {
        if (e instanceof ResponseError) {
            Logger.d("Error ---->" + ((ResponseError) e).getRtnmsg());
        }
    }

    @Override
    public void onException(Exception e) {
        Logger.d("Exception ---->" + e.getMessage());
    }

}
