/*
 * Calls FuncRollFrag.refreshAdapters for each message, on the looper this handler was created on.
 */
package com.draneza.joydraw.ui.tabs.main;

import android.os.Handler;
import android.os.Message;

class RollRefreshHandler
extends Handler
{
	final FuncRollFrag frag;
	
	RollRefreshHandler(final FuncRollFrag frag)
	{
		super();
		this.frag=frag;
	}
	
	public void handleMessage(final Message msg)
	{
		frag.refreshAdapters();
	}
}
