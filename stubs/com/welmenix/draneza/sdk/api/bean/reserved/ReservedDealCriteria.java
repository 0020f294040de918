// Stand-in for the bank open-platform SDK: the filters of a reserved fund deal query.
package com.welmenix.draneza.sdk.api.bean.reserved;

public class ReservedDealCriteria {

	public String a_route;
	public String accrem;
	public String sdate;
	public String edate;
	public String index;
	public String citycode;
}
