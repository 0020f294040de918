// Stand-in for the bank open-platform SDK: the terms of a wealth product purchase.
package com.welmenix.draneza.sdk.api.bean.cftproduct;

public class CFTProductPrebuyCriteria {

	private String alias;
	private String proid;
	private String chrcde;
	private String makno;
	private String puramt;
	private String isrnew;
	private String cyccnt;
	private String agrhed;
	private String agrpro;

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public void setProid(String proid) {
		this.proid = proid;
	}

	public void setChrcde(String chrcde) {
		this.chrcde = chrcde;
	}

	public void setMakno(String makno) {
		this.makno = makno;
	}

	public void setPuramt(String puramt) {
		this.puramt = puramt;
	}

	public void setIsrnew(String isrnew) {
		this.isrnew = isrnew;
	}

	public void setCyccnt(String cyccnt) {
		this.cyccnt = cyccnt;
	}

	public void setAgrhed(String agrhed) {
		this.agrhed = agrhed;
	}

	public void setAgrpro(String agrpro) {
		this.agrpro = agrpro;
	}
}
