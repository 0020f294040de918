/*
 * Resets a password in two steps from one click handler. The check-code button sends an SMS
 * request for the entered user name. The submit button, once both password fields match, sends the
 * name, the encrypted new password and the entered code. The responses go to FindPasswordCallback
 * and ResetPasswordCallback, each given this activity.
 */
package com.draneza.joydraw.ui.tabs.account;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.draneza.joydraw.R;
import com.draneza.joydraw.net.member.FindPasswordRequest;
import com.draneza.joydraw.net.member.SendSmsRequest;
import com.draneza.joydraw.net.http.RequestManager;
import com.draneza.joydraw.ui.TitleBar;
import com.draneza.joydraw.ui.common.CountDownHelper;
import com.draneza.joydraw.util.DesCrypto;

public class FindPasswordActivity extends Activity implements
		View.OnClickListener {

	EditText nameInput;
	EditText pwdInput;
	EditText pwdAgainInput;
	EditText checkCodeInput;
	private Button checkCodeButton;
	CountDownHelper countDownHelper;

	/**
	 * Compares the two fields exactly, including case and spaces; on a mismatch the error is shown
	 * on the repeat field.
	 */
	private boolean checkPasswordsMatch() {
		String pwd = pwdInput.getText().toString();
		String pwdAgain = pwdAgainInput.getText().toString();
		boolean matched = pwd.equals(pwdAgain);
		if (!matched) {
			pwdAgainInput.setError("两次输入密码不同");
		}
		return matched;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_checkcode:
			String userName = nameInput.getText().toString();
			// No validation runs before this request, so the user name is sent exactly as typed,
			// even when empty.
			SendSmsRequest request = new SendSmsRequest(userName, null, null,1);
			FindPasswordCallback callback = new FindPasswordCallback(this,
					this);
			RequestManager.getInstance().execute(request, callback);
			break;
		case R.id.btn_gofindpwd:
			if (checkPasswordsMatch()) {
				try {
					// The repeat field is encrypted with DesCrypto to a hex string; it equals the
					// first field at this point, since the match was just checked. If encryption
					// or request setup throws, the trace is printed and nothing is sent.
					FindPasswordRequest findPasswordRequest = new FindPasswordRequest(
							nameInput.getText().toString(), DesCrypto
									.encryptToHexString(pwdAgainInput.getText().toString()),
							checkCodeInput.getText().toString());
					ResetPasswordCallback resetPasswordCallback = new ResetPasswordCallback(
							this, this);
					RequestManager.getInstance().execute(findPasswordRequest, resetPasswordCallback);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TitleBar.attachTo(this, R.layout.activity_findpwd,
				getString(R.string.title_findpwd));
		nameInput = (EditText) findViewById(R.id.edit_findpwd_name);
		pwdInput = (EditText) findViewById(R.id.edit_findpwd_pwd);
		pwdAgainInput = (EditText) findViewById(R.id.edit_findpwd_pwdagain);
		checkCodeInput = (EditText) findViewById(R.id.edit_findpwd_checkcode);
		checkCodeButton = (Button) findViewById(R.id.btn_checkcode);
		checkCodeButton.setOnClickListener(this);
		findViewById(R.id.btn_gofindpwd).setOnClickListener(this);
		countDownHelper = new CountDownHelper(checkCodeButton);
	}

}
