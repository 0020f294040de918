// Stand-in for the bank open-platform SDK: a private fund redemption.
package com.welmenix.draneza.sdk.api.bean.fund;

import com.welmenix.draneza.sdk.api.bean.ResponseBean;

public class FundPrivateRedeemResponse extends ResponseBean {

	private String fnacno;
	private String fncode;
	private String txnquty;
	private String shares; // the customer's shares of the fund afterwards

	public FundPrivateRedeemResponse(String fnacno, String fncode, String txnquty, String shares) {
		this.fnacno = fnacno;
		this.fncode = fncode;
		this.txnquty = txnquty;
		this.shares = shares;
	}
}
