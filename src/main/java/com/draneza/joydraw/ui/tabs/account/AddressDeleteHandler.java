/*
 * Handles the reply to an address delete for AddressDeleteClickListener's screen. Success is
 * judged here with ResponseParser on the parsed JSON. The same content still goes to the base
 * callback afterwards.
 */
package com.draneza.joydraw.ui.tabs.account;

import android.app.Activity;
import android.content.Context;

import com.draneza.joydraw.net.http.BaseResponseCallback;
import com.draneza.joydraw.net.http.ResponseParser;
import com.draneza.joydraw.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

class AddressDeleteHandler extends BaseResponseCallback {
	final AddressDeleteClickListener owner;

	AddressDeleteHandler(AddressDeleteClickListener owner,
			Context context) {
		super(context);
		this.owner = owner;
	}

	@Override
	public boolean handleResponse(String content) throws JSONException {
		// A successful reply (resultSign true, no errorCode) counts as deleted and closes the
		// owning screen with RESULT_OK.
		if (ResponseParser.isSuccess(new JSONObject(content))) {
			owner.activity.setResult(Activity.RESULT_OK);
			owner.activity.finish();
		} else {
			AppUtils.showToast(getReceiverContext(), "删除失败");
		}
		// The value returned comes from the base class, not from the success check above.
		return super.handleResponse(content);
	}
}
