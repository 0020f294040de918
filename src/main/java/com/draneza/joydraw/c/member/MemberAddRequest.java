/*
 * Collects registration data at construction and writes it into the base parameter map before
 * buildSignedQuery makes the request string. The shorter constructor covers the common fields; the
 * longer one delegates to it and then sets itemIdAtPosition. currentIp and loginType are fixed at
 * an empty string and 1.
 */
package com.draneza.joydraw.c.member;

import com.draneza.joydraw.net.RequestSigner;
import com.draneza.joydraw.api.base.ApiRequest;

import java.util.Map;

public class MemberAddRequest implements ApiRequest
{
    String userName;
    String password;
    String realName;
    String userCardNo;
    String currentIp;
    String validCode;
    Integer loginType;
    String inviteCode;
    /**
     * Stays 0 unless the longer constructor supplies it; 0 or a negative value means the key is
     * not sent.
     */
    private long itemIdAtPosition;

    public MemberAddRequest(String userName, String password, String realName, String userCardNo, String validCode, String inviteCode)
    {
        super();
        this.userName = userName;
        this.password = password;
        this.realName = realName;
        this.userCardNo = userCardNo;
        this.currentIp = "";
        this.validCode = validCode;

        this.loginType = 1;

        this.inviteCode = inviteCode;
    }
    
    public MemberAddRequest(String userName, String password, String realName, String userCardNo, String validCode,
            String inviteCode,long itemId)
    {
        this(userName, password, realName, userCardNo, validCode, inviteCode);
        this.itemIdAtPosition = itemId;
    }

    public String getMethodName()
    {
        return "com.mobile.zjboc.cj.gift.MobileMergeService.mobileAddMemberNew";
    }

    public Map addParams(Map params)
    {
        params.put("userName", "" + userName);
        params.put("password", "" + password);
        params.put("realName", "" + realName);
        params.put("userCardNo", "" + userCardNo);
        params.put("currentIp", "" + currentIp);
        params.put("validCode", "" + validCode);
        params.put("loginType", "" + loginType);
        // inviteCode is the only string field left out when null; a null in any other string field
        // is sent as the text null.
        if (inviteCode != null) {
            params.put("inviteCode", "" + inviteCode);
        }
        // For example, itemId 5 adds itemIdAtPosition=5, while 0 or -1 adds nothing.
        if(itemIdAtPosition > 0){
            params.put("itemIdAtPosition", "" + itemIdAtPosition);
        }
        return params;
    }

    @Override
    public String getRequestString()
    {
        return RequestSigner.buildSignedQuery(addParams(RequestSigner.createRequestParams(getMethodName())));
    }

}
