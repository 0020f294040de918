/*
 * Keeps every link navigation inside the same WebView by loading the URL there and returning true,
 * so the system does not handle the URL itself.
 */
package com.draneza.joydraw.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class UrlOverrideWebViewClient extends WebViewClient {
    final WebviewActivity activity;

    UrlOverrideWebViewClient(final WebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webview, String url) {
        webview.loadUrl(url);
        return true;
    }
}
