// Stand-in for the bank open-platform SDK: one user's account.
package com.welmenix.draneza.sdk.api.bean.useinfo;

import com.welmenix.draneza.sdk.api.bean.ResponseBean;

public class UserInfo extends ResponseBean {

	private String accno;
	private String alias;
	private String usrid;
	private String time;
	private String probank;

	public UserInfo(String accno, String alias, String usrid, String time, String probank) {
		this.accno = accno;
		this.alias = alias;
		this.usrid = usrid;
		this.time = time;
		this.probank = probank;
	}

	public String getAccno() {
		return accno;
	}

	public String getAlias() {
		return alias;
	}

	public String getUsrid() {
		return usrid;
	}

	public String getTime() {
		return time;
	}

	public String getProbank() {
		return probank;
	}
}
