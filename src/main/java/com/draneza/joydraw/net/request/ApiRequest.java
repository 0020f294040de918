/*
 * Lets implementations supply buildQuery; buildRequest returns it unchanged for sending.
 */
package com.draneza.joydraw.net.request;

/**
 * 接口请求，签名请求串由 buildQuery 生成
 */
public interface ApiRequest extends com.draneza.joydraw.net.api.ApiRequest {

	String buildQuery();

	default String buildRequest() {
		return buildQuery();
	}
}
