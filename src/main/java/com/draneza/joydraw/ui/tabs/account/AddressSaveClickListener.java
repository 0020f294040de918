/*
 * Validates the address form and sends the save request. onClick first requires a signed-in user
 * and starts OAuth login if there is none. It then checks name, address and phone for emptiness,
 * then the phone pattern, then the postcode. A valid form becomes an AddressSaveRequest, and
 * AddressEditResponseHandler handles its reply.
 */
package com.draneza.joydraw.ui.tabs.account;

import android.view.View;
import android.widget.EditText;

import com.draneza.joydraw.api.AppSession;
import com.draneza.joydraw.data.UserInfo;
import com.draneza.joydraw.net.address.AddressSaveRequest;
import com.draneza.joydraw.net.http.RequestManager;
import com.draneza.joydraw.ui.Navigator;
import com.draneza.joydraw.user.utils.core.oauth.ResponseCallback;
import com.draneza.joydraw.util.InputValidator;

class AddressSaveClickListener implements View.OnClickListener {
	final AddressEditActivity activity;

	AddressSaveClickListener(AddressEditActivity activity) {
		this.activity = activity;
	}

	public boolean isPostcodeValid() {
		String text = activity.zipEdit.getText().toString();
		// The postcode must be exactly six digits: 123456 passes, while 12345 and 12a456 fail.
		return text.matches("^[0-9]{6}$");
	}

	public boolean checkNotEmpty(EditText editText) {
		boolean valid = true;
		if (editText.getText().toString().isEmpty()) {
			valid = false;
		}
		if (!valid) {
			// Marks the empty field and moves focus to it, so the user sees which one to fill.
			editText.setError("此项不能为空");
			editText.requestFocus();
		}
		return valid;
	}

	@Override
	public void onClick(View v) {
		UserInfo userInfo = AppSession.getInstance().getUser();
		if (userInfo == null) {
			ResponseCallback responseCallback = new AddressEditAuthCallback(this);
			Navigator.startOAuthLogin(activity, responseCallback);
			return;
		}
		// Each && short-circuits, so checks after the first failure are skipped and only one field
		// shows an error at a time.
		boolean formValid = true;
		formValid = formValid && checkNotEmpty(activity.nameEdit);
		formValid = formValid && checkNotEmpty(activity.addressEdit);
		formValid = formValid && checkNotEmpty(activity.phoneEdit);
		// 格式验证
		formValid = formValid && InputValidator.validatePattern("^[1][3,4,5,7,8][0-9]{9}$",
				activity.phoneEdit, "手机格式不正确");
		if (!formValid) {
			return;
		}
		if (!isPostcodeValid()) {
			activity.zipEdit.setError("请添加正确的邮编");
			activity.zipEdit.requestFocus();
			return;
		}
		AddressSaveRequest request = new AddressSaveRequest(activity.addressId,
				userInfo.getMemberId(), activity.addressEdit.getText().toString(),
				activity.phoneEdit.getText().toString(), activity.zipEdit.getText().toString(),
				activity.nameEdit.getText().toString(), activity.defaultCheck.isChecked() ? 1 : 0);
		RequestManager.getInstance().send(request, new AddressEditResponseHandler(this, activity));
	}
}
