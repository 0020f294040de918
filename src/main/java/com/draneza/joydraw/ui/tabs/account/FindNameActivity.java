/*
 * Collects a real name and an ID number and, once they pass validation, sends them in an SMS
 * request whose response is handled by FindNameCallback.
 */
package com.draneza.joydraw.ui.tabs.account;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.draneza.joydraw.R;
import com.draneza.joydraw.net.member.SendSmsRequest;
import com.draneza.joydraw.net.http.RequestManager;
import com.draneza.joydraw.ui.TitleBar;
import com.draneza.joydraw.util.InputValidator;

public class FindNameActivity extends Activity implements View.OnClickListener{

	EditText realNameInput;
	EditText cardInput;
	
	
	/**
	 * Returns true only when every check passes: the name is shorter than 8 characters, matches
	 * the pattern, and both fields are non-empty. The || chain stops at the first failing check,
	 * so later fields get no error marker; a 10-character name, for example, sets only the length
	 * error.
	 */
	private boolean validateInput() {
		boolean validName = realNameInput.getText().length() < 8 ;
		if (!validName) {
			realNameInput.setError("真实姓名太长");
		}
		
		return !validName
				|| !InputValidator.validatePattern("^[一-龥]{0,}$", realNameInput, "真实姓名只限中文")
				|| !InputValidator.validateNotEmpty(realNameInput, "真实姓名不能为空")
				|| !InputValidator.validateNotEmpty(cardInput, "证件号码不能为空") ? false : true;
	}
	
	@Override
	public void onClick(View v) {
		if (validateInput()) {
			// The user-name slot is left null; the card number and real name come from the fields
			// that were just validated.
			SendSmsRequest request = new SendSmsRequest(null, cardInput.getText()
					.toString(), realNameInput.getText().toString(),2);
			FindNameCallback callback = new FindNameCallback(this, this);
			RequestManager.getInstance().execute(request, callback);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TitleBar.attachTo(this, R.layout.activity_findname, getString(R.string.title_findname));
		realNameInput = (EditText) findViewById(R.id.edit_findname_realname);
		cardInput = (EditText) findViewById(R.id.edit_findname_card);
		findViewById(R.id.btn_gofind).setOnClickListener(this);
	}
	
}
