/*
 * Form for changing the signed-in member's password. onCreate reads the session user, starts login
 * if there is none and wires the change button. onClick validates the three fields, encrypts the
 * old and new passwords to hex strings and sends a change request whose reply goes to
 * ChangePasswordResponseHandler.
 */
package com.draneza.joydraw.ui.tabs.account;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import com.draneza.joydraw.R;
import com.draneza.joydraw.api.AppSession;
import com.draneza.joydraw.data.UserInfo;
import com.draneza.joydraw.net.member.ChangePasswordRequest;
import com.draneza.joydraw.net.http.RequestManager;
import com.draneza.joydraw.ui.Navigator;
import com.draneza.joydraw.ui.TitleBar;
import com.draneza.joydraw.util.DesCrypto;
import com.draneza.joydraw.util.InputValidator;

/**
 * 修改密码界面
 * 
 */
public class ChangePasswordActivity extends Activity implements OnClickListener {

	EditText oldPwdEdit, newPwdEdit, newPwdAgainEdit;
	private UserInfo user;

	/**
	 * Stops at the first failing check and marks only that field: empty old password, then a
	 * mismatch of the two new entries, then an empty new password, then the pattern. For example,
	 * old "abc" with new "" and repeat "" passes the match check but fails the empty check, so the
	 * pattern never runs.
	 */
	private boolean validateInput() {
		boolean result = true;
		String oldPwd = oldPwdEdit.getText().toString();
		if (oldPwd.isEmpty()) {
			oldPwdEdit.setError("请输入原密码");
			result = false;
		}
		if (result) {
			String newPwd = newPwdEdit.getText().toString();
			String newPwdAgain = newPwdAgainEdit.getText().toString();
			result &= newPwd.equals(newPwdAgain);
			if (!result) {
				newPwdAgainEdit.setError("两次密码输入不同");
			} else {
				// 校验密码是否合格
				result &= InputValidator.validateNotEmpty(newPwdEdit, "请输入新密码")
						&& InputValidator.validatePattern("[a-zA-Z0-9!,.@#$%^&*?_~-]{5,20}$", newPwdEdit, "密码位数错误");
			}
		}
		return result;
	}

	@Override
	public void onClick(View v) {
		// user is read only in onCreate, so clicks do nothing unless a signed-in user was found
		// there; validation runs only after that check.
		if (user != null && validateInput()) {
			String oldPwd = oldPwdEdit.getText().toString();
			String newPwd = newPwdEdit.getText().toString();
			
			try {
				String oldPwdEncrypted = DesCrypto.encryptToHexString(oldPwd);
				String newPwdEncrypted = DesCrypto.encryptToHexString(newPwd);
				ChangePasswordRequest request = new ChangePasswordRequest(user.getMemberId(), 
						oldPwdEncrypted, 
						newPwdEncrypted);
				
				ChangePasswordResponseHandler handler = new ChangePasswordResponseHandler(this, this);
				RequestManager.getInstance().execute(request, handler);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TitleBar.attachTo(this, R.layout.activity_changepwd, getString(R.string.title_changepwd));
		
		// 检查用户是否已登录
		user = AppSession.getInstance().getUser();
		// Setup continues after login is started, so the views are bound whether or not a user
		// exists.
		if (user == null) {
			// 未登录时跳转到登录
			Navigator.startOAuthLogin(this, new ChangePasswordAuthCallback(this));
		}
		// 初始化组件
		oldPwdEdit = (EditText) findViewById(R.id.edit_changename_oldpwd);
		newPwdEdit = (EditText) findViewById(R.id.edit_changename_newpwd);
		newPwdAgainEdit = (EditText) findViewById(R.id.edit_changename_newpwdagain);
		findViewById(R.id.btn_gochange).setOnClickListener(this);
	}

}
