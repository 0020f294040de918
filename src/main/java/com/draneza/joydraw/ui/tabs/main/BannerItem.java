package com.draneza.joydraw.ui.tabs.main;

import android.view.View;

import com.draneza.joydraw.api.ApiEndpoints;
import com.draneza.joydraw.ui.Navigator;
import com.draneza.joydraw.ui.custom.getter.ClickableImageItem;
import com.draneza.joydraw.util.AppUtils;

import org.json.JSONObject;

/**
 * One banner ad {adImage, adTitle, linkUrl, actId}. Paths are under the html base. A tap opens the
 * link, or without one the ad's activity (actId 0 is the points wheel), after login.
 */
class BannerItem implements ClickableImageItem,View.OnClickListener
{
	final TabFragMain fragment;
	private final String image;
	private final String title;
	private final String link;
	private final int actId;
	
	BannerItem(TabFragMain fragment,JSONObject ad)
	{
		this.fragment=fragment;
		image=ad.optString("adImage");
		title=ad.optString("adTitle");
		link=ad.optString("linkUrl");
		actId=ad.optInt("actId");
	}
	
	public String getImageUrl()
	{
		return ApiEndpoints.htmlBaseUrl+image;
	}
	
	public View.OnClickListener getClickListener()
	{
		return this;
	}
	
	public void onClick(final View view)
	{
		if(!link.isEmpty())
		{
			AppUtils.openUrl(ApiEndpoints.htmlBaseUrl+link,fragment.getActivity());
		}
		else
		{
			Navigator.openLottOrPoint(fragment.getActivity(),actId,title);
		}
	}
}
