/*
 * Empty implementation of every ViewPager.OnPageChangeListener callback, so subclasses override
 * only the page events they need.
 */
package com.dratania.ofa.ui;

import android.support.v4.view.ViewPager.OnPageChangeListener;

public class BaseOnPageChangeListener implements OnPageChangeListener
{
	@Override
	public void onPageScrollStateChanged(int state)
	{

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{

	}

	@Override
	public void onPageSelected(int position)
	{

	}
}
