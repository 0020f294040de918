package com.draneza.joydraw.ui.tabs.main;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.draneza.joydraw.R;
import com.draneza.joydraw.net.http.BaseResponseHandler;
import com.draneza.joydraw.ui.common.DispatcherRegistry;
import com.draneza.joydraw.ui.custom.getter.ClickableImageItem;
import com.draneza.joydraw.ui.custom.getter.ViewPagerGetter;

import org.json.JSONException;

/**
 * Fills the home banner from the ad list: resultObj is an array of ads (BannerItem). The new banner
 * replaces the old one and advances every 3 s.
 */
class BannerLoadHandler extends BaseResponseHandler
{
	final TabFragMain fragment;
	
	BannerLoadHandler(TabFragMain fragment,Context context)
	{
		super(context);
		this.fragment=fragment;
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
			fragment.bannerGetter=new ViewPagerGetter(getReceiverContext());
			fragment.bannerGetter.setup((ViewPager)fragment.rootView.findViewById(R.id.viewpager_banner),
					(LinearLayout)fragment.rootView.findViewById(R.id.layout_banner_dots),items);
			DispatcherRegistry.getInstance().register(3000L,fragment.bannerGetter);
		}
		return success;
	}
}
