// Stand-in for the bank open-platform SDK: one wealth product bought.
package com.welmenix.draneza.sdk.api.bean.cftproduct;

import com.welmenix.draneza.sdk.api.bean.ResponseBean;

public class BuyEdInfo extends ResponseBean {

	private String attr;
	private String barprc;
	private String chrrcd;
	private String iscncl;
	private String proid;
	private String txcnt;

	public String getAttr() {
		return attr;
	}

	public String getBarprc() {
		return barprc;
	}

	public String getChrrcd() {
		return chrrcd;
	}

	public String getIscncl() {
		return iscncl;
	}

	public String getProid() {
		return proid;
	}

	public String getTxcnt() {
		return txcnt;
	}
}
