/*
 * Builds the signed query for a gift exchange through the WyGiftExchangeInfoService API:
 * buildRequest takes the base map from RequestSigner, fillParams adds the member, an optional
 * address, the exchange id, an empty currentIp and an isEntity flag, and buildSignedQuery signs
 * the map.
 */
package com.draneza.joydraw.net.exchange;

import com.draneza.joydraw.net.RequestSigner;
import com.draneza.joydraw.net.api.ApiRequest;

import java.util.Map;

public class WyGiftExchangeRequest implements ApiRequest {

	int memberId;
	Integer addressId;
	long exchangeId;
	boolean isEntity;

	public WyGiftExchangeRequest(int memberId, Integer addressId, long exchangeId, boolean isEntity) {
		super();
		this.memberId = memberId;
		this.addressId = addressId;
		this.exchangeId = exchangeId;
		this.isEntity = isEntity;
	}

	public String getApiName() {
		return "com.mobile.zjboc.cj.gift.WyGiftExchangeInfoService.newExchangeGift";
	}


	public Map fillParams(Map params) {
		// memberId is a primitive int here, so unlike the Integer-based requests it can never be
		// sent as "null".
		params.put("memberId", ""+memberId);
		if (addressId != null) {
			params.put("addressId", "" + addressId);
		}
		params.put("exchangeId", ""+exchangeId);
		// currentIp is always sent as an empty string, and isEntity is written out as "true" or
		// "false".
		params.put("currentIp", "");
		params.put("isEntity", isEntity?"true":"false");
		return params;
	}

	@Override
	public String buildRequest() {
		Map params = RequestSigner.createRequestParams(getApiName());
		params = fillParams(params);
		return RequestSigner.buildSignedQuery(params);
	}
}
