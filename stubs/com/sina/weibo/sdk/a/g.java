// Stand-in for the Weibo SDK: the web authorization dialog's page client; the redirect URL ends the authorization.
package com.sina.weibo.sdk.a;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class g extends WebViewClient {

	private final e dialog;

	g(e dialog) {
		this.dialog = dialog;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (dialog.authInfo != null && url.startsWith(dialog.authInfo.redirectUrl)) {
			dialog.handleRedirect(url);
			dialog.dismiss();
			return true;
		}
		return false;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		if (!dialog.detached && dialog.loadingDialog != null)
			dialog.loadingDialog.show();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		if (dialog.loadingDialog != null && dialog.loadingDialog.isShowing())
			dialog.loadingDialog.dismiss();
		if (dialog.webView != null)
			dialog.webView.setVisibility(View.VISIBLE);
	}
}
