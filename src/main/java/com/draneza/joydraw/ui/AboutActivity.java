/*
 * Shows the about screen by passing its layout and title text to TitleBar.attachTo.
 */
package com.draneza.joydraw.ui;

import android.app.Activity;
import android.os.Bundle;

import com.draneza.joydraw.R;

public class AboutActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TitleBar.attachTo(this, R.layout.activity_about, "关于我们");
	}
}
