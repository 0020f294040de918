/*
 * Holds a gift id and gift type given at construction and turns them into a request string: the
 * base map from createRequestParams gets both values added as decimal strings, and
 * buildSignedQuery then renders that map.
 */
package com.draneza.joydraw.c.gift;

import com.draneza.joydraw.net.RequestSigner;
import com.draneza.joydraw.api.base.ApiRequest;

import java.util.Map;

/**
 * 礼品详情请求
 */
public class GiftDetailsRequest implements ApiRequest {

	private int giftId;
	private int giftType;

	public GiftDetailsRequest(int giftId, int giftType) {
		this.giftId = giftId;
		this.giftType = giftType;
	}

	public String getMethodName() {
		return "com.mobile.zjboc.cj.gift.GiftInfoService.getGiftDetails";
	}

	public Map addParams(Map params) {
		params.put("giftId", "" + giftId);
		params.put("giftType", "" + giftType);
		return params;
	}

	@Override
	public String getRequestString() {
		 return RequestSigner.buildSignedQuery(
				 addParams(RequestSigner.createRequestParams(getMethodName())));
	}

}
