package com.draneza.joydraw.net.activity;

import com.draneza.joydraw.net.RequestSigner;
import com.draneza.joydraw.net.api.ApiRequest;

import java.util.Map;

/**
 * 交易记录查询
 */
public class TradeQueryRequest implements ApiRequest {

	Integer memberId;
	/**
	 * The id of the card picked in the filter spinner, sent under the server's key "timestamp".
	 */
	String cardId;
	String startDate, endDate;
	Integer pageNo;

	public TradeQueryRequest(Integer memberId, String cardId, String startDate, String endDate, Integer pageNo) {
		super();
		this.memberId = memberId;
		this.cardId = cardId;
		this.startDate = startDate;
		this.endDate = endDate;
		this.pageNo = pageNo;
	}

	public TradeQueryRequest(Integer memberId, int pageNo) {
		this(memberId, null, null, null, pageNo);
	}

	public String getApiName() {
		return "com.mobile.zjboc.cj.bank.TradeLogService.mobileFind";
	}

	/**
	 * The card and the dates are sent only when set.
	 */
	public Map fillParams(Map params) {
		params.put("memberId", "" + memberId);
		params.put("pageNo", "" + pageNo);
		if (cardId != null)
			params.put("timestamp", cardId);
		if (startDate != null)
			params.put("startDate", startDate);
		if (endDate != null)
			params.put("endDate", endDate);
		return params;
	}

	@Override
	public String buildRequest() {
		Map params = RequestSigner.createRequestParams(getApiName());
		params = fillParams(params);
		return RequestSigner.buildSignedQuery(params);
	}
}
