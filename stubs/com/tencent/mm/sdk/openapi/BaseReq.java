// Stand-in for the WeChat SDK: a request to the WeChat app.
package com.tencent.mm.sdk.openapi;

public class BaseReq {

	public String transaction;
}
