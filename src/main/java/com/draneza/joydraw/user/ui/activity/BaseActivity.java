package com.draneza.joydraw.user.ui.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Base screen whose onCreate runs the hooks in order: view, data, listeners, toolbar, content.
 */
public abstract class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
		initData(savedInstanceState);
		initListener();
		setupToolbar();
		loadContent();
	}

	public abstract void initView();

	public abstract void initData(Bundle savedInstanceState);

	public abstract void initListener();

	public abstract void setupToolbar();

	public abstract void loadContent();
}
