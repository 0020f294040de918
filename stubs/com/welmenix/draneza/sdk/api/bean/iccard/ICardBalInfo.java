// Stand-in for the bank open-platform SDK: the balances of an IC card.
package com.welmenix.draneza.sdk.api.bean.iccard;

import com.welmenix.draneza.sdk.api.bean.ResponseBean;

public class ICardBalInfo extends ResponseBean {

	private String accno;
	private String bal1;
	private String bal2;
	private String bal3;
	private String bal4;
	private String bal5;
	private String bal6;

	public ICardBalInfo(String accno) {
		this.accno = accno;
	}

	public String getAccno() {
		return accno;
	}

	public String getBal1() {
		return bal1;
	}

	public String getBal2() {
		return bal2;
	}

	public String getBal3() {
		return bal3;
	}

	public String getBal4() {
		return bal4;
	}

	public String getBal5() {
		return bal5;
	}

	public String getBal6() {
		return bal6;
	}
}
