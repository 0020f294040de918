/*
 * Adapts the net-layer request contract so implementations supply only getRequestString, which
 * buildRequest returns unchanged.
 */
package com.draneza.joydraw.api.base;

/**
 * 接口请求，签名请求串由 getRequestString 生成
 */
public interface ApiRequest extends com.draneza.joydraw.net.api.ApiRequest {

	String getRequestString();

	default String buildRequest() {
		return getRequestString();
	}
}
