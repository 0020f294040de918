// Stand-in for the bank open-platform SDK: the filters of a user info search.
package com.welmenix.draneza.sdk.api.bean.useinfo;

public class UserInfoCriteria {

	private String accno;
	private String alias;
	private String is_financial;
	private String pageno;
	private String trantype;

	public void setAccno(String accno) {
		this.accno = accno;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public void setIs_financial(String is_financial) {
		this.is_financial = is_financial;
	}

	public void setPageno(String pageno) {
		this.pageno = pageno;
	}

	public void setTrantype(String trantype) {
		this.trantype = trantype;
	}

	public String getAccno() {
		return accno;
	}

	public String getAlias() {
		return alias;
	}
}
