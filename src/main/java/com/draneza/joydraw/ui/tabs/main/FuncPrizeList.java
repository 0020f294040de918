/*
 * Gift list page that sends the same all-type gift request but uses only the "wygift" array. It
 * converts every entry into GiftInfo, without filtering or sorting, and hands the array to
 * GiftListBuilder with the activity.
 */
package com.draneza.joydraw.ui.tabs.main;

import android.content.Context;

import com.draneza.joydraw.R;
import com.draneza.joydraw.data.GiftInfo;
import com.draneza.joydraw.c.gift.GiftListAllTypeRequest;
import com.draneza.joydraw.net.http.RequestManager;
import com.draneza.joydraw.net.http.ResponseListener;
import com.draneza.joydraw.net.http.ResponseParser;
import com.draneza.joydraw.ui.common.GiftListBuilder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FuncPrizeList
extends ContentFuncAbsFragment
implements ResponseListener
{
	private GiftListBuilder giftListBuilder;
	
	public int getLayoutId()
	{
		return R.layout.layout_image_list;
	}
	
	public boolean onResponse(final String json) throws JSONException
	{
		JSONObject jsonObj=ResponseParser.parseJson(json);
		if(jsonObj!=null)
		{
			JSONArray giftArr1=jsonObj.optJSONArray("wygift");
			if(giftArr1!=null)
			{
				// Sized to the JSON array so each index maps to one entry; getJSONObject throws
				// JSONException on an entry that is not an object.
				GiftInfo gifts[]=new GiftInfo[giftArr1.length()];
				for(int i=0;i<gifts.length;i++)
				{
					gifts[i]=new GiftInfo(giftArr1.getJSONObject(i));
				}
				giftListBuilder=new GiftListBuilder(getActivity(),gifts);
			}
		}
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
	
	public void onResume()
	{
		// Requests again on each resume until a response with "wygift" has created
		// giftListBuilder.
		if(giftListBuilder==null)
		{
			GiftListAllTypeRequest request=new GiftListAllTypeRequest();
			RequestManager.getInstance().send(request,this);
		}
		super.onResume();
	}
}
