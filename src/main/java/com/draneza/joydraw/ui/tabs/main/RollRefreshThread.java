/*
 * Sleeps 3000 ms, then posts an empty message to the fragment's refreshHandler, and repeats until
 * paused is set.
 */
package com.draneza.joydraw.ui.tabs.main;

import android.os.SystemClock;

class RollRefreshThread
extends Thread
{
	final FuncRollFrag frag;
	
	RollRefreshThread(final FuncRollFrag frag)
	{
		super();
		this.frag=frag;
	}
	
	public void run()
	{
		while(!frag.paused)
		{
			SystemClock.sleep(3000);
			frag.refreshHandler.sendEmptyMessage(0);
		}
	}
}
