/*
 * Handles the change-password reply. When the base handler reports success, it shows a
 * confirmation and closes the screen; on failure the screen stays open.
 */
package com.draneza.joydraw.ui.tabs.account;

import android.content.Context;

import com.draneza.joydraw.MyApplication;
import com.draneza.joydraw.net.http.BaseResponseCallback;
import com.draneza.joydraw.util.AppUtils;

import org.json.JSONException;

class ChangePasswordResponseHandler extends BaseResponseCallback {
	final ChangePasswordActivity activity;

	ChangePasswordResponseHandler(ChangePasswordActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public boolean handleResponse(String content) throws JSONException {
		boolean success = super.handleResponse(content);
		if (success) {
			// Uses the application context, so the toast is not tied to the activity that the next
			// line closes.
			AppUtils.showToast(MyApplication.getInstance(), "修改密码成功");
			activity.finish();
		}
		return success;
	}
}
