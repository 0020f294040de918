/*
 * Shows the user's coupons in a single paged list that fills the content view and requests pages
 * of 10 in onPageLoad. A row click opens the coupon's detail, and a click on a view inside a row
 * sends a gift operation. Without a signed-in user, a page load closes the activity.
 */
package com.draneza.joydraw.ui.tabs.account;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draneza.joydraw.R;
import com.draneza.joydraw.api.AppSession;
import com.draneza.joydraw.c.promote.OperatePromoteGiftRequest;
import com.draneza.joydraw.c.promote.SearchPromoteGiftDetailRequest;
import com.draneza.joydraw.net.http.RequestManager;
import com.draneza.joydraw.data.UserInfo;
import com.draneza.joydraw.data.score.ExchangeItem;
import com.draneza.joydraw.ui.Navigator;
import com.draneza.joydraw.ui.TitleBar;
import com.draneza.joydraw.ui.custom.list.ListType;
import com.draneza.joydraw.ui.custom.list.ListViewCallback;
import com.draneza.joydraw.ui.custom.list.OnGetPageListener;
import com.draneza.joydraw.util.AppUtils;

public class MyCouponActivity extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener, OnGetPageListener {

	ListViewCallback couponList;

	@Override
	public void onPageLoad(ListViewCallback listView, int pageNumber) {
		UserInfo userInfo = AppSession.getInstance().getUser();
		if (userInfo == null) {
			finish();
			return;
		}
		SearchPromoteGiftDetailRequest request = new SearchPromoteGiftDetailRequest(
				userInfo.getUserId(), pageNumber, 10);
		RequestManager.getInstance().execute(request, listView);
	}

	@Override
	public void onClick(View v) {
		// The gift id is taken from the clicked view's tag as an Integer and the user is read
		// again from the session; the result goes to CouponSendHandler.
		OperatePromoteGiftRequest request = new OperatePromoteGiftRequest(
				(Integer) v.getTag(),
				AppSession.getInstance().getUser().getUserId(), 1);
		RequestManager.getInstance().execute(request, new CouponSendHandler(this, this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TitleBar.attachTo(this, 0, getString(R.string.title_mycoupon));

		// The list is built in code and used directly as the content view, so its parent is
		// whatever setContentView attaches it to.
		couponList = new ListViewCallback(this, ListType.MYCOUPON);

		setContentView(couponList);

		couponList.setOnViewInItemClickListener(this);
		couponList.setOnGetPageListener(this);
		couponList.setOnItemClickListener(this);
		couponList.setDivider(getResources().getDrawable(android.R.color.transparent));
		couponList.setDividerHeight(AppUtils.dpToPx(this, 15));
		// The listeners are all registered before reload() is called.
		couponList.reload();
		couponList.setTag(this);

		TextView emptyView = ListViewCallback.createEmptyView(this, "暂无记录");
		emptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));

		couponList.setEmptyView(emptyView);
		// The empty view needs a parent to be shown; if the list has none, the empty view is not
		// added and an error is logged under the activity title.
		ViewGroup viewGroup = (ViewGroup) couponList.getParent();
		if (viewGroup != null) {
			viewGroup.addView(emptyView);
		} else {
			Log.e(getTitle().toString(), "view group is null");
		}
		emptyView.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// Rows hold ExchangeItem objects; the detail screen is opened by the item's gift id with
		// the flag set to true.
		ExchangeItem item = (ExchangeItem) parent
				.getItemAtPosition(position);
		Navigator.openCouponDetailById(this, item.getGiftId(), true);
	}
}
