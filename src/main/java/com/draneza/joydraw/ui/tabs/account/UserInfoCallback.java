package com.draneza.joydraw.ui.tabs.account;

import com.draneza.joydraw.MyApplication;
import com.dratania.ofa.b.TextResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class UserInfoCallback extends TextResponseHandler {

    @Override
    public void handleStart() {

    }

    @Override
    public void handleFinish() {

    }

    @Override
    public void handleSuccess(int statusCoded, Header[] headers, String responseBody) {
        try {
            JSONObject data = new JSONObject(responseBody);
            MyApplication.deviceId = data.getString("idtype");
            MyApplication.userAgent = data.getString("idno");
            MyApplication.versionName = data.getString("cusname");
            MyApplication.token = data.getString("mobileno");
            BocAuthHelper.fetchUserInfo();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {

    }

}
