/*
 * Holds only a log tag constant and has no behaviour.
 */
package com.draneza.joydraw.net;

/**
 * HTTPS 相关
 */
public class HttpsHelper {

	public static final String TAG = "HttpsHelper";
}
