/*
 * Builds the shared HTML page URLs from the host of one EnvConfig created with build mode true.
 */
package com.draneza.joydraw.api;

/**
 * 客户端API地址
 */
public interface ApiEndpoints {
    EnvConfig environment = new EnvConfig(true);

    String htmlBaseUrl = "http://" + environment.getHost() + "/html";
    String androidJumpUrl = "https://" + environment.getHost() + "/html/Android_jump.html";
}
