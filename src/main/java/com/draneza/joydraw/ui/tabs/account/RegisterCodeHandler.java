/*
 * On a reply accepted by JsonMessageCallback, shows the reply's data as a toast and calls
 * RegisterActivity's countDownHelper.start(30). Otherwise it returns false and gives no extra
 * feedback.
 */
package com.draneza.joydraw.ui.tabs.account;

import android.content.Context;

import com.draneza.joydraw.net.core.JsonMessageCallback;
import com.draneza.joydraw.util.AppUtils;

import org.json.JSONException;

class RegisterCodeHandler extends JsonMessageCallback {

    final RegisterActivity registerActivity;

    RegisterCodeHandler(RegisterActivity activity, Context context){
        super(context);
        this.registerActivity = activity;
    }

    @Override
    public boolean handleResponse(String response) throws JSONException {
        boolean ret = super.handleResponse(response);
        if(ret){
            AppUtils.showToast(registerActivity, data);
            registerActivity.countDownHelper.start(30);
            return true;
        }
        return false;
    }
}
