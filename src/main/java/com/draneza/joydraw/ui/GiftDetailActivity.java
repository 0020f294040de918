/*
 * Shows the detail screen for one gift. The name and image URL come from the launching intent's
 * extras and are shown at once. The description is fetched by a GiftDetailsRequest built from the
 * gift id and type, and is filled in when the response is handled. initViews must run before
 * loadGift, because loadGift writes into the views it looks up.
 */
package com.draneza.joydraw.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.draneza.joydraw.R;
import com.draneza.joydraw.c.gift.GiftDetailsRequest;
import com.draneza.joydraw.net.http.ObjectResponseHandler;
import com.draneza.joydraw.net.http.RequestManager;
import com.draneza.joydraw.net.http.ResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

public class GiftDetailActivity extends Activity {
	
	final String title = "奖品详情";
	private Context context;
	private TitleBar titleBar;
	private TextView titleView;
	TextView detailView;
	private ImageView iconView;
	private int giftId;
	private int giftType;
	private String giftName;
	private String giftImageUrl;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_giftdetail);
		initViews();
		loadGift();
	}
	private void initViews() {
		titleBar = new TitleBar(this);
		titleBar.setupBackButton();
		titleBar.setText(R.id.title_midtext, title);
		
		titleView = (TextView) findViewById(R.id.tv_giftdetail_title);
		detailView = (TextView) findViewById(R.id.tv_gift_detail);
		
		iconView = (ImageView) findViewById(R.id.img_giftdetail_icon);
	}
	private void loadGift() {
		// The intent must carry extras. A missing int key reads as 0 and a missing string as null.
		Bundle bundle = getIntent().getExtras();
		giftId = bundle.getInt("giftId");
		giftType = bundle.getInt("giftType");
		giftName = bundle.getString("giftName");
		giftImageUrl = bundle.getString("giftImageUrl");
		
		iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(giftImageUrl , iconView);
		titleView.setText(giftName);
		
    	GiftDetailsRequest req = new GiftDetailsRequest(giftId, giftType);
    	ObjectResponseHandler responseHandler = new ObjectResponseHandler(context) {
    		@Override
    		public boolean handleResponse(String response) throws JSONException {
    			// The base handler decides whether the response counts as a success, and the
    			// description is parsed only in that case.
    			boolean result = super.handleResponse(response);

    			if (result) {
	    			responseJson = ResponseParser.parseData(response);
	    			// getString returns the value's text, so this works whether giftDetails
	    			// arrives as a JSON string or as a nested object. A missing giftDetails or
	    			// giftDesc key throws JSONException out of handleResponse.
	    			JSONObject jsonGiftDetail = new JSONObject(responseJson.getString("giftDetails"));
	    			detailView.setText(jsonGiftDetail.getString("giftDesc"));
    			}
    			return result;
    		};
    	};
		// The request goes to the shared RequestManager. detailView keeps its layout text until
		// handleResponse sets it.
		RequestManager.getInstance().send(req, responseHandler);
	}
}
