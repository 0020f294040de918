/*
 * Rotating exchange-list page with two ListViews. onLoadContent creates the item lists and their
 * ListPagers and sends ExchangeListAllTypeRequest. onResponse fills the lists from the "xyk" and
 * "wy" results and creates each ListView with its first page. While the fragment is resumed, a
 * RollRefreshThread posts to refreshHandler every 3000 ms and refreshAdapters swaps in each
 * pager's next page; onPause sets paused, which ends the thread.
 */
package com.draneza.joydraw.ui.tabs.main;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.draneza.joydraw.R;
import com.draneza.joydraw.data.RollItem;
import com.draneza.joydraw.c.gift.ExchangeListAllTypeRequest;
import com.draneza.joydraw.net.http.RequestManager;
import com.draneza.joydraw.net.http.ResponseListener;
import com.draneza.joydraw.net.http.ResponseParser;
import com.draneza.joydraw.ui.common.ListPager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FuncRollFrag
extends ContentFuncAbsFragment
implements ResponseListener
{
	List wyItems;
	List xykItems;
	ListPager xykPool;
	ListPager wyPool;
	LinearLayout listContainer1;
	LinearLayout listContainer2;
	private ListView xykListView;
	private ListView wyListView;
	private FuncRollAdapter xykAdapter;
	private FuncRollAdapter wyAdapter;
	/**
	 * Handler() binds to the Looper of the thread that constructs the fragment, so refreshAdapters
	 * runs there and not on RollRefreshThread.
	 */
	Handler refreshHandler=new RollRefreshHandler(FuncRollFrag.this);
	/**
	 * RollRefreshThread reads this as its loop condition.
	 */
	boolean paused;
	
	/**
	 * Creates each ListView only once, taking its first page from the pager at that moment; later
	 * calls do nothing.
	 */
	private void setupListViews()
	{
		if(xykListView==null)
		{
			xykListView=new ListView(getActivity());
			listContainer1.addView(xykListView);
			xykAdapter=new FuncRollAdapter(FuncRollFrag.this,xykPool.nextPage());
			xykListView.setAdapter(xykAdapter);
		}
		if(wyListView==null)
		{
			wyListView=new ListView(getActivity());
			listContainer2.addView(wyListView);
			wyAdapter=new FuncRollAdapter(FuncRollFrag.this,wyPool.nextPage());
			wyListView.setAdapter(wyAdapter);
		}
	}
	
	private void requestData()
	{
		ExchangeListAllTypeRequest request=new ExchangeListAllTypeRequest();
		RequestManager.getInstance().send(request,this);
	}
	
	public int getLayoutId()
	{
		return R.layout.func_roll;
	}
	
	public boolean onResponse(final String responseString) throws JSONException
	{
		JSONObject jsonObject=ResponseParser.parseJson(responseString);
		if(jsonObject!=null)
		{
			// Both "wy" and "xyk" objects must be present. A missing "result" array inside either
			// adds nothing to that list. Items are appended, so a second response adds to the
			// earlier ones.
			if(jsonObject.has("wy")
					&&jsonObject.has("xyk"))
			{
				JSONObject xykObj=jsonObject.optJSONObject("xyk");
				JSONArray xykArr=xykObj.optJSONArray("result");
				JSONObject wyObj=jsonObject.optJSONObject("wy");
				JSONArray wyArr=wyObj.optJSONArray("result");
				
				for(int i=0;xykArr!=null&&i<xykArr.length();i++)
				{
					xykItems.add(new RollItem(xykArr.optJSONObject(i)));
				}
				for(int i=0;wyArr!=null&&i<wyArr.length();i++)
				{
					wyItems.add(new RollItem(wyArr.optJSONObject(i)));
				}
			}
		}
		// Runs even when the body did not parse, so the ListViews appear with whatever items the
		// lists hold.
		setupListViews();
		return false;
	}
	
	public void onLoadContent()
	{
		super.onLoadContent();
		listContainer1=(LinearLayout)rootView.findViewById(R.id.layout_cfunc_1);
		listContainer2=(LinearLayout)rootView.findViewById(R.id.layout_cfunc_2);
		xykItems=new ArrayList();
		wyItems=new ArrayList();
		// The pagers are built over the still-empty lists that onResponse fills later.
		xykPool=new ListPager(xykItems,4);
		wyPool=new ListPager(wyItems,4);
		// 仅显示一组
		if(getArguments()!=null&&getArguments().getBoolean("showone"))
		{
			rootView.findViewById(R.id.tv_cfunc_2).setVisibility(View.GONE);
			rootView.findViewById(R.id.tv_cfunc_1).setVisibility(View.GONE);
			listContainer1.setVisibility(View.GONE);
		}
		requestData();
	}
	
	public void refreshAdapters()
	{
		// Skips ticks that arrive before onResponse has created both adapters.
		if(xykAdapter!=null&&wyAdapter!=null)
		{
			List xykList=xykPool.nextPage();
			xykAdapter.setData(xykList);
			List wyList=wyPool.nextPage();
			wyAdapter.setData(wyList);
			xykAdapter.notifyDataSetChanged();
			wyAdapter.notifyDataSetChanged();
		}
	}
	
	public Context getReceiverContext()
	{
		return getActivity();
	}
	
	public void onPause()
	{
		super.onPause();
		paused=true;
	}
	
	public void onResume()
	{
		paused=false;
		new RollRefreshThread(FuncRollFrag.this).start();
		super.onResume();
	}
}
