/*
 * LoginHandler reports each login reply through one of these hooks. The failure hook covers both
 * transport errors and replies that cannot be parsed.
 */
package com.draneza.joydraw.user.utils.core.oauth;

import com.draneza.joydraw.user.utils.core.http.ResponseError;
import com.draneza.joydraw.user.utils.core.oauth.bean.OAuthResponseInfo;

/**
 * 密码登录结果：成功、银行端返回错误（rtnmsg）或请求失败
 */
public interface LoginCallback {

	void onSuccess(OAuthResponseInfo info);

	void onResponseError(ResponseError error);

	void onFailure(Throwable t);
}
