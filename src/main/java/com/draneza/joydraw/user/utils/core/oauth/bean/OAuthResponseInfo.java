/*
 * Holds user_id and access_token from a successful login; the fields have getters only, with no
 * setters.
 */
package com.draneza.joydraw.user.utils.core.oauth.bean;

/**
 * 登录成功的返回：银行端用户号与访问令牌
 */
public class OAuthResponseInfo
{
	private String user_id;

	private String access_token;

	public String getUser_id()
	{
		return user_id;
	}

	public String getAccess_token()
	{
		return access_token;
	}
}
