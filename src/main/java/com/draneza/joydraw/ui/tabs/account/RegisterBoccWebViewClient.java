package com.draneza.joydraw.ui.tabs.account;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dratania.ofa.log.LogManager;

class RegisterBoccWebViewClient extends WebViewClient {
	final RegisterBoccActivity activity;

	RegisterBoccWebViewClient(RegisterBoccActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		// The progress bar stays hidden from the first finished page onward.
		activity.progressBar.setVisibility(View.GONE);
		super.onPageFinished(view, url);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Adds the "android" interface again on every navigation, then loads the URL in this same
		// WebView. Returning true stops WebView from also loading it.
		activity.webView.addJavascriptInterface(new WebAppInterface(activity), "android");
		LogManager.debug(RegisterBoccActivity.TAG, "url: " + url);
		activity.webView.loadUrl(url);
		return true;
	}
}
