// Stand-in for the bank open-platform SDK: the customer's risk evaluation.
package com.welmenix.draneza.sdk.api.bean.cftproduct;

import com.welmenix.draneza.sdk.api.bean.ResponseBean;

public class CustomRisk extends ResponseBean {

	private String cusex;
	private String cusrnk;
	private String evachn;
	private String evadate;
	private String evalif;
	private String expfall;
	private String iseva;
	private String isexp;

	public String getCusex() {
		return cusex;
	}

	public String getCusrnk() {
		return cusrnk;
	}

	public String getEvachn() {
		return evachn;
	}

	public String getEvadate() {
		return evadate;
	}

	public String getEvalif() {
		return evalif;
	}

	public String getExpfall() {
		return expfall;
	}

	public String getIseva() {
		return iseva;
	}

	public String getIsexp() {
		return isexp;
	}
}
