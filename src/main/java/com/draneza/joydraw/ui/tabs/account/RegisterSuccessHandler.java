/*
 * After the parent ObjectResponseHandler accepts a registration reply, shows a congratulation
 * dialog whose only button hands off to RegisterSuccessDialogListener. That listener starts the
 * OAuth login and closes the activity. A rejected reply shows nothing here and returns false.
 */
package com.draneza.joydraw.ui.tabs.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.draneza.joydraw.net.http.ObjectResponseHandler;

import org.json.JSONException;

class RegisterSuccessHandler extends ObjectResponseHandler {
    final RegisterActivity registerActivity;
    Activity activity = null;

    RegisterSuccessHandler(RegisterActivity activity, Context context) {
        super(context);
        this.registerActivity = activity;
        this.activity = activity;
    }

    public void showSuccessDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("恭喜您，注册成功！快去抽奖吧!");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new RegisterSuccessDialogListener(this));
        // Because the dialog cannot be cancelled, neither the back key nor an outside touch
        // dismisses it; the confirm button is the only way out.
        builder.setCancelable(false);
        builder.show();
    }

    @Override
    public boolean handleResponse(String response) throws JSONException {
        boolean ret = super.handleResponse(response);
        if(ret) {
            showSuccessDialog();
        }
        return ret;
    }
}
