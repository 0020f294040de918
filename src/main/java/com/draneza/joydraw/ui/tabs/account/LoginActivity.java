/*
 * Signs in with a user name and a DES-encrypted password, and links to the registration,
 * name-recovery and password-recovery screens. onCreate fills the name field from saved
 * preferences, and also the password field when the remember flag is set. The login response goes
 * to LoginResultHandler.
 */
package com.draneza.joydraw.ui.tabs.account;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.draneza.joydraw.R;
import com.draneza.joydraw.net.http.RequestManager;
import com.draneza.joydraw.c.member.LoginAndActionRequest;
import com.draneza.joydraw.ui.TitleBar;
import com.draneza.joydraw.ui.Navigator;
import com.draneza.joydraw.util.DesCrypto;
import com.draneza.joydraw.util.LoginPreferences;

@Deprecated
public class LoginActivity extends Activity implements View.OnClickListener {

	EditText nameInput;
	EditText pwdInput;
	CheckBox rememberPwdCheck;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_gologin:
			try {
				// The password is sent as DesCrypto's hex string rather than as plain text; any
				// exception while building the request is printed and the request is dropped.
				LoginAndActionRequest loginRequest = new LoginAndActionRequest(
						nameInput.getText().toString(), DesCrypto
								.encryptToHexString(pwdInput.getText().toString()));
				LoginResultHandler loginResultHandler = new LoginResultHandler(this, this);
				RequestManager.getInstance().execute(loginRequest, loginResultHandler);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.tv_goregist:
			Navigator.openActivity(this, RegisterActivity.class);
			break;
		case R.id.tv_forgotname:
			Navigator.openActivity(this, FindNameActivity.class);
			break;
		case R.id.tv_forgotpwd:
			Navigator.openActivity(this, FindPasswordActivity.class);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TitleBar.attachTo(this, R.layout.activity_login,
				getString(R.string.title_login));
		nameInput = (EditText) findViewById(R.id.edit_loginname);
		pwdInput = (EditText) findViewById(R.id.edit_loginpwd);
		findViewById(R.id.btn_gologin).setOnClickListener(this);
		findViewById(R.id.tv_forgotname).setOnClickListener(this);
		findViewById(R.id.tv_forgotpwd).setOnClickListener(this);
		findViewById(R.id.tv_goregist).setOnClickListener(this);
		rememberPwdCheck = (CheckBox) findViewById(R.id.check_rememberpwd);

		// Preferences are initialised before any saved value is read.
		LoginPreferences.initPreferences();
		String savedUsername = LoginPreferences.getSavedUsername();
		nameInput.setText(savedUsername);

		boolean rememberPassword = LoginPreferences.isRemembered();
		rememberPwdCheck.setChecked(rememberPassword);
		// The stored password is loaded into the field only when remember is set, so the field
		// matches the checkbox state shown.
		if (rememberPassword) {
			String savedPwd = LoginPreferences.getSavedPassword();
			pwdInput.setText(savedPwd);
		}

	}
}
