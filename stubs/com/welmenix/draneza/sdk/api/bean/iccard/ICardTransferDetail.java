// Stand-in for the bank open-platform SDK: an IC card's transfers.
package com.welmenix.draneza.sdk.api.bean.iccard;

import java.util.ArrayList;
import java.util.List;
import com.welmenix.draneza.sdk.api.bean.ResponseBean;

public class ICardTransferDetail extends ResponseBean {

	private String pageno;
	private int recunt;
	private List cardList = new ArrayList();

	public ICardTransferDetail(String pageno) {
		this.pageno = pageno;
	}

	public String getPageno() {
		return pageno;
	}

	public int getRecunt() {
		return recunt;
	}

	public List getCardList() {
		return cardList;
	}
}
