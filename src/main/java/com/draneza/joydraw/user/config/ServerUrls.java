/*
 * Holds the bank open platform's client credentials and the endpoint URLs derived from one base
 * address.
 */
package com.draneza.joydraw.user.config;

/**
 * 开放平台（银行端）地址与应用凭证。地址取自 joydraw.bank.url / joydraw.bank.port 设置
 */
public class ServerUrls {

	public static String clientId = "YOUR_CLIENT_ID";
	public static String clientSecret = "YOUR_CLIENT_SECRET";

	/**
	 * Both system properties are read once, when the class loads. Later changes have no effect on
	 * this or on the URLs built from it.
	 */
	public static final String baseUrl = System.getProperty("joydraw.bank.url", "https://openapi.boc.cn")
			+ ":" + Integer.getInteger("joydraw.bank.port", 443);

	/** 获取登录随机数 */
	public static final String OAUTH_RANDOM = baseUrl + "/bank/oauth/random";
	/** 密码登录 */
	public static final String OAUTH_LOGIN = baseUrl + "/bank/oauth/login";
	/** 用户信息 */
	public static final String USER_INFO = baseUrl + "/bank/userinfo";
}
