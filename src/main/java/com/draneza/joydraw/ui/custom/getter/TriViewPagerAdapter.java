/*
 * Pager adapter over a fixed list of prebuilt page views. Each page's object is the View itself,
 * so pages are added to and removed from the ViewPager by position and matched by identity.
 */
package com.draneza.joydraw.ui.custom.getter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

class TriViewPagerAdapter extends PagerAdapter {

	/**
	 * Holds the getter's list itself, not a copy.
	 */
	public List views;
	final TriViewPagerGetter owner;

	public TriViewPagerAdapter(TriViewPagerGetter tripagetter, List list) {
		owner = tripagetter;
		views = list;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) views.get(position));
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View) views.get(position), 0);
		return views.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
