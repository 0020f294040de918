// Stand-in for the bank open-platform SDK: one deposit.
package com.welmenix.draneza.sdk.api.bean.accfund;

import com.welmenix.draneza.sdk.api.bean.ResponseBean;

public class DepositInfo extends ResponseBean {

	private String amount;
	private String date;
	private String rtnmsg;

	public String getAmount() {
		return amount;
	}

	public String getDate() {
		return date;
	}

	public String getRtnmsg() {
		return rtnmsg;
	}
}
