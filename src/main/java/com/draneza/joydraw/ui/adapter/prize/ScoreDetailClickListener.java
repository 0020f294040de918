/*
 * On click, calls Navigator.openLottOrPoint with -1 and an empty string, casting the holder's
 * adapter context to Activity, so the adapter's context must be an Activity.
 */
package com.draneza.joydraw.ui.adapter.prize;

import android.app.Activity;
import android.view.View;

import com.draneza.joydraw.ui.Navigator;

class ScoreDetailClickListener implements View.OnClickListener {
	final ScoreViewHolder holder;

	ScoreDetailClickListener(ScoreViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		Navigator.openLottOrPoint((Activity) holder.adapter.getContext(), -1, "");
	}
}
