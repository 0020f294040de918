/*
 * Click handler for a hot-list item's buttons, bound to one item and its host activity. The enroll
 * button opens enrollment for the item's activity id, and every other view opens the lottery
 * screen for that id.
 */
package com.draneza.joydraw.ui.tabs;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

import com.draneza.joydraw.R;
import com.draneza.joydraw.data.HotItem;
import com.draneza.joydraw.ui.Navigator;

/**
 * 热点项点击监听器
 * 
 */
public class HotItemClickListener implements OnClickListener {

	private HotItem hotItem;
	private Activity activity;

	public HotItemClickListener(HotItem info, Activity parent) {
		super();
		this.hotItem = info;
		this.activity = parent;
	}

	public void showCreditLottery() {
		Navigator.openLottOrPoint(activity, hotItem.getActId(), "信用卡抽奖");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_item_hot_in:
			Navigator.openEnroll(activity, hotItem.getActId());
			break;
		// The go button shares the default branch, so any view wired to this listener other than
		// the enroll button opens the lottery.
		case R.id.btn_item_hot_go:
		default:
			showCreditLottery();
			break;
		}
	}

}
