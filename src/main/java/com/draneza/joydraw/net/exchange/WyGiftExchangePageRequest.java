/*
 * Builds the signed query for a paged listing from the WyGiftExchangeInfoService API: base map
 * from RequestSigner, the member and paging fields added by fillParams, then buildSignedQuery.
 */
package com.draneza.joydraw.net.exchange;

import com.draneza.joydraw.net.RequestSigner;
import com.draneza.joydraw.net.api.ApiRequest;

import java.util.Map;

public class WyGiftExchangePageRequest implements ApiRequest {

	Integer memberId;
	Integer pageNo;
	Integer pageSize;

	public WyGiftExchangePageRequest(Integer memberId, Integer pageNo, Integer pageSize) {
		super();
		this.memberId = memberId;
		this.pageNo = pageNo;
		this.pageSize = pageSize;
	}

	public String getApiName() {
		return "com.mobile.zjboc.cj.gift.WyGiftExchangeInfoService.mobileFindPage";
	}

	public Map fillParams(Map params) {
		params.put("memberId", "" + memberId);
		params.put("pageNo", "" + pageNo);
		params.put("pageSize", "" + pageSize);
		return params;
	}

	@Override
	public String buildRequest() {
		// Unlike the otherwise identical GiftExchangeSearchRequest, the base map here is created
		// with the extra argument 2.
		Map params = RequestSigner.createRequestParams(getApiName(), 2);
		params = fillParams(params);
		return RequestSigner.buildSignedQuery(params);
	}
}
