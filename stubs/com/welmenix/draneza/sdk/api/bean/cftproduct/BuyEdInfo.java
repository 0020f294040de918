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

	public BuyEdInfo(String proid, String txcnt) {
		this.proid = proid;
		this.txcnt = txcnt;
		this.iscncl = "0";
	}

	/** Marks the purchase cancelled; false when it already was. */
	public boolean cancel() {
		if ("1".equals(iscncl))
			return false;
		iscncl = "1";
		return true;
	}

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
