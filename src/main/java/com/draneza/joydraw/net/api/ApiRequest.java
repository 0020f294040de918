/*
 * Base request contract: RequestManager posts whatever signed string buildRequest returns.
 */
package com.draneza.joydraw.net.api;

/**
 * 接口请求：buildRequest 生成签名后的请求串
 */
public interface ApiRequest {

	String buildRequest();
}
