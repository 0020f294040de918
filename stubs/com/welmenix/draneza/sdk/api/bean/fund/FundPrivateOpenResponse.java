// Stand-in for the bank open-platform SDK: the customer's private fund account.
package com.welmenix.draneza.sdk.api.bean.fund;

import com.welmenix.draneza.sdk.api.bean.ResponseBean;

public class FundPrivateOpenResponse extends ResponseBean {

	private String accrem;
	private String cusname;
	private String idtype;
	private String idno;

	public FundPrivateOpenResponse(String accrem, String cusname, String idtype, String idno) {
		this.accrem = accrem;
		this.cusname = cusname;
		this.idtype = idtype;
		this.idno = idno;
	}
}
