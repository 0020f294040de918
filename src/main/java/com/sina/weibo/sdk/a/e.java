/*
 * Dialog that loads a URL in a WebView inside a padded container, with a close image over the
 * container's top-left corner. onCreate builds the root layout, a ProgressDialog, the web view and
 * then the close button; the button's position is computed from the container's layout params, so
 * that order must hold. handleRedirect turns a response URL into a Bundle and hands listener
 * either that bundle or an error.
 */
package com.sina.weibo.sdk.a;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class e extends Dialog {

	private static int THEME = android.R.style.Theme_Translucent_NoTitleBar;
	private String url;
	d listener;
	ProgressDialog loadingDialog; // 显示加载页面
	private RelativeLayout rootLayout;
	WebView webView;
	private RelativeLayout webContainer;
	private Context context;
	b_2 authInfo;
	boolean detached = false;

	public e(Context context, String url, d listener,
					  b_2 authInfo)
	{
		super(context, THEME);
		this.url = url;
		this.listener = listener;
		this.context = context;
		this.authInfo = authInfo;
	}
	
	private void setupRootLayout() {
		// Window features must be requested before any content is added, so this call comes before
		// addContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFeatureDrawableAlpha(Window.FEATURE_OPTIONS_PANEL, 0);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		rootLayout = new RelativeLayout(getContext());
		rootLayout.setBackgroundColor(Color.TRANSPARENT);
		addContentView(rootLayout, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
	}

	final void handleRedirect(String responseUrl) {
		Bundle bundle = com.sina.weibo.sdk.c.g.a(responseUrl);
		String error = bundle.getString("error");
		String errorCode = bundle.getString("error_code");
		String errorDescription = bundle.getString("error_description");
		// Success means neither error nor error_code is present; an error description alone still
		// counts as success.
		if (error == null && errorCode == null) {
			listener.a(bundle);
		} else {
			listener.a(new com.sina.weibo.sdk.b.a_2(errorCode, error,
					errorDescription));
		}
	}

	private void initProgressDialog() {
		loadingDialog = new ProgressDialog(getContext());
		loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		loadingDialog.setMessage(com.sina.weibo.sdk.c.d.a(context, 1));

	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView() {
		webContainer = new RelativeLayout(getContext());
		webView = new WebView(getContext());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSavePassword(false);
		webView.setWebViewClient(new g(this));
		webView.requestFocus();
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		webView.setVisibility(View.INVISIBLE);
		com.sina.weibo.sdk.c.c.a(context, url);
		webView.loadUrl(url);
		RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
		// 10 dp of margin around the web view, e.g. 20 px at density 2.
		int margin = (int) (dm.density * 10);
		params.setMargins(margin, margin, margin, margin);
		Drawable draw = com.sina.weibo.sdk.c.d.c(context, 1);

		webContainer.setBackgroundDrawable(draw);
		webContainer.addView(webView, params);

		webContainer.setGravity(Gravity.CENTER);
		// Half the close image's width plus one, so the container leaves room for the image to
		// hang over its corner; an image 40 px wide gives 21 px.
		int padding = com.sina.weibo.sdk.c.d.b(context, 2).getIntrinsicWidth() / 2 + 1;
		// The top margin is 25 dp, e.g. 50 px at density 2.
		containerParams.setMargins(padding, (int) (dm.density * 25), padding, padding);

		rootLayout.addView(webContainer, containerParams);

	}

	private void initCloseButton() {
		ImageView btnClose = new ImageView(context);
		Drawable closeDrawable = com.sina.weibo.sdk.c.d.b(context, 2);
		btnClose.setImageDrawable(closeDrawable);
		btnClose.setOnClickListener(new f(this));
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		RelativeLayout.LayoutParams containerParams = (RelativeLayout.LayoutParams) webContainer
				.getLayoutParams();
		// Places the close image roughly centered on the container's corner, shifted 5 px inward:
		// a 21 px left margin and a 40 px image give 21 - 20 + 5 = 6.
		params.leftMargin = containerParams.leftMargin - closeDrawable.getIntrinsicWidth() / 2 + 5;
		// The top works the same way: a 50 px margin and an image 40 px tall give 50 - 20 + 5 =
		// 35.
		params.topMargin = containerParams.topMargin - closeDrawable.getIntrinsicHeight() / 2 + 5;
		rootLayout.addView(btnClose, params);
	}

	@Override
	public void dismiss() {
		// After detach, the window is gone and the web view has been destroyed, so dismissing is
		// skipped.
		if (detached) {
			return;
		}

		// Closes the progress dialog as well, so it does not stay open after this one.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}

		super.dismiss();
	}

	@Override
	public void onAttachedToWindow() {
		detached = false;
		super.onAttachedToWindow();
	}

	@Override
	public void onBackPressed() {
		// The default back handling runs first; then listener.a() is called, if a listener was
		// given.
		super.onBackPressed();
		if (listener != null) {
			listener.a();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupRootLayout();
		initProgressDialog();
		initWebView();
		initCloseButton();
	}

	@Override
	public void onDetachedFromWindow() {
		if (webView != null) {
			// Removed from its parent before destroy, then set to null so a second detach skips
			// this block.
			webContainer.removeView(webView);
			webView.stopLoading();
			webView.removeAllViews();
			webView.destroy();
			webView = null;
		}
		detached = true;
		super.onDetachedFromWindow();
	}

}
