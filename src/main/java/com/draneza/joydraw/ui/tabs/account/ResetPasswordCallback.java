/*
 * Finishes FindPasswordActivity after a successful password change, showing the toast on the
 * application context so it is not tied to the activity being closed.
 */
package com.draneza.joydraw.ui.tabs.account;

import android.content.Context;

import com.draneza.joydraw.MyApplication;
import com.draneza.joydraw.net.http.BaseResponseCallback;
import com.draneza.joydraw.util.AppUtils;

import org.json.JSONException;

class ResetPasswordCallback extends BaseResponseCallback {
    final FindPasswordActivity activity;

    ResetPasswordCallback(FindPasswordActivity owner, Context context) {
        super(context);
        activity = owner;
    }

    @Override
    public boolean handleResponse(String s) throws JSONException {
        // Failure handling is left to BaseResponseCallback, and its verdict is returned unchanged.
        boolean success = super.handleResponse(s);
        if (success) {
            AppUtils.showToast(MyApplication.getInstance(), "修改密码成功");
            activity.finish();
        }
        return success;
    }
}
