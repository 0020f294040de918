/*
 * Hostname verifier that logs the requested hostname next to the peer host reported by the SSL
 * session. It then returns whatever the platform default verifier decides, so it adds logging
 * without changing the outcome.
 */
package com.draneza.joydraw.net;

import android.util.Log;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class LoggingHostnameVerifier implements HostnameVerifier {
    @Override
    public boolean verify(String hostname, SSLSession sslSession) {
        Log.d(HttpsHelper.TAG, "hostname=" + hostname + ",PeerHost= " + sslSession.getPeerHost());
        // 按系统默认规则校验主机名
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession);
    }
}
