/*
 * Click listener that finishes the activity held by a TitleBar; a bar with no activity ignores the
 * click.
 */
package com.draneza.joydraw.ui;

import android.view.View;

/**
 * Back to previous page
 * 
 */
class BackClickListener implements View.OnClickListener {

	final TitleBar titleBar;

	BackClickListener(final TitleBar titleBar) {
		this.titleBar = titleBar;
	}

	@Override
	public void onClick(View v) {
		if (titleBar.activity != null)
			titleBar.activity.finish();
	}

}
