// Stand-in for the bank open-platform SDK: the filters of a private fund holdings query.
package com.welmenix.draneza.sdk.api.bean.fund;

public class FundprivateQueryBancsCirteria {

	public String userid;
	public String accrem;
	public String addflg;
}
