/*
 * Shows the registration web page from UrlConfig.REGISTER_URL in a WebView. initListener sets up
 * the title bar and finds the views. It enables JavaScript, form saving and zoom, exposes a
 * WebAppInterface to the page's scripts under the name "android", and loads the page. A touch
 * listener blocks input while the progress bar is visible. The back key steps back through the
 * page history before leaving the screen.
 */
package com.draneza.joydraw.ui.tabs.account;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.draneza.joydraw.R;
import com.draneza.joydraw.ui.TitleBar;
import com.draneza.joydraw.user.config.UrlConfig;
import com.draneza.joydraw.user.ui.activity.BaseActivity;

public class RegisterBoccActivity extends BaseActivity {
    static final String TAG = RegisterBoccActivity.class.getSimpleName();

    WebView webView;
    ProgressBar progressBar;

    @Override
    public void initView() {
        setContentView(R.layout.activity_registerbocc);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void initListener() {
        TitleBar mTitle = new TitleBar(this);
        mTitle.setText(R.id.title_midtext, getString(R.string.title_register));
        mTitle.setupBackButton();

        webView = (WebView) findViewById(R.id.webview_regboc);
        progressBar = (ProgressBar) findViewById(R.id.pb_regboc);

        // This needs webView to be assigned, which is why it runs after findViewById.
        initWebSettings();
        // The interface is added before loadUrl so that the first loaded page can already call it
        // as window.android.
        webView.addJavascriptInterface(new WebAppInterface(this), "android");
        webView.loadUrl(UrlConfig.REGISTER_URL);

        webView.setOnTouchListener(new RegisterBoccTouchListener(this));

    }

    @Override
    public void setupToolbar() {

    }

    @Override
    public void loadContent() {

    }

    /**
     * Uses webView, so it must run after the view is found. RegisterBoccWebViewClient receives
     * this activity to handle page events.
     */
    protected void initWebSettings() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSaveFormData(true);
        webView.getSettings().setBuiltInZoomControls(true);

        webView.setWebViewClient(new RegisterBoccWebViewClient(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the WebView has no history left, the key falls through to BaseActivity's default
        // handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
