// Stand-in for the bank open-platform SDK: the deposits into an account.
package com.welmenix.draneza.sdk.api.bean.accfund;

import java.util.ArrayList;
import java.util.List;
import com.welmenix.draneza.sdk.api.bean.ResponseBean;

public class AccFundDepositInfo extends ResponseBean {

	private int rcdcnt;
	private List depositInfos = new ArrayList();

	public int getRcdcnt() {
		return rcdcnt;
	}

	public List getDepositInfos() {
		return depositInfos;
	}
}
