/*
 * Switches the trade screen between its two panels as the radio buttons change. Ids other than
 * radio_bt1 and radio_bt2 leave both panels as they are.
 */
package com.draneza.joydraw.ui.tabs.account;

import android.view.View;
import android.widget.RadioGroup;

import com.draneza.joydraw.R;

class SearchTradeTabListener implements RadioGroup.OnCheckedChangeListener {
	final SearchTradeActivity activity;
	private View layoutBt1;
	private View layoutBt2;

	SearchTradeTabListener(SearchTradeActivity activity) {
		this.activity = activity;
		// The panels are looked up once here, so the activity's layout must already be set when
		// this listener is made, or both fields stay null.
		layoutBt1 = activity.findViewById(R.id.layout_bt1);
		layoutBt2 = activity.findViewById(R.id.layout_bt2);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.radio_bt1:
			layoutBt1.setVisibility(View.VISIBLE);
			layoutBt2.setVisibility(View.GONE);
			break;
		case R.id.radio_bt2:
			layoutBt2.setVisibility(View.VISIBLE);
			layoutBt1.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

}
