// Stand-in for the bank open-platform SDK: a private fund purchase.
package com.welmenix.draneza.sdk.api.bean.fund;

import com.welmenix.draneza.sdk.api.bean.ResponseBean;

public class FundPrivateDealResponse extends ResponseBean {

	private String fnacno;
	private String fncode;
	private String txnamt;
	private String shares; // the customer's shares of the fund afterwards

	public FundPrivateDealResponse(String fnacno, String fncode, String txnamt, String shares) {
		this.fnacno = fnacno;
		this.fncode = fncode;
		this.txnamt = txnamt;
		this.shares = shares;
	}
}
