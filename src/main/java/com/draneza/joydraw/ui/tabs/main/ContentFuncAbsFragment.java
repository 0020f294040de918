/*
 * Base for the main-tab content fragments that turns vertical drags into swipe callbacks.
 * ACTION_DOWN records the Y position, and an ACTION_MOVE more than 100 pixels below or above it
 * calls onSwipeDown or onSwipeUp on the listener from setSwipeListener.
 */
package com.draneza.joydraw.ui.tabs.main;

import android.view.MotionEvent;
import android.view.View;

import com.draneza.joydraw.ui.JackAbsFragment;

public abstract class ContentFuncAbsFragment
extends JackAbsFragment
implements View.OnTouchListener
{
	private float touchStartY;
	private FuncSwipeListener swipeListener;
	
	public final void setSwipeListener(final FuncSwipeListener listener)
	{
		swipeListener=listener;
	}
	
	public void onLoadContent()
	{
	}
	
	public boolean onTouch(final View view,final MotionEvent event)
	{
		boolean handled=false;
		if(swipeListener!=null)
		{
			switch(event.getAction())
			{
			case MotionEvent.ACTION_DOWN:
				touchStartY=event.getY();
				break;
			case MotionEvent.ACTION_UP:
				touchStartY=0;
				break;
			case MotionEvent.ACTION_MOVE:
				// 判断方向
				if(event.getY()-touchStartY>100)
				{
					// 向下滚
					swipeListener.onSwipeDown();
					// After a swipe the event is left unconsumed and touchStartY is kept, so each
					// further move past the threshold fires again.
					return false;
				}
				if(event.getY()-touchStartY<-100)
				{
					// 向上滚
					swipeListener.onSwipeUp();
					return false;
				}
				break;
			}
			handled=true;
		}
		return handled;
	}
}
