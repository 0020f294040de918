/*
 * HTTP callback for a LoginBoccActivity request. It shows the activity's progress dialog when the
 * request starts and dismisses it on success, failure and finish. A successful body is only
 * checked to parse as JSON before activity.loginMember() is called. A body that fails to parse is
 * logged, and loginMember is skipped.
 */
package com.draneza.joydraw.ui.tabs.account;

import com.dratania.ofa.http.HttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class LoginBoccCallback extends HttpResponseHandler {

    final LoginBoccActivity activity;

    LoginBoccCallback(LoginBoccActivity activity){
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.progressDialog.show();
    }

    @Override
    public void onSuccess(int httpStatusCode, Header[] headers, String data) {
        try {
            activity.progressDialog.dismiss();
            // 校验返回内容是否为合法 JSON
            new JSONObject(data);

            activity.loginMember();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int errorCode, Header[] headers, String data,
                          Throwable e) {
        activity.progressDialog.dismiss();
    }

    @Override
    public void onFinish() {
        activity.progressDialog.dismiss();
    }
}
