/*
 * Outcome of an authorized login: a success bean, a server Error, or a thrown failure.
 */
package com.draneza.joydraw.user.utils.core.oauth;

import com.welmenix.draneza.sdk.api.bean.ResponseBean;

/**
 * 授权登录结果
 */
public interface ResponseCallback {

	void onSuccess(ResponseBean response);

	void onError(Error error);

	void onFailure(Throwable t);
}
