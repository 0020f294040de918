// Stand-in for the bank open-platform SDK: the filters of a social security card query.
package com.welmenix.draneza.sdk.api.bean.socialsecurity;

public class SSCardQueryCriteria {

	public String a_route;
	public String accrem;
	public String agent_code;
	public String citycode;
}
