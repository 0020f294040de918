package com.draneza.joydraw.ui.tabs.main;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.draneza.joydraw.R;
import com.draneza.joydraw.net.http.ArrayResponseHandler;
import com.draneza.joydraw.ui.common.DispatcherRegistry;
import com.draneza.joydraw.ui.custom.getter.ClickableImageItem;
import com.draneza.joydraw.ui.custom.getter.ViewPagerGetter;
import com.draneza.joydraw.util.AppUtils;

import org.json.JSONException;

/**
 * Fills the home banner from the ad list: resultObj is an array of ads (BannerItem). The new banner
 * replaces the old one and advances every 3 s; the banner views are made on the first load.
 */
class BannerLoadHandler extends ArrayResponseHandler
{
	final TabFragMain fragment;
	
	BannerLoadHandler(TabFragMain fragment,Context context)
	{
		super(context);
		this.fragment=fragment;
	}
	
	/**
	 * The banner goes on top of the tab: a pager with its row of dots over its bottom edge, in one
	 * parent that the tab hides and shows.
	 */
	private ViewPager addBanner(Context context)
	{
		FrameLayout banner=new FrameLayout(context);
		ViewPager pager=new ViewPager(context);
		pager.setId(R.id.viewpager_banner);
		banner.addView(pager,new FrameLayout.LayoutParams(-1,-1));
		LinearLayout dots=new LinearLayout(context);
		dots.setId(R.id.layout_banner_dots);
		banner.addView(dots,new FrameLayout.LayoutParams(-2,-2,Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL));
		((ViewGroup)fragment.rootView).addView(banner,0,
				new ViewGroup.LayoutParams(-1,AppUtils.dpToPx(context,120)));
		return pager;
	}
	
	@Override
	public boolean handleResponse(String content) throws JSONException
	{
		boolean success=super.handleResponse(content);
		if(success&&fragment.rootView!=null)
		{
			ClickableImageItem[] items=new ClickableImageItem[json.length()];
			for(int i=0;i<json.length();i++)
			{
				items[i]=new BannerItem(fragment,json.getJSONObject(i));
			}
			if(fragment.bannerGetter!=null)
			{
				DispatcherRegistry.getInstance().unregister(3000L,fragment.bannerGetter);
			}
			ViewPager pager=(ViewPager)fragment.rootView.findViewById(R.id.viewpager_banner);
			if(pager==null)
			{
				pager=addBanner(getReceiverContext());
			}
			fragment.bannerGetter=new ViewPagerGetter(getReceiverContext());
			fragment.bannerGetter.setup(pager,
					(LinearLayout)fragment.rootView.findViewById(R.id.layout_banner_dots),items);
			DispatcherRegistry.getInstance().register(3000L,fragment.bannerGetter);
		}
		return success;
	}
}
