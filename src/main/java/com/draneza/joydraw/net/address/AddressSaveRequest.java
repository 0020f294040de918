/*
 * Builds the signed query for saving a member's postal address: buildRequest takes the base map
 * from RequestSigner, fillParams adds the address fields as strings, and buildSignedQuery signs
 * the map. addressId is the only field left out when it is null, so the same request can be sent
 * with or without it.
 */
package com.draneza.joydraw.net.address;

import com.draneza.joydraw.net.RequestSigner;
import com.draneza.joydraw.net.api.ApiRequest;

import java.util.Map;

public class AddressSaveRequest implements ApiRequest {

	Integer addressId;
	Integer memberId;
	String address;
	String phone;
	String zipcode;
	String contact;
	Integer defaultSign;

	public AddressSaveRequest(Integer addressId, Integer memberId, String address, String phone, String zipcode, String contact,
			Integer defaultSign) {
		super();
		this.addressId = addressId;
		this.memberId = memberId;
		this.address = address;
		this.phone = phone;
		this.zipcode = zipcode;
		this.contact = contact;
		this.defaultSign = defaultSign;
	}

	public String getApiName() {
		return "com.mobile.zjboc.cj.member.AddressInfoService.mobileSave";
	}

	public Map fillParams(Map params) {
		// With addressId null the key is absent from the map, while a null in any other field
		// arrives as the text "null".
		if (addressId != null) {
			params.put("addressId", "" + addressId);
		}
		params.put("memberId", "" + memberId);
		params.put("address", "" + address);
		params.put("phone", "" + phone);
		params.put("zipcode", "" + zipcode);
		params.put("contact", "" + contact);
		// defaultSign is concatenated like the rest, so an Integer 1 is sent as "1".
		params.put("defaultSign", "" + defaultSign);
		return params;
	}

	@Override
	public String buildRequest() {
		Map params = RequestSigner.createRequestParams(getApiName());
		params = fillParams(params);
		return RequestSigner.buildSignedQuery(params);
	}
}
