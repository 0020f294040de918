package com.dratania.ofa.ui;

import android.support.v4.view.PagerAdapter;

import java.util.TimerTask;

/**
 * Runs on the Timer thread, so the page change is posted to the pager's handler.
 */
class AutoSwitchTask extends TimerTask
{
	final AutoViewPager pager;

	AutoSwitchTask(AutoViewPager pager)
	{
		this.pager = pager;
	}

	@Override
	public void run()
	{
		PagerAdapter adapter = pager.adapter;
		int count = adapter != null ? adapter.getCount() : 0;
		// an empty or cleared (null) adapter has no page to switch to
		if (count == 0)
		{
			return;
		}
		// Wraps to 0 after the last page; with 3 pages the order is 1, 2, 0, 1.
		pager.currentPage = (pager.currentPage + 1) % count;
		pager.handler.post(new PageSwitchRunnable(this));
	}

}
