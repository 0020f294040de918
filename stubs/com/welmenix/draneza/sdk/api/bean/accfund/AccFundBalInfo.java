// Stand-in for the bank open-platform SDK: the balance of an account.
package com.welmenix.draneza.sdk.api.bean.accfund;

import com.welmenix.draneza.sdk.api.bean.ResponseBean;

public class AccFundBalInfo extends ResponseBean {

	private String accno;
	private String bal;

	public AccFundBalInfo(String accno) {
		this.accno = accno;
	}

	public String getAccno() {
		return accno;
	}

	public String getBal() {
		return bal;
	}
}
