package com.draneza.joydraw.ui.custom.getter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * Serves the page views that TriViewPagerGetter builds in advance. Pages are only added and
 * removed, never rebuilt.
 */
class TriViewPagerAdapter extends PagerAdapter {

	public List views;
	final TriViewPagerGetter owner;

	public TriViewPagerAdapter(TriViewPagerGetter tripagetter, List list) {
		owner = tripagetter;
		views = list;
	}

	@Override
	public void destroyItem(View paramView, int paramInt, Object paramObject) {
		((ViewPager) paramView).removeView((View) views.get(paramInt));
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public Object instantiateItem(View v, int i) {
		((ViewPager) v).addView((View) views.get(i), 0);
		return views.get(i);
	}

	@Override
	public boolean isViewFromObject(View paramView, Object paramObject) {
		return paramView == paramObject;
	}
}
