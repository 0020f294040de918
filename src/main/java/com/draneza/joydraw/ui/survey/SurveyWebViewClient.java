/*
 * Keeps every link followed in the survey page inside the same WebView by loading it there and
 * reporting the load as handled.
 */
package com.draneza.joydraw.ui.survey;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class SurveyWebViewClient extends WebViewClient {
    final SurveyActivity activity;

    SurveyWebViewClient(final SurveyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webview, String url) {
        // Survey links stay inside this WebView.
        webview.loadUrl(url);
        return true;
    }
}
