/*
 * Shows the coupon tab: a paged list of promotional gifts inside a pull-to-refresh layout.
 * initView builds the list in code and registers this fragment as its page loader, item-click
 * listener and refresh listener, then triggers the first load. Each page request is sent with the
 * list itself as the response handler, and tapping an item opens that gift's detail screen.
 */
package com.draneza.joydraw.ui.tabs.coupon;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.draneza.joydraw.R;
import com.draneza.joydraw.data.score.GiftRecord;
import com.draneza.joydraw.net.http.RequestManager;
import com.draneza.joydraw.c.promote.SearchPromoteGiftInfoRequest;
import com.draneza.joydraw.ui.ContentAbstractFragment;
import com.draneza.joydraw.ui.Navigator;
import com.draneza.joydraw.ui.custom.list.ListType;
import com.draneza.joydraw.ui.custom.list.ListViewCallback;
import com.draneza.joydraw.ui.custom.list.OnGetPageListener;
import com.draneza.joydraw.util.AppUtils;

public class TabFragCoup extends ContentAbstractFragment implements OnRefreshListener,
		OnItemClickListener, OnGetPageListener {

	private ListViewCallback couponList;
	private SwipeRefreshLayout refreshLayout;
	
	@Override
	public int getLayoutId() {
		return R.layout.fragment_tabs_coupon;
	}

	@Override
	public void onPageLoad(ListViewCallback listView, int pageNo) {
		 
		// Requests a page of 10 gifts; the page number comes from the list.
		SearchPromoteGiftInfoRequest request = new SearchPromoteGiftInfoRequest(pageNo,10);
 		RequestManager.getInstance().send(request , listView);
		
	}

	@Override
	public void initView() {

		 refreshLayout = (SwipeRefreshLayout) rootView
				.findViewById(R.id.srlayout_frag);
		refreshLayout.setOnRefreshListener(this);
		
		// The list is built in code rather than taken from the layout, so it must be added to the
		// refresh layout for it to appear.
		couponList = new ListViewCallback( this.getActivity() , ListType.COUPON);
		couponList.setOnGetPageListener(this);
		couponList.setOnItemClickListener(this);
  		couponList.setDivider(getResources().getDrawable(
				android.R.color.transparent));
		// A 10 dp gap between items, converted to pixels for the current screen; the padding below
		// is in raw pixels.
		couponList.setDividerHeight(AppUtils.dpToPx(getActivity(), 10));
		couponList.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		couponList.setPadding(5, 5, 5, 5);
		couponList.refresh(); 
		refreshLayout.addView(couponList);
	}
	 

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Each item comes from the COUPON list's adapter and is cast to GiftRecord before the
		// detail screen is opened.
		GiftRecord record = (GiftRecord)parent.getItemAtPosition(position);
		Navigator.openCouponDetail(this.getActivity(),record , false); 
	}

	 
	@Override
	public void onRefresh() {
		 // The spinner is stopped at once and the list reloads on its own, so the swipe indicator
		 // does not wait for the response.
		 refreshLayout.setRefreshing(false);
		 couponList.refresh();
	}

}
