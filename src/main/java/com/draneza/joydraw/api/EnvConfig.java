/*
 * Picks the service host by build mode and derives the JSON endpoint from that host. It also
 * exposes the signing secret, the app key and the parameter name used for the session token.
 */
package com.draneza.joydraw.api;

public class EnvConfig {

	/** 基础URL */
	private String host;

	private String jsonUrl;

	public EnvConfig(boolean buildMode) {
		if (buildMode) {
		    // The joydraw.host system property overrides the host; if it is not set, the built-in
		    // default is used.
		    this.host = System.getProperty("joydraw.host", "www.prod-host.example/cj");
		} else {
			this.host = "test.staging-host.example/cj/";
		}

		this.jsonUrl = "https://" + host + "/invoke/json";
	}

	public final String getJsonUrl() {
		return jsonUrl;
	}

	/**签名使用的密钥key*/
	private final String secret = "YOUR_SECRET";
	public final String getSecret() {
		return secret;
	}

	/** 签名使用的appKey*/
	private final String appKey = "YOUR_APP_KEY";
	public final String getAppKey() {
		return appKey;
	}

	private final String sessionKey = "openApiSessionKey";

	public final String getSessionKeyName()	{
		return sessionKey;
	}
	public final String getHost() {
		return host;
	}
}
