/*
 * The pager's own touch listener. While auto switching is on, a drag stops the timer, lifting the
 * finger restarts it, and the event is passed to any user listener. The result is false unless
 * that listener returns true, so by default ViewPager still handles the swipe.
 */
package com.dratania.ofa.ui;

import android.view.MotionEvent;
import android.view.View;

class PagerTouchListener implements View.OnTouchListener
{
	final AutoViewPager pager;

	PagerTouchListener(AutoViewPager pager)
	{
		this.pager = pager;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		boolean result = false;
		if (pager.autoSwitch)
		{
			if (event.getAction() == MotionEvent.ACTION_MOVE)
			{
				pager.stopAutoSwitch();
			}
			if (event.getAction() == MotionEvent.ACTION_UP)
			{
				pager.startAutoSwitch();
			}
			if (pager.userTouchListener != null)
			{
				result = pager.userTouchListener.onTouch(v, event);
			}
		}
		return result;
	}



}
