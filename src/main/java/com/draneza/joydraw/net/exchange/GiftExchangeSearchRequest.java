/*
 * Builds the signed query for a paged search of a member's gift exchanges: base map from
 * RequestSigner, then memberId, pageNo and pageSize added as strings by fillParams, then signing.
 */
package com.draneza.joydraw.net.exchange;

import com.draneza.joydraw.net.RequestSigner;
import com.draneza.joydraw.net.api.ApiRequest;

import java.util.Map;

public class GiftExchangeSearchRequest implements ApiRequest {

	Integer memberId;
	Integer pageNo;
	Integer pageSize;

	public GiftExchangeSearchRequest(Integer memberId, Integer pageNo, Integer pageSize) {
		super();
		this.memberId = memberId;
		this.pageNo = pageNo;
		this.pageSize = pageSize;
	}

	public String getApiName() {
		return "com.mobile.zjboc.cj.gift.GiftExchangeInfoService.mobileSearchGiftExchangeInfo";
	}


	public Map fillParams(Map params) {
		params.put("memberId", "" + memberId);
		// No default paging values are filled in; whatever the caller passed, including null as
		// "null", is sent.
		params.put("pageNo", "" + pageNo);
		params.put("pageSize", "" + pageSize);
		return params;
	}

	@Override
	public String buildRequest() {
		Map params = RequestSigner.createRequestParams(getApiName());
		params = fillParams(params);
		return RequestSigner.buildSignedQuery(params);
	}
}
