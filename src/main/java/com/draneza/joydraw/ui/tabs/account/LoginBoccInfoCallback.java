/*
 * Copies customer identity fields from a JSON reply into static fields on MyApplication and then
 * calls LoginBoccActivity.loginMember(). It leaves the progress dialog alone when the request
 * starts and dismisses it on failure and finish.
 */
package com.draneza.joydraw.ui.tabs.account;

import com.draneza.joydraw.MyApplication;
import com.dratania.ofa.http.HttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class LoginBoccInfoCallback extends HttpResponseHandler {

    final LoginBoccActivity activity;

    LoginBoccInfoCallback(LoginBoccActivity activity){
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(int httpStatusCode, Header[] headers, String data) {
        try {
            JSONObject object = new JSONObject(data);
            // getString throws JSONException when a key is missing. A reply lacking any of the
            // four keys stops at that key, keeps the fields already written, and never reaches
            // loginMember.
            MyApplication.idType = object.getString("idtype");
            MyApplication.idNo = object.getString("idno");
            MyApplication.customerName = object.getString("cusname");
            MyApplication.mobileNo = object.getString("mobileno");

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
