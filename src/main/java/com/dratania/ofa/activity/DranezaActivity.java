/*
 * Base activity for the app's screens. onCreate registers a receiver that finishes the activity on
 * the finish broadcast, passes itself to a CallbackRegistry, creates a loading dialog, and then
 * runs a fixed chain of initialization hooks. Subclasses must implement initData and initView; the
 * other hooks are empty. onDestroy unregisters the receiver.
 */
package com.dratania.ofa.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.WindowManager;

import com.dratania.ofa.ui.LoadingDialog;

public abstract class DranezaActivity extends FragmentActivity implements
		InitSteps, Listener {

	/**
	 * 活动生命周期回调注册表
	 */
	private CallbackRegistry callbackRegistry = new CallbackRegistry();

	private Dialog dialog;

	/**
	 * 页面初始化，在onCreate方法最后调用
	 */
	private void initPage(Bundle savedInstanceState) {
		// Order is intent, prepare, data, view, data loaded, load complete, after init, so
		// initView can use fields set in initData.
		onIntentReady(savedInstanceState, getIntent());
		onPrepare();
		initData();
		initView();
		onDataLoaded();
		onLoadComplete();
		onAfterInit();
	}

	/**
	 * receiver that finishes this activity when the finish broadcast arrives
	 */
	protected BroadcastReceiver finishReceiver = new FinishReceiver(this);

	public void onIntentReady(Bundle savedInstanceState, Intent intent) {

	}

	public void onDataLoaded() {
	}

	@Deprecated
	public void onPrepare() {
	}

	public void onAfterInit() {
	}

	public void onLoadComplete() {
	}

	protected Dialog createDialog() {
		return new LoadingDialog(this);
	}

	/**
	 * create the filter for the finish broadcast of this package
	 */
	private IntentFilter createFinishFilter() {
		IntentFilter filter = new IntentFilter();
		// The filter matches the finish_activity action and also lists the package name as a
		// category; priority 1000 only affects ordered broadcasts.
		filter.addCategory(this.getPackageName());
		filter.addAction("finish_activity");
		filter.setPriority(1000);
		return filter;
	}

	@Override
	public final WindowManager getWindowManager() {
		return (WindowManager) getSystemService(Context.WINDOW_SERVICE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// register the finish broadcast receiver
		this.registerReceiver(finishReceiver, createFinishFilter());
		callbackRegistry.setListener(this);
		// Subclasses may override createDialog; it runs before any init hook.
		dialog = createDialog();
		initPage(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registerReceiver call in onCreate, tying the receiver to this activity's
		// lifetime.
		this.unregisterReceiver(finishReceiver);
	}

}
