// Stand-in for the bank open-platform SDK: a medical card's deals.
package com.welmenix.draneza.sdk.api.bean.medicaltreatment;

import java.util.ArrayList;
import java.util.List;
import com.welmenix.draneza.sdk.api.bean.ResponseBean;

public class MTDealDetailListInfo extends ResponseBean {

	private String accrem;
	private String citycode;
	private String cusname;
	private List deals = new ArrayList();

	public MTDealDetailListInfo(String accrem, String citycode, String cusname) {
		this.accrem = accrem;
		this.citycode = citycode;
		this.cusname = cusname;
	}
}
