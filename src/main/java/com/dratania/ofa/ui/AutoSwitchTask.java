package com.dratania.ofa.ui;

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
		int count = pager.adapter.getCount();
		// an empty adapter has no page to switch to
		if (count == 0)
		{
			return;
		}
		// Wraps to 0 after the last page; with 3 pages the order is 1, 2, 0, 1.
		pager.currentPage = (pager.currentPage + 1) % count;
		pager.handler.post(new PageSwitchRunnable(this));
	}

}
