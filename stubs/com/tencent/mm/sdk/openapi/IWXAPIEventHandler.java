// Stand-in for the WeChat SDK: receives the requests and answers that come back from the WeChat app.
package com.tencent.mm.sdk.openapi;

public interface IWXAPIEventHandler {

	void onReq(BaseReq req);

	void onResp(BaseResp resp);
}
