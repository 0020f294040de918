/*
 * Global configuration holding the screen size in pixels, which MyApplication fills in at startup,
 * and service URLs derived from the shared EnvConfig host.
 */
package com.draneza.joydraw.api;

/**
 * 配置类
 */
public class AppConfig implements ApiEndpoints {

    public static float screenWidth = 0;
    public static float screenHeight = 0;

    public final static String baseUrl = "http://" + environment.getHost();
    public final static String jsonInvokeUrl = baseUrl + "/invoke" + "/json";
    public final static String htmlUrl = htmlBaseUrl;
    public final static String invokeUrl = "http://"+ environment.getHost() + "/invoke";

}
