/*
 * Receives the user-details reply requested by BocAuthListener, copies the id type, id number,
 * name and mobile number into MyApplication and then starts member login. Start, finish and
 * failure events do nothing.
 */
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
    public void handleSuccess(int statusCode, Header[] headers, String responseBody) {
        try {
            // getString throws if any of the four keys is missing, so login starts only when all
            // are present; otherwise the error is printed.
            JSONObject data = new JSONObject(responseBody);
            MyApplication.idType = data.getString("idtype");
            MyApplication.idNo = data.getString("idno");
            MyApplication.customerName = data.getString("cusname");
            MyApplication.mobileNo = data.getString("mobileno");
            // Called last so loginMember reads the values just stored.
            BocAuthHelper.loginMember();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {

    }

}
