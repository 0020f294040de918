/*
 * Builds the signed query that deletes one of a member's addresses: buildRequest takes the base
 * map from RequestSigner with the argument 2, fillParams adds both ids, and buildSignedQuery signs
 * the map.
 */
package com.draneza.joydraw.net.address;

import com.draneza.joydraw.net.RequestSigner;
import com.draneza.joydraw.net.api.ApiRequest;

import java.util.Map;

public class AddressDeleteRequest implements ApiRequest {

	Integer memberId;
	Integer addressId;

	public AddressDeleteRequest(Integer memberId, Integer addressId) {
		super();
		this.memberId = memberId;
		this.addressId = addressId;
	}

	public String getApiName() {
		return "com.mobile.zjboc.cj.member.AddressInfoService.mobileDelete";
	}

	public Map fillParams(Map params) {
		params.put("memberId", "" + memberId);
		// A null id is still sent, as the text "null", because concatenating with "" always yields
		// a non-null String.
		params.put("addressId", "" + addressId);
		return params;
	}

	@Override
	public String buildRequest() {
		Map params = RequestSigner.createRequestParams(getApiName(), 2);
		params = fillParams(params);
		return RequestSigner.buildSignedQuery(params);
	}
}
