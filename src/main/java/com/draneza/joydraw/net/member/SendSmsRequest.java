/*
 * Builds the signed query that asks the server to send an SMS: buildRequest takes the base map
 * from RequestSigner, fillParams adds the user details and smsType, and buildSignedQuery signs the
 * map.
 */
package com.draneza.joydraw.net.member;

import com.draneza.joydraw.net.RequestSigner;
import com.draneza.joydraw.net.api.ApiRequest;

import java.util.Map;

public class SendSmsRequest implements ApiRequest {

	String userName;
	String userCardNo;
	String realName;
	Integer smsType;

	public SendSmsRequest( String userName, String userCardNo,String realName,Integer smsType) {
		super();
		this.userName = userName;
		this.userCardNo = userCardNo;
		this.realName = realName;
		this.smsType = smsType;
	}



	public String getApiName() {
		return "com.mobile.zjboc.cj.member.MemberInfoService.mobileSendSms";
	}
	
	public Map fillParams(Map params){
		// userName is the only optional field and is omitted when null; the card number, real name
		// and smsType are always sent, nulls as "null".
		if(userName!=null){
			params.put("userName", ""+userName);
		}
		params.put("userCardNo", ""+userCardNo);
		params.put("realName", ""+realName);
		params.put("smsType", ""+smsType);
		return params;
	}

	@Override
	public String buildRequest() {
		Map params = RequestSigner.createRequestParams(getApiName());
		params = fillParams(params);
		return RequestSigner.buildSignedQuery(params);
	}
	
}
