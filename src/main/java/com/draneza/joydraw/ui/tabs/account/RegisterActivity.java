/*
 * A registration form whose three buttons share one click handler: one sends an SMS check code for
 * the card number and real name, one submits the full registration, and one looks up an invitor by
 * phone number. Every button first runs validateForm, so even the code request and the invitor
 * lookup need matching passwords and a valid user name. Each request's response goes to its own
 * handler built with this activity.
 */
package com.draneza.joydraw.ui.tabs.account;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.draneza.joydraw.R;
import com.draneza.joydraw.net.member.MemberByMobileRequest;
import com.draneza.joydraw.net.member.SendSmsRequest;
import com.draneza.joydraw.net.http.RequestManager;
import com.draneza.joydraw.c.member.MemberAddRequest;
import com.draneza.joydraw.ui.TitleBar;
import com.draneza.joydraw.ui.common.CountDownHelper;
import com.draneza.joydraw.util.DesCrypto;
import com.draneza.joydraw.util.InputValidator;

@Deprecated
public class RegisterActivity extends Activity implements View.OnClickListener {

	EditText nameInput;
	EditText pwdInput;
	EditText pwdAgainInput;
	EditText realNameInput;
	EditText cardInput;
	EditText checkCodeInput;
	EditText inviteCodeInput;
	Button checkCodeButton;
	Button registerButton;
	CountDownHelper countDownHelper;
	Spinner spinner;

	private EditText invitorPhoneInput;

	/**
	 * Returns false on a password mismatch without checking the name. Otherwise the name must
	 * match 5 to 20 characters drawn from letters, digits and the listed symbols; for example,
	 * "ab" with matching passwords fails on length.
	 */
	private boolean validateForm() {
		boolean passed = false;
		boolean passwordMatched = pwdInput.getText().toString()
				.equals(pwdAgainInput.getText().toString());
		if (!passwordMatched) {
			pwdAgainInput.setError("两次密码输入不同");
		} else {
			passed = InputValidator.validatePattern("[a-zA-Z0-9!,.@#$%^&*?_~-]{5,20}$",
					nameInput, "用户名只能包括英文字母和数字,长度在20个字符以内");
		}
		return passed;
	}

	@Override
	public void onClick(View v) {
		// The fields are read before validation so that every case below can use them.
		String cardno = cardInput.getText().toString();
		String username = nameInput.getText().toString();
		String realname = realNameInput.getText().toString();
		if (validateForm()) {
			switch (v.getId()) {
			case R.id.btn_checkcode:
			{
				SendSmsRequest sendSmsRequest = new SendSmsRequest(null,
						cardno, realname,0);
				RegisterCodeHandler registCodeHandler = new RegisterCodeHandler(
						this, this);
				RequestManager.getInstance().execute(sendSmsRequest, registCodeHandler);
				break;
			}
			case R.id.btn_goregist:
				try {
					// When the spinner is visible and has entries, the invite id is the row id at
					// position 0; otherwise 0 is sent.
					long inviteCodeId = spinner.getVisibility() == View.VISIBLE
							&& spinner.getCount() > 0 ? spinner.getItemIdAtPosition(0)
							: 0L;

					MemberAddRequest memberAddRequest = new MemberAddRequest(
							username, DesCrypto.encryptToHexString(pwdInput
									.getText().toString()), realname, cardno,
							checkCodeInput.getText().toString(), inviteCodeInput
									.getText().toString(), inviteCodeId);
					RegisterSuccessHandler registerSuccessHandler = new RegisterSuccessHandler(
							this, this);
					RequestManager.getInstance().execute(memberAddRequest,
							registerSuccessHandler);
				} catch (Exception e) {
					e.printStackTrace();
				}

				break;
			case R.id.btn_getinvitorid: {
				String invitorPhone = invitorPhoneInput.getText().toString();
				// An empty phone number stops here with focus and an error on that field, and no
				// request is sent.
				if (invitorPhone.isEmpty()) {
					invitorPhoneInput.requestFocus();
					invitorPhoneInput.setError("电话号码不能为空");
					return;
				}
				MemberByMobileRequest request = new MemberByMobileRequest(
						invitorPhone);
				InviteListHandler inviteListHandler = new InviteListHandler(
						this, this);
				RequestManager.getInstance().execute(request, inviteListHandler);
			}
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TitleBar.attachTo(this, R.layout.activity_register,
				getString(R.string.title_register));
		nameInput = (EditText) findViewById(R.id.edit_regist_name);
		pwdInput = (EditText) findViewById(R.id.edit_regist_pwd);
		pwdAgainInput = (EditText) findViewById(R.id.edit_regist_pwdagain);

		realNameInput = (EditText) findViewById(R.id.edit_regist_realname);
		cardInput = (EditText) findViewById(R.id.edit_regist_card);
		checkCodeInput = (EditText) findViewById(R.id.edit_regist_checkcode);
		inviteCodeInput = (EditText) findViewById(R.id.edit_regist_invite);

		checkCodeButton = (Button) findViewById(R.id.btn_checkcode);
		registerButton = (Button) findViewById(R.id.btn_goregist);

		checkCodeButton.setOnClickListener(this);
		registerButton.setOnClickListener(this);

		spinner = (Spinner) findViewById(R.id.spinner_register);

		invitorPhoneInput = (EditText) findViewById(R.id.edit_regist_invitorphone);
		Button btn_getInviteId = (Button) findViewById(R.id.btn_getinvitorid);
		btn_getInviteId.setOnClickListener(this);

		countDownHelper = new CountDownHelper(checkCodeButton);
	}
}
