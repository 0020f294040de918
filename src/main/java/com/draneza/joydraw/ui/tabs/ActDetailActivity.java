/*
 * Shows the coupon detail layout, with no data binding or behavior beyond inflating the view.
 */
package com.draneza.joydraw.ui.tabs;

import android.app.Activity;
import android.os.Bundle;

import com.draneza.joydraw.R;

/**
 * 优惠券详细界面
 * 
 */
public class ActDetailActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_coupondetail);
	}
}
