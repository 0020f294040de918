/*
 * Full-screen WebView that opens the survey page for the current member and sends an extra request
 * header. The page URL comes from a format string whose host can be replaced through a system
 * property.
 */
package com.draneza.joydraw.ui.survey;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.draneza.joydraw.api.AppSession;
import com.draneza.joydraw.data.UserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 有奖调查入口
 * 
 */
public class SurveyActivity extends Activity {

	private WebView webView;
	/**
	 * The %d takes the member id, so for member 123 the query ends with memberId=123. The host
	 * falls back to the built-in default when the joydraw.host property is unset.
	 */
	final String surveyUrl = "http://" + System.getProperty("joydraw.host", "survey.example/cj")
			+ "/gift/survey.action?surveyId=50&memberId=%d";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window feature requests made
		// after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		webView = new WebView(this);
		setContentView(webView);
		webView.setLayoutParams(new FrameLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		WebSettings webSettings = webView.getSettings();
		// A wide viewport with overview mode off and an initial scale of 100 renders the page at
		// full size rather than zoomed out to fit; zoom stays allowed, but the built-in controls
		// are hidden.
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(false);
		webSettings.setBuiltInZoomControls(false);
		webSettings.setSupportZoom(true);
		webView.setInitialScale(100);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setLayoutAlgorithm(LayoutAlgorithm.NARROW_COLUMNS);
		// With no member signed in the page gets memberId 0.
		UserInfo user = AppSession.getInstance().getUser();
		String url = String.format(surveyUrl, user == null ? 0 : user.getMemberId());
		Map extraHeaders = new HashMap();
		// The info header is attached to this first load request only.
		extraHeaders.put("info", "FromAndroid");
		webView.loadUrl(url, extraHeaders);  
		webView.setWebViewClient(new SurveyWebViewClient(this));
	}
}
