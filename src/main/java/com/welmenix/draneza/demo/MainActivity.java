/*
 * Demo screen built in code: a vertical column of buttons inside a scroll view, one button for
 * each demo call. The server settings are public static fields, set when the class loads and
 * shared by every listener.
 */
package com.welmenix.draneza.demo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.draneza.joydraw.user.config.ServerUrls;

/**
 * Demo screen: one button per demo call that has a click listener. The calls read the server
 * (ip, port) and the client id and secret (clientId, clientSecret) from here.
 */
public class MainActivity extends Activity {
	/**
	 * A joydraw.bank.url system property overrides the default address.
	 */
	public static String ip = System.getProperty("joydraw.bank.url", "https://openapi.boc.cn");
	/**
	 * Integer.getInteger falls back to 443 when the property is missing or is not a valid integer.
	 */
	public static int port = Integer.getInteger("joydraw.bank.port", 443);
	public static String clientId = ServerUrls.clientId;
	public static String clientSecret = ServerUrls.clientSecret;

	private LinearLayout buttons;

	/**
	 * Needs the buttons layout to exist, so it works only after onCreate has created it.
	 */
	private void addButton(String text, View.OnClickListener listener) {
		Button button = new Button(this);
		button.setText(text);
		button.setOnClickListener(listener);
		buttons.addView(button);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buttons = new LinearLayout(this);
		buttons.setOrientation(LinearLayout.VERTICAL);
		// Each listener gets this activity, and the order of these calls is the on-screen order
		// from top to bottom.
		addButton("AsrLogin", new AsrLoginClickListener(this));
		addButton("SearchUserInfo", new SearchUserInfoClickListener(this));
		addButton("SearchCustomRisk", new SearchCustomRiskClickListener(this));
		addButton("QueryRate", new QueryRateClickListener(this));
		addButton("QueryAccFundBalInfo", new QueryAccFundBalInfoClickListener(this));
		addButton("QueryAccFundDepositInfo", new QueryAccFundDepositInfoClickListener(this));
		addButton("BuyCftProduct", new BuyCftProductClickListener(this));
		addButton("QueryCftProductBuyEdInfo", new QueryCftProductBuyEdInfoClickListener(this));
		addButton("CancelCftProduct", new CancelCftProductClickListener(this));
		addButton("QueryKeepbankInfo", new QueryKeepbankInfoClickListener(this));
		addButton("QueryKeepbankDeal", new QueryKeepbankDealClickListener(this));
		addButton("QueryReservedBalance", new QueryReservedBalanceClickListener(this));
		addButton("QueryReservedDeal", new QueryReservedDealClickListener(this));
		// A ScrollView holds a single child, so all buttons sit in one LinearLayout that scrolls
		// when it is taller than the screen.
		ScrollView scrollView = new ScrollView(this);
		scrollView.addView(buttons);
		setContentView(scrollView);
	}
}
