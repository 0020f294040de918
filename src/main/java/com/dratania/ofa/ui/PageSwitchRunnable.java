/*
 * Posted by AutoSwitchTask to the pager's handler; shows the page held in currentPage.
 */
package com.dratania.ofa.ui;

class PageSwitchRunnable implements Runnable
{
	final AutoSwitchTask task;

	PageSwitchRunnable(AutoSwitchTask task)
	{
		this.task = task;
	}

	@Override
	public void run()
	{
		task.pager.setCurrentItem(task.pager.currentPage);
	}

}
