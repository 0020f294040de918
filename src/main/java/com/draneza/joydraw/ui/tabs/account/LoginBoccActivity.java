/*
 * Logs in by validating the name and password, showing a progress dialog, and passing both to
 * OAuthManager together with the password widget and an OAuthLoginListener. loginMember then sends
 * a ZyLoginRequest built from the ID, name and mobile values held in MyApplication's static
 * fields, so it depends on those fields being filled first. On start the saved user name is
 * restored, but no password is.
 */
package com.draneza.joydraw.ui.tabs.account;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.draneza.joydraw.MyApplication;
import com.draneza.joydraw.R;
import com.draneza.joydraw.net.member.ZyLoginRequest;
import com.draneza.joydraw.net.http.RequestManager;
import com.draneza.joydraw.ui.Navigator;
import com.draneza.joydraw.ui.TitleBar;
import com.draneza.joydraw.user.ui.DranezaSipBox;
import com.draneza.joydraw.user.utils.core.oauth.OAuthManager;
import com.draneza.joydraw.util.AppUtils;
import com.draneza.joydraw.util.PressEffect;
import com.draneza.joydraw.util.LoginPreferences;
import com.dratania.ofa.http.HttpResponseHandler;

public class LoginBoccActivity extends Activity implements View.OnClickListener {
	EditText nameInput;
	DranezaSipBox pwdInput;
	ProgressDialog progressDialog;
	Context context;
	/**
	 * Response handlers are created as field initialisers with this activity, so they exist before
	 * onCreate runs.
	 */
	HttpResponseHandler userInfoListener = new LoginBoccInfoCallback(this);

	private String userName;
	private String password;

	/**
	 * validateInputs also stores the trimmed values in userName and password, which the OAuth
	 * login call then reads.
	 */
	private void login() {
		if (validateInputs()) {
			progressDialog = AppUtils.showProgressDialog(this, "登录中");
			new OAuthManager().login(this, userName, password,
					pwdInput, new OAuthLoginListener(this));
		}
	}

	private HttpResponseHandler loginListener = new LoginBoccCallback(this);

	/**
	 * Package-visible, so other classes in this package can call it. A failure while building or
	 * sending the request is printed and is not shown to the user.
	 */
	final void loginMember() {
		try {
			ZyLoginRequest loginRequest = new ZyLoginRequest(
					MyApplication.idNo, MyApplication.customerName,
					MyApplication.mobileNo);
			LoginBoccResultHandler loginResultHandler = new LoginBoccResultHandler(
					this, this);
			RequestManager.getInstance().execute(loginRequest, loginResultHandler);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Checks run in order and the first failure wins: empty name, empty password, name under 6
	 * characters, password under 6. For example, name "abc" with an empty password reports the
	 * empty password, because emptiness is checked before length. Values are trimmed, so six
	 * spaces count as empty.
	 */
	private boolean validateInputs() {
		userName = nameInput.getText().toString().trim();
		password = pwdInput.getText().toString().trim();
		String error = null;
		if (TextUtils.isEmpty(userName)) {
			error = "用户名不能为空";
		} else if (TextUtils.isEmpty(password)) {
			error = "密码不能为空";
		} else if (userName.length() < 6) {
			error = "用户名格式不正确";
		} else if (password.length() < 6) {
			error = "密码格式不正确";
		}
		if (!TextUtils.isEmpty(error)) {
			Toast.makeText(getBaseContext(), error, Toast.LENGTH_LONG).show();
			return false;
		} else {
			return true;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_gologin:
			login();
			break;
		case R.id.tv_goregist:
			Navigator.openActivity(this, RegisterBoccActivity.class);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TitleBar.attachTo(this, R.layout.activity_loginbocc,
				getString(R.string.title_login));
		this.context = this;
		nameInput = (EditText) findViewById(R.id.edit_loginname);
		pwdInput = (DranezaSipBox) findViewById(R.id.edit_loginpwd);
		View btn_gologin = findViewById(R.id.btn_gologin);
		btn_gologin.setOnClickListener(this);
		PressEffect.apply(btn_gologin);
		findViewById(R.id.tv_goregist).setOnClickListener(this);

		LoginPreferences.initPreferences();
		String savedUsername = LoginPreferences.getSavedUsername();
		nameInput.setText(savedUsername);

	}
}
