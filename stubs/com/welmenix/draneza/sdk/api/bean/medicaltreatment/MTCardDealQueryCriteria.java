// Stand-in for the bank open-platform SDK: the filters of a medical card deal query.
package com.welmenix.draneza.sdk.api.bean.medicaltreatment;

public class MTCardDealQueryCriteria {

	public String a_route;
	public String accrem;
	public String citycode;
}
