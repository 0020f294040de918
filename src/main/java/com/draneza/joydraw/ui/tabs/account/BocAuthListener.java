/*
 * Receives the outcome of the DRANEZAPayApi authorize flow started by BocAuthHelper.authorize. On
 * an OAuth result it stores the access token and user id in MyApplication and asks for the user's
 * details, whose handler, UserInfoCallback, continues to member login. Cancel, error and exception
 * outcomes are forwarded to the ResponseCallback saved in BocAuthHelper when one is set; a
 * registration result is only logged.
 */
package com.draneza.joydraw.ui.tabs.account;

import android.content.Context;
import android.util.Log;

import com.welmenix.draneza.sdk.api.bean.ResponseBean;
import com.welmenix.draneza.sdk.api.bean.oauth.BOCOPOAuthInfo;
import com.welmenix.draneza.sdk.api.bean.oauth.RegisterResponse;
import com.welmenix.draneza.sdk.api.event.ResponseListener;
import com.welmenix.draneza.sdk.util.Logger;
import com.draneza.joydraw.MyApplication;
import com.draneza.joydraw.user.model.AuthorizedUserQuery;
import com.draneza.joydraw.user.utils.api.RequestSender;

class BocAuthListener implements ResponseListener {
    private final Context context;

    BocAuthListener(Context context) {
        this.context = context;
    }

    @Override
    public void onCancel() {
        // Cancel is reported as onError(null), the same method that real errors use, so the
        // callback sees a null error for it.
        if (BocAuthHelper.oauthCallback != null)
            BocAuthHelper.oauthCallback.onError(null);
        Logger.d("Oauth OnCancel ---->");
    }

    @Override
    public void onComplete(ResponseBean responseBean) {
        // Response types other than BOCOPOAuthInfo and RegisterResponse match neither branch and
        // produce no action.
        if (responseBean instanceof BOCOPOAuthInfo) {
            BOCOPOAuthInfo bocopinfo = (BOCOPOAuthInfo) responseBean;
            String response = "BOCOPOAuthInfo ***" + bocopinfo.getUserId();
            Log.d("登录", "success");
            // Stored before the query is sent because BindCardDialogListener later builds its page
            // address from these two values.
            MyApplication.bankAccessToken = bocopinfo.getAccess_token();
            MyApplication.bankUserId = bocopinfo.getUserId();

            // send request to fetch user info
            AuthorizedUserQuery query = new AuthorizedUserQuery();
            query.setUserId(bocopinfo.getUserId());
            // The reply arrives in the shared static UserInfoCallback, which fills MyApplication
            // and then calls BocAuthHelper.loginMember.
            RequestSender.queryUserInfo(context, query, BocAuthHelper.userInfoCallback);
            Logger.d(response);
        } else if (responseBean instanceof RegisterResponse) {
            RegisterResponse registerResponse = (RegisterResponse) responseBean;
            String response = "RegisterResponse ***" + registerResponse.getUserid();
            Logger.d(response);
        }

    }

    @Override
    public void onError(Error error) {
        // Errors go on to oauthCallback.onError when a callback is set.
        Logger.d("onError ---->" + error);
        if (BocAuthHelper.oauthCallback != null)
            BocAuthHelper.oauthCallback.onError(error);
    }

    @Override
    public void onException(Exception exception) {
        Logger.d("Exception ---->" + exception.getMessage());
        // Exceptions go to onFailure, whereas cancel and error both go to onError.
        if (BocAuthHelper.oauthCallback != null)
            BocAuthHelper.oauthCallback.onFailure(exception);
    }
}
