package com.draneza.joydraw.ui.tabs.main;

import android.view.View;

import com.draneza.joydraw.api.ApiEndpoints;
import com.draneza.joydraw.ui.custom.getter.ClickableImageItem;
import com.draneza.joydraw.util.AppUtils;

/**
 * One banner ad: its image path (under the html base) and the page a tap opens, if any.
 */
class BannerItem implements ClickableImageItem,View.OnClickListener
{
	final TabFragMain fragment;
	private final String imagePath;
	private final String url;
	
	BannerItem(TabFragMain fragment,String imagePath,String url)
	{
		this.fragment=fragment;
		this.imagePath=imagePath;
		this.url=url;
	}
	
	public String getImageUrl()
	{
		return ApiEndpoints.htmlBaseUrl+imagePath;
	}
	
	public View.OnClickListener getClickListener()
	{
		return this;
	}
	
	public void onClick(final View view)
	{
		if(!url.isEmpty())
		{
			AppUtils.openUrl(url,fragment.getActivity());
		}
	}
}
