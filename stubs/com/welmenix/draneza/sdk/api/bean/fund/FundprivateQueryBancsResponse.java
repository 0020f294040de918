// Stand-in for the bank open-platform SDK: the customer's private fund holdings.
package com.welmenix.draneza.sdk.api.bean.fund;

import java.util.ArrayList;
import java.util.List;
import com.welmenix.draneza.sdk.api.bean.ResponseBean;

public class FundprivateQueryBancsResponse extends ResponseBean {

	private String userid;
	private String accrem;
	private String cusname;
	private List funds = new ArrayList();

	public FundprivateQueryBancsResponse(String userid, String accrem, String cusname) {
		this.userid = userid;
		this.accrem = accrem;
		this.cusname = cusname;
	}

	public List getFunds() {
		return funds;
	}
}
