/*
 * Logs the result of the currency-rate query that DranezaApiDemo.queryRate starts. onComplete
 * keeps a CurrencyRateSearch bean and logs its record count. When that count is above zero, it
 * logs five getter values of each CurrencyRate on one line. Cancels, errors and exceptions are
 * only logged.
 */
package com.welmenix.draneza.demo;

import com.welmenix.draneza.sdk.api.bean.ResponseBean;
import com.welmenix.draneza.sdk.api.bean.rate.CurrencyRate;
import com.welmenix.draneza.sdk.api.bean.rate.CurrencyRateSearch;
import com.welmenix.draneza.sdk.api.event.ResponseListener;
import com.welmenix.draneza.sdk.api.exception.ResponseError;
import com.welmenix.draneza.sdk.util.Logger;

class CurrencyRateListener implements ResponseListener {
    private CurrencyRateSearch currencyRateSearch;

    @Override
    public void onCancel() {
        Logger.d("OnCancel ---->");
    }

    @Override
    public void onComplete(ResponseBean bean) {
        Logger.d("testRate 测试成功");
        if (bean instanceof CurrencyRateSearch) {
            currencyRateSearch = (CurrencyRateSearch) bean;
        }
        // The count is logged before the check, so a count of 0 still leaves one line, "0***",
        // with no rate lines after it.
        Logger.d(currencyRateSearch.getRcdcnt() + "***");
        if (currencyRateSearch.getRcdcnt() > 0) {
            for (int i = 0; i < currencyRateSearch.getRates().size(); i++) {
                // Each element is cast to CurrencyRate and read five times. The fields are joined
                // by "***" in the order getbBuyRate, getbSaleRate, getCurrency, gethBuyRate,
                // gethSaleRate.
                Logger.d("***"
                        + ((CurrencyRate) currencyRateSearch.getRates().get(i)).getbBuyRate()
                        + "***"
                        + ((CurrencyRate) currencyRateSearch.getRates().get(i)).getbSaleRate()
                        + "***"
                        + ((CurrencyRate) currencyRateSearch.getRates().get(i)).getCurrency()
                        + "***"
                        + ((CurrencyRate) currencyRateSearch.getRates().get(i)).gethBuyRate()
                        + "***"
                        + ((CurrencyRate) currencyRateSearch.getRates().get(i)).gethSaleRate());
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
