package com.draneza.joydraw.ui.tabs.account;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.draneza.joydraw.user.config.UrlConfig;
import com.draneza.joydraw.util.AppUtils;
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
		// A page of the registration site adds the "android" interface again, then loads in this
		// same WebView; any other site opens in the browser, without that interface. Returning true
		// stops WebView from also loading it.
		if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(UrlConfig.REGISTER_URL).getHost())) {
			AppUtils.openUrl(url, activity);
			return true;
		}
		activity.webView.addJavascriptInterface(new WebAppInterface(activity), "android");
		LogManager.debug(RegisterBoccActivity.TAG, "url: " + url);
		activity.webView.loadUrl(url);
		return true;
	}
}
