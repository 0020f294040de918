/*
 * Gift page of the main tab. Each onResume before the carousels exist sends
 * GiftListAllTypeRequest. onResponse needs both the "xykgift" and "wygift" arrays; it filters and
 * sorts each into its own list and shows them as two auto-scrolling ImageRoll carousels on
 * view_pager1 and view_pager2. onPause stops both carousels, and later resumes restart them.
 */
package com.draneza.joydraw.ui.tabs.main;

import android.content.Context;
import android.view.View;

import com.draneza.joydraw.R;
import com.draneza.joydraw.data.GiftInfo;
import com.draneza.joydraw.c.gift.GiftListAllTypeRequest;
import com.draneza.joydraw.net.http.RequestManager;
import com.draneza.joydraw.net.http.ResponseListener;
import com.draneza.joydraw.net.http.ResponseParser;
import com.draneza.joydraw.ui.common.ImageRoll;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FuncPrizFrag
extends ContentFuncAbsFragment
implements ResponseListener
{
	private ImageRoll xykRoll;
	private ImageRoll wyRoll;
	
	public int getLayoutId()
	{
		return R.layout.func_priz;
	}
	
	public boolean onResponse(final String json) throws JSONException
	{
		JSONObject jsonObj=ResponseParser.parseJson(json);
		if(jsonObj!=null)
		{
			JSONArray giftArr1=jsonObj.optJSONArray("xykgift");
			JSONArray giftArr2=jsonObj.optJSONArray("wygift");
			// If either array is missing nothing is built, xykRoll stays null, and the next
			// onResume requests again.
			if(giftArr1!=null&&giftArr2!=null)
			{
				List xykGiftList=new ArrayList();
				List wyGiftList=new ArrayList();
				GiftInfo gift;
				// The first list drops any gift whose id is 3016 and the second drops any gift
				// whose status is 1; both are then ordered by GiftInfo's natural ordering.
				int length=giftArr1.length();
				for(int i=0;i<length;i++)
				{
					gift=new GiftInfo(giftArr1.getJSONObject(i));
					if(gift.getGiftId()!=3016)
					{
						xykGiftList.add(gift);
					}
				}
				length=giftArr2.length();
				for(int i=0;i<length;i++)
				{
					gift=new GiftInfo(giftArr2.getJSONObject(i));
					if(gift.getStatus()!=1)
					{
						wyGiftList.add(gift);
					}
				}
				//显示
				Collections.sort(xykGiftList);
				Collections.sort(wyGiftList);
				xykRoll=new ImageRoll(getActivity(),R.id.view_pager1,xykGiftList);
				wyRoll=new ImageRoll(getActivity(),R.id.view_pager2,wyGiftList);
				xykRoll.startAutoScroll();
				wyRoll.startAutoScroll();
				
				// 仅显示一组
				if(getArguments()!=null&&getArguments().getBoolean("showone"))
				{
					// These three views belong to this fragment's layout and are hidden only after
					// both carousels have started.
					rootView.findViewById(R.id.tv_reco_rec).setVisibility(View.GONE);
					rootView.findViewById(R.id.tv_reco_new).setVisibility(View.GONE);
					rootView.findViewById(R.id.layout_reco_new).setVisibility(View.GONE);
				}
			}
		}
		// Returns false on every path, including a body that did not parse.
		return false;
	}
	
	public void onLoadContent()
	{
		super.onLoadContent();
	}
	
	public Context getReceiverContext()
	{
		return getActivity();
	}
	
	/**
	 * The null checks cover a pause that comes before any response has built the carousels.
	 */
	public void onPause()
	{
		if(xykRoll!=null)
		{
			xykRoll.stopAutoScroll();
		}
		if(wyRoll!=null)
		{
			wyRoll.stopAutoScroll();
		}
		super.onPause();
	}
	
	public void onResume()
	{
		// Requests only until the carousels exist; later resumes reuse them and restart their
		// autoscroll, which onPause stopped.
		if(xykRoll==null)
		{
			GiftListAllTypeRequest request=new GiftListAllTypeRequest();
			RequestManager.getInstance().send(request,this);
		}else
		{
			xykRoll.startAutoScroll();
			wyRoll.startAutoScroll();
		}
		super.onResume();
	}
}
