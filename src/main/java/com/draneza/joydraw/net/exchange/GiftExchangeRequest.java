/*
 * Builds the signed query for exchanging a gift: buildRequest gets the base map from
 * RequestSigner, fillParams adds the member, an optional delivery address and the exchange id, and
 * buildSignedQuery produces the final text.
 */
package com.draneza.joydraw.net.exchange;

import com.draneza.joydraw.net.RequestSigner;
import com.draneza.joydraw.net.api.ApiRequest;

import java.util.Map;

public class GiftExchangeRequest implements ApiRequest {

	Integer memberId;
	Integer addressId;
	long exchangeId;

	public GiftExchangeRequest(Integer memberId, Integer addressId, long exchangeId) {
		super();
		this.memberId = memberId;
		this.addressId = addressId;
		this.exchangeId = exchangeId;
	}

	public String getApiName() {
		return "com.mobile.zjboc.cj.gift.GiftExchangeInfoService.mobileExchangeGift";
	}


	public Map fillParams(Map params) {
		params.put("memberId", "" + memberId);
		// A null addressId leaves the key out; exchangeId is a primitive long and always present,
		// so 42L becomes "42".
		if (addressId != null) {
			params.put("addressId", "" + addressId);
		}
		params.put("exchangeId", "" + exchangeId);
		return params;
	}

	@Override
	public String buildRequest() {
		Map params = RequestSigner.createRequestParams(getApiName());
		params = fillParams(params);
		return RequestSigner.buildSignedQuery(params);
	}
}
