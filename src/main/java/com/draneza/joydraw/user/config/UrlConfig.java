package com.draneza.joydraw.user.config;

/**
 * 网页地址
 */
public class UrlConfig {

	/** 开放平台注册页；设置了 joydraw.bank.url 时在该地址（见 ServerUrls） */
	public static final String REGISTER_URL = (System.getProperty("joydraw.bank.url") == null ? "http://open.boc.cn"
			: ServerUrls.baseUrl) + "/wap/register.php?themeid=1&devicetype=1&clientid="
			+ ServerUrls.clientId;
}
