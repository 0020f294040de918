// Stand-in for the bank open-platform SDK: the wealth products bought.
package com.welmenix.draneza.sdk.api.bean.cftproduct;

import java.util.List;
import com.welmenix.draneza.sdk.api.bean.ResponseBean;

public class CFTProductBuyEdInfo extends ResponseBean {

	private String pageno;
	private String accno;
	private int rcdcnt;
	private List buyEdInfos;

	public CFTProductBuyEdInfo(String pageno, String accno, List buyEdInfos) {
		this.pageno = pageno;
		this.accno = accno;
		this.buyEdInfos = buyEdInfos;
		this.rcdcnt = buyEdInfos.size();
	}

	public String getPageno() {
		return pageno;
	}

	public String getAccno() {
		return accno;
	}

	public int getRcdcnt() {
		return rcdcnt;
	}

	public List getBuyEdInfos() {
		return buyEdInfos;
	}
}
