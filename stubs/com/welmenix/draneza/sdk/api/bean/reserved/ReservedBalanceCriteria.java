// Stand-in for the bank open-platform SDK: the filters of a reserved fund balance query.
package com.welmenix.draneza.sdk.api.bean.reserved;

public class ReservedBalanceCriteria {

	public String userid;
	public String a_route;
	public String accrem;
}
