/*
 * Logs the outcome of DranezaApiDemo.authorizeOAuth. onComplete writes the bean's string form. For
 * a BOCOPOAuthInfo or RegisterResponse it adds a second line that shows, for each token, only
 * whether it is null, plus the user id. Cancel, error and exception are each logged on one line.
 */
package com.welmenix.draneza.demo;

import com.welmenix.draneza.sdk.api.bean.ResponseBean;
import com.welmenix.draneza.sdk.api.bean.oauth.BOCOPOAuthInfo;
import com.welmenix.draneza.sdk.api.bean.oauth.RegisterResponse;
import com.welmenix.draneza.sdk.api.event.ResponseListener;
import com.welmenix.draneza.sdk.api.exception.ResponseError;
import com.welmenix.draneza.sdk.util.Logger;

class OAuthListener implements ResponseListener {

    @Override
    public void onCancel() {

        Logger.d("Oauth OnCancel ---->");
    }

    @Override
    public void onComplete(ResponseBean bean) {
        // This first line is written for every bean, and a bean of neither known type gets no
        // second line.
        Logger.d("testOAuth 测试成功" + bean.toString());
        if (bean instanceof BOCOPOAuthInfo) {
            BOCOPOAuthInfo info = (BOCOPOAuthInfo) bean;
            // tokens are not written to the log
            Logger.d("BOCOPOAuthInfo ***" + (info.getAccess_token() == null ? "null" : "<hidden>") + "***"
                    + (info.getRefresh_token() == null ? "null" : "<hidden>") + "***" + info.getUserId());
        } else if (bean instanceof RegisterResponse) {
            RegisterResponse info = (RegisterResponse) bean;
            // The user id getter here is getUserid, while BOCOPOAuthInfo uses getUserId.
            Logger.d("RegisterResponse ***" + (info.getAccess_token() == null ? "null" : "<hidden>") + "***"
                    + (info.getRefresh_token() == null ? "null" : "<hidden>") + "***" + info.getUserid());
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
