// Stand-in for the bank open-platform SDK: one IC card transfer.
package com.welmenix.draneza.sdk.api.bean.iccard;

import com.welmenix.draneza.sdk.api.bean.ResponseBean;

public class ICardTransfer extends ResponseBean {

	private String trantm;
	private String amount;
	private String trntyp;
	private String chnnal;
	private String remark;

	public String getTrantm() {
		return trantm;
	}

	public String getAmount() {
		return amount;
	}

	public String getTrntyp() {
		return trntyp;
	}

	public String getChnnal() {
		return chnnal;
	}

	public String getRemark() {
		return remark;
	}

	public String getChnnalInfo(int chnnal) {
		return "channel " + chnnal;
	}
}
