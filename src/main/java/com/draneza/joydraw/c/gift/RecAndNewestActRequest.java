/*
 * Builds the request string for a call that takes no parameters of its own; addParams passes the
 * map from createRequestParams through untouched to buildSignedQuery.
 */
package com.draneza.joydraw.c.gift;

import com.draneza.joydraw.net.RequestSigner;
import com.draneza.joydraw.api.base.ApiRequest;

import java.util.Map;

public class RecAndNewestActRequest implements ApiRequest {

    public String getMethodName() {
        return "com.mobile.zjboc.cj.gift.PublicGiftService.getRecAndNewstAct";
    }

    public Map addParams(Map params) {
        return params;
    }

    @Override
    public String getRequestString() {
         return RequestSigner.buildSignedQuery(
                 addParams(RequestSigner.createRequestParams(getMethodName())));
    }

}
