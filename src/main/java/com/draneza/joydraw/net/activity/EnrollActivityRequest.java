/*
 * Builds the signed query string for enrolling a member in an activity: buildRequest takes the
 * base parameter map from RequestSigner for this API name, fillParams adds member, activity and
 * optional enrolment-content entries, and buildSignedQuery turns the finished map into request
 * text.
 */
package com.draneza.joydraw.net.activity;

import com.draneza.joydraw.net.RequestSigner;
import com.draneza.joydraw.net.api.ApiRequest;

import java.util.Map;

public class EnrollActivityRequest implements ApiRequest {

	Integer memberId;
	Integer actId;
	String enrollContent;

	public EnrollActivityRequest(Integer memberId, Integer actId, String enrollContent) {
		super();
		this.memberId = memberId;
		this.actId = actId;
		this.enrollContent = enrollContent;
	}

	public String getApiName() {
		return "com.mobile.zjboc.cj.gift.ActInfoService.executeEnrollAction";
	}


	public Map fillParams(Map params) {
		params.put("memberId", "" + memberId);
		params.put("actId", "" + actId);
		// Enrolment content is left out when null, whereas a null id field still goes in as the
		// text "null" through string concatenation.
		if(enrollContent!=null){
			params.put("enrollContent", "" + enrollContent);
		}
		return params;
	}

	@Override
	public String buildRequest() {
		Map params = RequestSigner.createRequestParams(getApiName());
		params = fillParams(params);
		return RequestSigner.buildSignedQuery(params);
	}
}
