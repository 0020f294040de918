package com.draneza.joydraw.ui.common;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * Responsible for providing the ViewPager all the information they need to
 * build and display the actual image sliders.
 * 
 */
class RollPagerAdapter extends PagerAdapter {
	/**
	 * Holds the prebuilt pages. This adapter never creates views, it only attaches and detaches
	 * them.
	 */
	public List views;
	final ImageRoll roller;

	public RollPagerAdapter(ImageRoll roller, List<View> views) {
		this.roller = roller;
		this.views = views;
	}

	
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) views.get(position));
	}

	
	public int getCount() {
		return views.size();
	}

	
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View) views.get(position), 0);
		// The page view itself is the key object, which lets isViewFromObject compare by identity.
		return views.get(position);
	}

	
	public boolean isViewFromObject(View container, Object object) {
		return container == object;
	}

}
