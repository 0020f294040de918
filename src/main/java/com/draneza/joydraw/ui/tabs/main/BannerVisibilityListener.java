package com.draneza.joydraw.ui.tabs.main;

import android.view.View;

/**
 * A swipe down over a page shows the banner, a swipe up hides it.
 */
class BannerVisibilityListener implements FuncSwipeListener
{
	final TabFragMain fragment;
	
	BannerVisibilityListener(TabFragMain fragment)
	{
		this.fragment=fragment;
	}
	
	private void setBannerVisibility(final int visibility)
	{
		if(fragment.bannerGetter!=null)
		{
			((View)fragment.bannerGetter.getPager().getParent()).setVisibility(visibility);
		}
	}
	
	public void onSwipeDown()
	{
		setBannerVisibility(View.VISIBLE);
	}
	
	public void onSwipeUp()
	{
		setBannerVisibility(View.GONE);
	}
}
