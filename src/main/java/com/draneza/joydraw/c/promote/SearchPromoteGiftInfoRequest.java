/*
 * Builds a paged request with no member id: pageNo and pageSize from the constructor go into the
 * base map from createRequestParams, and buildSignedQuery renders the request string.
 */
package com.draneza.joydraw.c.promote;

import com.draneza.joydraw.net.RequestSigner;
import com.draneza.joydraw.api.base.ApiRequest;

import java.util.Map;

public class SearchPromoteGiftInfoRequest implements ApiRequest
{
    Integer pageNo;
    Integer pageSize;
    public SearchPromoteGiftInfoRequest(Integer pageNo, Integer pageSize)
    {
        super();
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public String getMethodName()
    {
      return "com.mobile.zjboc.cj.promote.PromoteService.mobileSearchPromoteGiftInfo";
    }

    public Map addParams(Map params)
    {
        // Values are put unchecked, so zero or negative page values go into the map as given, and
        // a null goes in as the text null.
        params.put("pageNo", "" + pageNo);
        params.put("pageSize", "" + pageSize);

        return params;
    }

    @Override
    public String getRequestString()
    {
        return RequestSigner.buildSignedQuery(addParams(RequestSigner.createRequestParams(getMethodName())));
    }

}
