/*
 * Sends a user name and password given at construction, plus fixed currentIp and loginType values,
 * as parameters of one request string built by buildSignedQuery.
 */
package com.draneza.joydraw.c.member;

import com.draneza.joydraw.net.RequestSigner;
import com.draneza.joydraw.api.base.ApiRequest;

import java.util.Map;

public class LoginAndActionRequest implements ApiRequest
{
    String userName;
    String password;
    String currentIp;

    Integer loginType;

    public LoginAndActionRequest(String userName, String password)
    {
        super();
        this.userName = userName;
        this.password = password;
        this.currentIp = "";

        // loginType is fixed at 1; the class offers no way to pass another value.
        this.loginType = 1;
    }

    public String getMethodName()
    {
        return "com.mobile.zjboc.cj.gift.MobileMergeService.mobileLoginAndExecuteMemberAction";
    }

    public Map addParams(Map params)
    {
        // String concatenation turns a null user name or password into the text null rather than
        // leaving the key out.
        params.put("userName", "" + userName);
        params.put("password", "" + password);
        params.put("currentIp", "" + currentIp);
        params.put("loginType", "" + loginType);
        return params;
    }

    @Override
    public String getRequestString()
    {
        return RequestSigner.buildSignedQuery(addParams(RequestSigner.createRequestParams(getMethodName())));
    }

}
