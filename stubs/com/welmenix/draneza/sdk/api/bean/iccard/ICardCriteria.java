// Stand-in for the bank open-platform SDK: the card and the range of an IC card query.
package com.welmenix.draneza.sdk.api.bean.iccard;

public class ICardCriteria {

	private final String cardId;
	private String sdate;
	private String edate;
	private String pageno;
	private String pagesize;

	public ICardCriteria(String cardId) {
		this.cardId = cardId;
	}

	public ICardCriteria(String cardId, String sdate, String edate, String pageno, String pagesize) {
		this.cardId = cardId;
		this.sdate = sdate;
		this.edate = edate;
		this.pageno = pageno;
		this.pagesize = pagesize;
	}

	public String getCardId() {
		return cardId;
	}

	public String getPageno() {
		return pageno;
	}
}
