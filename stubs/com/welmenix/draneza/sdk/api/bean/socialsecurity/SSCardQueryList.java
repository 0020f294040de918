// Stand-in for the bank open-platform SDK: a social security or reserved fund account's records.
package com.welmenix.draneza.sdk.api.bean.socialsecurity;

import java.util.ArrayList;
import java.util.List;
import com.welmenix.draneza.sdk.api.bean.ResponseBean;

public class SSCardQueryList extends ResponseBean {

	private String accrem;
	private String citycode;
	private String cusname;
	private List records = new ArrayList();

	public SSCardQueryList(String accrem, String citycode, String cusname) {
		this.accrem = accrem;
		this.citycode = citycode;
		this.cusname = cusname;
	}
}
