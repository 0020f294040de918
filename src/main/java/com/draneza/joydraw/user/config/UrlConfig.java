package com.draneza.joydraw.user.config;

/**
 * 网页地址
 */
public class UrlConfig {

	/** 开放平台注册页 */
	public static final String REGISTER_URL = "http://open.boc.cn/wap/register.php?themeid=1&devicetype=1&clientid="
			+ ServerUrls.clientId;
}
