// Stand-in for the bank open-platform SDK: the terms of a Fund900 trade.
package com.welmenix.draneza.sdk.api.bean.fund;

public class Fund900Criteria {

	public String userid;
	public String accrem;
	public String fnacno;
	public String txntyp;
	public String fncode;
	public String txnamt;
	public String rskcfm;
}
