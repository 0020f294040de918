package com.draneza.joydraw.ui.common;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom tab-manager. Tab pack factory class. Swap the content fragment on the
 * container when certain tab button is clicked.
 * 
 */
public class TabManager {
	final String TAG = TabManager.class.getSimpleName();
	
	/**  parent activity */
	FragmentActivity activity;
	/**  id of the container inside the layout */
	int containerId;
	/**  list of the tab pack */
	List tabs;
	/**  keep a reference to current fragment shown on the container */
	Fragment currentFragment;
	
	public TabManager(FragmentActivity activity, int containerId) {
		this.activity = activity;
		this.containerId = containerId;
		this.tabs = new ArrayList();
	}

	/** do the switching of tabs */
	private void switchTab(String tag,
			FragmentManager fragmentManager,
			FragmentTransaction fragmentTransaction) {

		// A fragment already added under this tag is shown again rather than recreated, so it
		// keeps its state while hidden.
		Fragment fragment = fragmentManager.findFragmentByTag(tag);
		// The previous fragment is hidden, not removed.
		if (currentFragment != null) {
			fragmentTransaction.hide(this.currentFragment);
		}
		if (fragment != null) {
			fragmentTransaction.show(fragment);
		} else {
			fragment = createFragment(tag);
			fragmentTransaction.add(containerId, fragment, tag);
		}
		currentFragment = fragment;
		// Allows switching after the activity state is saved without throwing. A switch made then
		// may be lost when the activity is restored.
		fragmentTransaction.commitAllowingStateLoss();

	}

	/** check the class of the fragment specified and return the instance */
	private Fragment createFragment(String tag) {
		int length = tabs.size();
		if ( length == 0 )
			Log.e(TAG, "did you forget to add TabPack?");
		for (int i = 0; i < length; i++) {
			// Matching here ignores case, but findFragmentByTag matches exactly. Pass a tag with
			// the same case every time, or a second fragment gets added.
			if (tag.equalsIgnoreCase(((TabPack) tabs.get(i)).tag)) {
				try {
					// fragmentClass needs a public no-argument constructor. A failure is logged
					// and the next matching pack is tried.
					return (Fragment) ((TabPack) tabs.get(i)).fragmentClass
							.newInstance();
				} catch (Exception e) {
					Log.e(TAG, "this TabPack contains an error: " + ((TabPack) tabs.get(i)).fragmentClass);
				}
			}
		}
		// Null when no pack matches the tag or every matching pack failed to instantiate.
		return null;
	}

	public Fragment getCurrentFragment() {
		return currentFragment;
	}

	/** add a new tab pack */
	public void addTab(TabPack tabPack) {
		// Null packs are ignored; duplicate tags are not checked.
		if (tabPack != null)
			tabs.add(tabPack);
	}

	/** switch to the specific tab by giving the tag to it */
	public void showTab(String tag) {
		FragmentManager fm = activity.getSupportFragmentManager();

		FragmentTransaction ft = fm.beginTransaction();
		switchTab(tag, fm, ft);
	}

}
