// Stand-in for the bank open-platform SDK: the terms of a private fund redemption.
package com.welmenix.draneza.sdk.api.bean.fund;

public class FundPrivateRedeemCriteria {

	public String userid;
	public String accrem;
	public String fnacno;
	public String fncode;
	public String cntflg;
	public String txnquty;
}
