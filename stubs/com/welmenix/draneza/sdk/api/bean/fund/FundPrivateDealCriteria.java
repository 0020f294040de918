// Stand-in for the bank open-platform SDK: the terms of a private fund purchase.
package com.welmenix.draneza.sdk.api.bean.fund;

public class FundPrivateDealCriteria {

	public String userid;
	public String buytyp;
	public String accrem;
	public String fnacno;
	public String fncode;
	public String txnamt;
	public String rskcfm;
}
