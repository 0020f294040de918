/*
 * ViewPager that advances its page on a timer. startAutoSwitch schedules an AutoSwitchTask on a
 * new Timer; the task runs off the main thread, moves currentPage forward and posts a
 * PageSwitchRunnable to handler, which calls setCurrentItem. PagerTouchListener pauses the timer
 * while the user drags and starts it again on release.
 */
package com.dratania.ofa.ui;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.Timer;

public class AutoViewPager extends ViewPager
{
	/**
	 * 定时器开始工作前的延时
	 */
	private long delay = 3000;
	/**
	 * 定时器循环周期
	 */
	private long interval = 5000;
	int currentPage;
	PagerAdapter adapter;
	OnTouchListener userTouchListener;
	Handler handler = new Handler();
	private Timer timer;
	boolean autoSwitch = true;
	private OnTouchListener touchListener = new PagerTouchListener(this);

	public AutoViewPager(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		installTouchListener();
	}

	private void installTouchListener()
	{
		super.setOnTouchListener(touchListener);
	}

	public void startAutoSwitch()
	{
		if (autoSwitch)
		{
			// Any running timer is cancelled first, and a cancelled Timer cannot schedule again,
			// so a new one is created each time.
			stopAutoSwitch();
			this.timer = new Timer();
			this.timer.schedule(new AutoSwitchTask(this), delay, interval);
		}
	}

	public void stopAutoSwitch()
	{
		if (this.timer != null)
		{
			this.timer.cancel();
		}
	}

	@Override
	public void setAdapter(PagerAdapter adapter)
	{
		this.adapter = adapter;
		super.setAdapter(adapter);
		startAutoSwitch();

	}

	public void setAutoSwitch(boolean autoSwitch)
	{
		this.autoSwitch = autoSwitch;
		if (!autoSwitch)
		{
			stopAutoSwitch();
		}
	}

	public void setDelay(long delay)
	{
		this.delay = delay;
	}

	public void setInterval(long interval)
	{
		this.interval = interval;
	}

	@Override
	public void setOnTouchListener(OnTouchListener l)
	{
		this.userTouchListener = l;
	}

}
