/*
 * Fills two vertical lists from a server response. parseResponse reads the newest and recommended
 * arrays from the result object, builds a combined recommended list, stores it in AppSession and
 * hands each list to showItems. showItems clears its container and calls addItemView once per JSON
 * entry, which inflates one row, binds text, image and click handling, and appends a spacer. The
 * activity given at construction is used for inflation, for click listeners and as the receiver
 * context.
 */
package com.draneza.joydraw.c.gift;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.draneza.joydraw.R;
import com.draneza.joydraw.api.base.ResponseListener;
import com.draneza.joydraw.net.http.ResponseParser;
import com.draneza.joydraw.api.ApiEndpoints;
import com.draneza.joydraw.api.AppSession;
import com.draneza.joydraw.data.HotItem;
import com.draneza.joydraw.ui.tabs.HotItemClickListener;
import com.draneza.joydraw.util.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GiftHomeView implements ResponseListener {
	
	private LinearLayout newestLayout;
	private LinearLayout recommendLayout;
	/**
	 * When true, addItemView skips any row whose count is zero or below.
	 */
	private boolean showAll;
	
	protected Activity activity;
	
	public GiftHomeView(Activity activity,LinearLayout newestLayout,LinearLayout recommendLayout, boolean showAll) {
		this.newestLayout = newestLayout;
		this.recommendLayout = recommendLayout;
		this.activity = activity;
		this.showAll = showAll;
	}
	
	void addItemView(LinearLayout container, HotItem item) {
		if (showAll && item.getCount()<=0) {
			return;
		}
		
		View v = LayoutInflater.from(activity).inflate(
				R.layout.layout_item_hot, null);
		ImageView img = (ImageView) v.findViewById(R.id.img_item_hot);
		TextView title = (TextView) v.findViewById(R.id.tv_item_hot_name);
		TextView info = (TextView) v.findViewById(R.id.tv_item_hot_desc);
		TextView buttonGo = (TextView) v.findViewById(R.id.btn_item_hot_go);
		Button buttonIn = (Button) v.findViewById(R.id.btn_item_hot_in);

		title.setText(item.getName());
		info.setText(item.getDescription());
		
		ImageLoader.getInstance().displayImage(
		        ApiEndpoints.htmlBaseUrl+ item.getImagePath(),
		        img);
		
		HotItemClickListener listener = new HotItemClickListener(item, activity);
		buttonGo.setOnClickListener(listener);
		// The inner button only gets a listener when count is positive and status is nonzero;
		// otherwise it is made INVISIBLE, which keeps its layout space.
		if (item.getCount() > 0 && item.getStatus()!=0) {
			buttonIn.setOnClickListener(listener);
		} else {
			buttonIn.setVisibility(View.INVISIBLE);
		}
		v.setOnClickListener(listener);

		// 条目之间的间隔
		LinearLayout spacer = new LinearLayout(activity);
		// An empty view 1px wide and 10dp tall follows every row and gives the vertical gap.
		spacer.setLayoutParams(new LinearLayout.LayoutParams(1, AppUtils.dpToPx(activity, 10.0F)));
		
		container.addView(v);
		container.addView(spacer);
	}
	
	public void showItems(JSONArray json, LinearLayout container) {
		if (container != null) {
			container.removeAllViews();
			// A null array leaves the container empty, because removeAllViews has already run.
			for (int i = 0; json != null && i < json.length(); ++i) {
				addItemView(container, new HotItem(json.optJSONObject(i)));
			}
		}
	}
	
	@Override
	public boolean parseResponse(String responseData) throws JSONException {
		JSONObject result = ResponseParser.getResultObject(responseData);
		if(result != null){
			JSONArray menuArray = new JSONArray(); 
			
			JSONArray newestJson = result.optJSONArray("newstAct");
			JSONArray recJson = result.optJSONArray("recAct");
			JSONObject wyRecJson = result.optJSONObject("wyRecAct");
			// The single wyRecAct object goes to index 0, ahead of every recAct entry, so the
			// stored menu data and the recommended list share that order.
			menuArray.put(wyRecJson);
			for (int i = 0; recJson != null && i < recJson.length(); ++i) {
				menuArray.put(recJson.get(i));
			}
			AppSession.getInstance().setMenuData(menuArray);
			showItems(newestJson, newestLayout);
			showItems(menuArray, recommendLayout);
		}
		// Returns false in every case, including a null result.
		return false;
	}
	
	@Override
	public Context getReceiverContext() {
		return activity;
	}
}
