/*
 * Switches the exchange screen between its two lists. radio_bt2 shows the Y container, and any
 * other id shows X. A list is refreshed and focused only while isLoaded is false, so each loads on
 * its first showing.
 */
package com.draneza.joydraw.ui.tabs.account;

import android.view.View;
import android.widget.RadioGroup;

import com.draneza.joydraw.R;

// 切换列表事件
class ExchangeTabListener implements RadioGroup.OnCheckedChangeListener {
	final ExchangeListActivity activity;

	ExchangeTabListener(ExchangeListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		activity.exchangeXContainer.setVisibility(checkedId == R.id.radio_bt2 ? View.GONE
				: View.VISIBLE);
		activity.exchangeYContainer.setVisibility(checkedId != R.id.radio_bt2 ? View.GONE
				: View.VISIBLE);
		// Visibility is read back from the containers set just above, so only the list now shown
		// can load.
		if (activity.exchangeXContainer.getVisibility() == View.VISIBLE
				&& !activity.exchangeXList.isLoaded()) {
			activity.exchangeXList.refresh();
			activity.exchangeXList.requestFocus();
		}
		if (activity.exchangeYContainer.getVisibility() == View.VISIBLE
				&& !activity.exchangeYList.isLoaded()) {
			activity.exchangeYList.refresh();
			activity.exchangeYList.requestFocus();
		}
	}
}
