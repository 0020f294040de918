/*
 * Pager adapter over a caller-supplied fragment list that is held by reference, so the page count
 * and pages follow that list; getItem casts each entry to ContentFuncAbsFragment, so an entry of
 * another type throws ClassCastException.
 */
package com.draneza.joydraw.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.draneza.joydraw.ui.tabs.main.ContentFuncAbsFragment;

import java.util.List;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
	private List fragments;

	public MyFragmentPagerAdapter(FragmentManager fm, List fragments) {
		super(fm);
		this.fragments = fragments;
	}

	public ContentFuncAbsFragment getFragment(int index) {
		return (ContentFuncAbsFragment) fragments.get(index);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return getFragment(position);
	}

	@Override
	public int getItemPosition(Object object) {
		// Returns the PagerAdapter default, POSITION_UNCHANGED, so pages already created are kept
		// when the data set changes.
		return super.getItemPosition(object);
	}
}
