/*
 * Shows one coupon's details. onCreate reads the gift id from the launching intent and requests
 * the detail, and CouponDetailCallback passes the parsed JSON back to bindDetail. bindDetail fills
 * the views and stores the name, description and image URL in fields. CouponShareListener reads
 * those three fields when the share icon is tapped, so sharing before the response arrives uses
 * null values.
 */
package com.draneza.joydraw.ui.tabs.coupon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.draneza.joydraw.R;
import com.draneza.joydraw.api.ApiEndpoints;
import com.draneza.joydraw.api.AppSession;
import com.draneza.joydraw.data.UserInfo;
import com.draneza.joydraw.net.http.ObjectResponseHandler;
import com.draneza.joydraw.net.http.RequestManager;
import com.draneza.joydraw.c.promote.PromoteGiftViewRequest;
import com.draneza.joydraw.ui.TitleBar;
import com.draneza.joydraw.util.ShareDialogHelper;

import org.json.JSONObject;

public class CouponDetailActivity extends Activity {

	private int giftId;
	protected ShareDialogHelper shareHelper;
	String giftName, giftDesc, giftImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coupondetail);
		// Hidden at start so it cannot be tapped before bindDetail decides whether to show it.
		this.findViewById(R.id.btn_cpdetail_pick).setVisibility(View.GONE);
		TitleBar titleBar = new TitleBar(this);
		titleBar.setupBackButton();
		titleBar.setText(R.id.title_midtext, getString(R.string.title_coupondetail));
		titleBar.setImageResource(R.id.title_rightimg1, R.drawable.btn_title_share);
		titleBar.setClickListener(R.id.title_rightimg1, new CouponShareListener(this));
		// Defaults to 0 when the extra is missing; requestDetail then sends nothing and the screen
		// stays unfilled.
		giftId = this.getIntent().getIntExtra("giftId", 0);
		requestDetail();
	}

	/**
	 * 绑定参数至view
	 */
	final void bindDetail(JSONObject detail) {
		ImageView iconImg = (ImageView) this.findViewById(R.id.img_cpdetail_icon);
		TextView titleTxt = (TextView) this.findViewById(R.id.tv_cpdetail_title);
		TextView dueText = (TextView) this.findViewById(R.id.tv_cpdetail_duetime);
		Button pickBtn = (Button) this.findViewById(R.id.btn_cpdetail_pick);
		TextView suitableText = (TextView) findViewById(R.id.tv_cpdetail_suitable);

		Intent intent = this.getIntent();
		// The pick button becomes visible only when the "distinction" extra is absent or false.
		boolean isDistinction = intent.getBooleanExtra("distinction", false);
		if (!isDistinction) {
			pickBtn.setVisibility(View.VISIBLE);
		}
		TextView waytoPickTxt = (TextView) findViewById(R.id.tv_cp_waytopick);

		// The response holds a relative image path; prefixing the HTML base URL gives the full
		// address, which is loaded here and reused later as the share thumbnail.
		giftImage = ApiEndpoints.htmlBaseUrl + detail.optString("giftImage");
		ImageLoader.getInstance().displayImage(giftImage, iconImg);
		String userType = detail.optString("giftUserType");
		// optString returns "" for a missing key, so both a missing and an empty giftUserType show
		// the no-restriction label.
		suitableText.setText("适用人群：" + (userType.isEmpty() ? "无限制" : userType));
		giftName = detail.optString("giftName");
		titleTxt.setText(giftName);
		dueText.setText("到期时间：" + detail.optString("availableTime"));
		giftDesc = detail.optString("giftDesc");
		// 优惠券内容优化
		giftDesc = giftDesc.replace("、", "、 ");
		waytoPickTxt.setText(Html.fromHtml(giftDesc));
		pickBtn.setOnClickListener(new OpenMyCouponListener(this));
	}

	public void requestDetail() {
		if (giftId > 0) {
			UserInfo loginUser = AppSession.getInstance().getUser();
			PromoteGiftViewRequest request = new PromoteGiftViewRequest(loginUser.getMemberId(), giftId);
			// The activity is passed twice: once as the owner whose bindDetail is called, and once
			// as the Context the base handler needs.
			ObjectResponseHandler handler = new CouponDetailCallback(this, this);
			RequestManager.getInstance().send(request, handler);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards results so that flows started from the share dialog can complete.
		if (shareHelper != null)
			shareHelper.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		// The share helper exists only after the first share tap; when it exists, it is
		// unregistered from the default EventBus before the activity is torn down.
		if (shareHelper != null)
			de.greenrobot.event.EventBus.getDefault().unregister(shareHelper);
		super.onDestroy();
	}
}
