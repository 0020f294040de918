/*
 * Click handler for one FAQ row header that flips its answer between shown and gone and plays the
 * matching arrow rotation. The views and animations are supplied per row, so each row toggles on
 * its own.
 */
package com.draneza.joydraw.ui.settings;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

class FaqToggleListener implements OnClickListener {
	private final TextView detailView;
	private final ImageView arrowView;
	private final Animation expandAnimation;
	private final Animation collapseAnimation;
	final FAQActivity activity;

	FaqToggleListener(FAQActivity faqActivity, TextView detail, ImageView arrow,
			Animation expand, Animation collapse) {
		this.activity = faqActivity;
		this.detailView = detail;
		this.arrowView = arrow;
		this.expandAnimation = expand;
		this.collapseAnimation = collapse;
	}

	@Override
	public void onClick(View v) {
		// Any state other than VISIBLE, including the initial GONE, counts as collapsed, so the
		// first click expands.
		if (detailView.getVisibility() != View.VISIBLE) {
			arrowView.startAnimation(expandAnimation);
			detailView.setVisibility(View.VISIBLE);
		} else {
			arrowView.startAnimation(collapseAnimation);
			detailView.setVisibility(View.GONE);
		}
	}
}
