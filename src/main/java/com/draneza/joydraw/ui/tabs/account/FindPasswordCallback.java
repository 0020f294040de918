/*
 * Response handler for a FindPasswordActivity request whose success and message are decided by
 * JsonMessageCallback.
 */
package com.draneza.joydraw.ui.tabs.account;

import android.content.Context;

import com.draneza.joydraw.net.core.JsonMessageCallback;
import com.draneza.joydraw.util.AppUtils;

import org.json.JSONException;

class FindPasswordCallback extends JsonMessageCallback {

    /**
     * Its countDownHelper is started here, so the activity must create it before this request is
     * sent.
     */
    final FindPasswordActivity activity;

    FindPasswordCallback(FindPasswordActivity owner, Context context) {
        super(context);
        this.activity = owner;
    }

    @Override
    public boolean handleResponse(String s) throws JSONException {
        // On success it shows the message kept by JsonMessageCallback and starts the activity's
        // countdown at 30.
        boolean success = super.handleResponse(s);
        if (success) {
            AppUtils.showToast(activity, message);
            activity.countDownHelper.start(30);
        }
        // Returning the parent's verdict leaves failure handling to JsonMessageCallback.
        return success;
    }
}
