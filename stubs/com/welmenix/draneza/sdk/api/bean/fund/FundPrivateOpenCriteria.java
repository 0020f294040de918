// Stand-in for the bank open-platform SDK: the filters of a private fund account query.
package com.welmenix.draneza.sdk.api.bean.fund;

public class FundPrivateOpenCriteria {

	public String accrem;
	public String addflg;
}
