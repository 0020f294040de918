/*
 * Shows the page named by the "registerUrl" extra in a full-screen WebView with JavaScript on and
 * zoom off. UrlOverrideWebViewClient is given this activity. Back drops the login and closes the
 * screen.
 */
package com.draneza.joydraw.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.welmenix.draneza.sdk.DRANEZAPayApi;
import com.draneza.joydraw.MyApplication;
import com.draneza.joydraw.R;
import com.draneza.joydraw.api.AppSession;
import com.draneza.joydraw.user.config.ServerUrls;

public class WebviewActivity extends Activity {
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_webview);
		// The URL comes only from the launching intent's extras, which must be present.
		String registerUrl=getIntent().getExtras().getString("registerUrl");
		webView = (WebView) findViewById(R.id.webview);
		webView.setVisibility(View.VISIBLE);
		webView.setWebViewClient(new UrlOverrideWebViewClient(this));
		WebSettings webSettings = webView.getSettings();
		webSettings.setUseWideViewPort(true);//设置webview推荐使用的窗口，使html界面自适应屏幕  
		// A wide viewport with overview mode off and an initial scale of 100 shows the page at 100
		// percent instead of zoomed out to fit the screen.
		webSettings.setLoadWithOverviewMode(false);
		webSettings.setBuiltInZoomControls(false);  
		webSettings.setSupportZoom(false);
		webView.setInitialScale(100);
		
		webSettings.setJavaScriptEnabled(true);
		webView.loadUrl(registerUrl);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			// Back drops the session user and the stored login, matching
			// HubActivity.clearLoginData, before closing.
			AppSession.getInstance().setUser(null);
			MyApplication.userId = "";
			MyApplication.accessToken = "";
			MyApplication.refreshToken = "";
			MyApplication.userName = "";
			DRANEZAPayApi.getInstance(this, ServerUrls.clientId,ServerUrls.clientSecret).delOAuthorize(this);
			
			finish();
		}
		// true is returned for every key, so no key reaches the default Activity handling.
		return true;
	}
	
}
