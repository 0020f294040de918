// Stand-in for the bank open-platform SDK: the filters of a purchased wealth products query.
package com.welmenix.draneza.sdk.api.bean.cftproduct;

public class CFTProductBuyEdInfoCriteria {

	private String alias;
	private String memocd;
	private String procur;
	private String sdate;
	private String edate;
	private String pageno;

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public void setMemocd(String memocd) {
		this.memocd = memocd;
	}

	public void setProcur(String procur) {
		this.procur = procur;
	}

	public void setSdate(String sdate) {
		this.sdate = sdate;
	}

	public void setEdate(String edate) {
		this.edate = edate;
	}

	public void setPageno(String pageno) {
		this.pageno = pageno;
	}

	public String getAlias() {
		return alias;
	}

	public String getPageno() {
		return pageno;
	}
}
