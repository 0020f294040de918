/*
 * Shows two paged exchange-record lists in switchable containers, and both send their page
 * requests back through onPageLoad, which picks the request by list type and sends it for the
 * signed-in user. The first list carries a header whose text and visibility are set by
 * updateLuckyInfo from server data. That call also stores actId, which exchangeLuckyAwards needs
 * before it will send anything. onCreate builds both lists and then checks a radio button, which
 * hands control to the tab listener. onResume and onActivityResult reload a visible list when it
 * reports needsReload.
 */
package com.draneza.joydraw.ui.tabs.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.draneza.joydraw.R;
import com.draneza.joydraw.api.AppSession;
import com.draneza.joydraw.net.exchange.GiftExchangeSearchRequest;
import com.draneza.joydraw.net.exchange.WyGiftExchangePageRequest;
import com.draneza.joydraw.net.member.AddExchangeGiftRequest;
import com.draneza.joydraw.net.http.RequestManager;
import com.draneza.joydraw.data.UserInfo;
import com.draneza.joydraw.ui.TitleBar;
import com.draneza.joydraw.ui.custom.list.ListType;
import com.draneza.joydraw.ui.custom.list.ListViewCallback;
import com.draneza.joydraw.ui.custom.list.OnGetPageListener;

import org.json.JSONObject;

public class ExchangeListActivity extends Activity implements OnGetPageListener {

	LinearLayout exchangeXContainer;
	LinearLayout exchangeYContainer;
	ListViewCallback exchangeXList;
	ListViewCallback exchangeYList;
	/**
	 * Read once in onCreate; when it is null, page loads and award exchange send nothing.
	 */
	private UserInfo user;
	private TextView luckyText;
	/**
	 * Starts at 0 and is set only by updateLuckyInfo; any value of 0 or below makes
	 * exchangeLuckyAwards return without a request.
	 */
	private int actId;
	TextView emptyXView;
	private Context activityContext;

	/**
	 * Inflates the header for the first list and keeps its text view in luckyText so that
	 * updateLuckyInfo can fill it later; the header is made unfocusable so it does not take focus
	 * from the list rows.
	 */
	public View createHeaderView() {

		View inflate = LayoutInflater.from(this).inflate(
				R.layout.header_lucky, null);
		luckyText = (TextView) inflate.findViewById(R.id.tv_lucky);
		inflate.setFocusable(false);
		inflate.setFocusableInTouchMode(false);
		return inflate;
	}

	@Override
	public void onPageLoad(ListViewCallback listView, int pageNumber) {
		// Without a signed-in user no request is sent for either list, so the list receives no
		// page.
		if (user != null) {
			ListType listType = listView.getType();
			// Both list types ask for pages of 10. The first list's response goes to
			// ExchangeRecordCallback along with the page number, while the second list is passed
			// in as its own response handler.
			if (listType == ListType.EXCHANGE_X) {
				GiftExchangeSearchRequest request = new GiftExchangeSearchRequest(
						user.getUserId(), pageNumber, 10);
				ExchangeRecordCallback callback = new ExchangeRecordCallback(
						this, activityContext, pageNumber, listView);
				RequestManager.getInstance().execute(request, callback);
			} else if (listType == ListType.EXCHANGE_Y) {
				WyGiftExchangePageRequest request = new WyGiftExchangePageRequest(
						user.getUserId(), pageNumber, 10);
				RequestManager.getInstance().execute(request, listView);
			}
		}

	}

	/**
	 * Called with a response's JSON; missing keys give empty strings or 0 through optString and
	 * optInt. For example, particpateSize 3 and exchangeTimes "5" produce a header saying the user
	 * holds 3 lucky awards and that every 5 can be exchanged for one of the named gift.
	 */
	public void updateLuckyInfo(boolean isFirstPage, JSONObject data) {
		final String exchangeTimes = data.optString("exchangeTimes");
		final String giftName = data.optString("participateGiftName");
		final int particpateSize = data.optInt("particpateSize");
		actId = data.optInt("actId");

		if (luckyText != null) {
			String format = "您已获得%d个幸运奖，每%s个幸运奖能够兑换一个%s，请您点击左侧按钮进行领取";
            luckyText.setText(String.format(format, particpateSize, exchangeTimes, giftName));
			luckyText
					.setOnClickListener(new LuckyExchangeClickListener(this));
			// With no awards the header is hidden. On the first page, if the list holds more than
			// one row, selection moves to position 1, the first row after the header.
			if (particpateSize == 0) {
				luckyText.setVisibility(View.GONE);
				if (isFirstPage && exchangeXList.getCount() > 1) {
					exchangeXList.setSelection(1);
				}
			} else {
				luckyText.setVisibility(View.VISIBLE);
			}
		}
	}

	public void exchangeLuckyAwards() {
		// Sends nothing until updateLuckyInfo has supplied a positive actId and a user is signed
		// in.
		if (actId <= 0 || user == null) {
			return;
		}
		AddExchangeGiftRequest request = new AddExchangeGiftRequest(actId,
				user.getUserId());
		LuckyExchangeCallback callback = new LuckyExchangeCallback(this, this);
		RequestManager.getInstance().execute(request, callback);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 4355 with RESULT_OK refreshes lists, and only lists that are visible
		// and report needsReload. The second list is checked inside the first container's
		// visibility test, so it reloads only when the first container is also visible.
		if (requestCode == 4355
				&& resultCode == RESULT_OK) {
			if (exchangeXContainer != null && exchangeXList != null
					&& exchangeXContainer.getVisibility() == View.VISIBLE) {
				if (exchangeXList.needsReload()) {
					exchangeXList.reload();
				}
				if (exchangeYContainer != null && exchangeYList != null
						&& exchangeYContainer.getVisibility() == View.VISIBLE) {
					if (exchangeYList.needsReload()) {
						exchangeYList.reload();
					}
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The content view has to be set before the findViewById calls below can find the
		// containers.
		setContentView(R.layout.activity_exchangelist);
		this.activityContext = this;
		TitleBar.attachTo(this, 0, getString(R.string.title_exchangelist));
		user = AppSession.getInstance().getUser();
		exchangeXContainer = (LinearLayout) findViewById(R.id.layout_bt1);
		exchangeYContainer = (LinearLayout) findViewById(R.id.layout_bt2);
		ListViewCallback exchangeX = new ListViewCallback(this,
				ListType.EXCHANGE_X);
		exchangeX.addHeaderView(createHeaderView());
		exchangeX.setTag(this);
		exchangeX.setOnGetPageListener(this);
		exchangeX.setDividerHeight(2);
		exchangeX.setOnViewInItemClickListener(new ExchangeClickListener(this,
				false));
		exchangeX.setDescendantFocusability(
				ViewGroup.FOCUS_AFTER_DESCENDANTS);
		exchangeXContainer.addView(exchangeX);
		emptyXView = ListViewCallback.createEmptyView(this, "暂无记录");
		emptyXView.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		exchangeXContainer.addView(emptyXView);
		emptyXView.setVisibility(View.INVISIBLE);
		exchangeXList = exchangeX;

		ListViewCallback exchangeY = new ListViewCallback(this,
				ListType.EXCHANGE_Y);
		exchangeY.setTag(this);
		exchangeY.setOnGetPageListener(this);
		exchangeYList = exchangeY;
		exchangeYContainer.addView(exchangeY);

		TextView emptyYView = ListViewCallback.createEmptyView(this, "暂无记录");
		emptyYView.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		exchangeYContainer.addView(emptyYView);
		exchangeY.setEmptyView(emptyYView);
		emptyYView.setVisibility(View.INVISIBLE);
		exchangeY.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		exchangeY.setFastScrollEnabled(false);
		exchangeY
				.setOnViewInItemClickListener(new ExchangeClickListener(this, true));
		exchangeY.setTag(this);
		exchangeY.setDescendantFocusability(
				ViewGroup.FOCUS_AFTER_DESCENDANTS);
		RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radiogroup_bitop);
		radioGroup.setOnCheckedChangeListener(new ExchangeTabListener(this));
		// Checking a button fires the ExchangeTabListener registered just above, so the listener
		// must be set first; the "ispoint" extra selects the second tab, and its absence selects
		// the first.
		boolean isFromPointPage = getIntent().getBooleanExtra("ispoint", false);
		radioGroup.check(isFromPointPage ? R.id.radio_bt2 : R.id.radio_bt1);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (exchangeXContainer != null && exchangeXList != null) {
			exchangeXContainer.getVisibility();
		}
		// When the screen comes back, a visible second list is reloaded if it needs it and then
		// takes focus.
		if (exchangeYContainer != null && exchangeYList != null
				&& exchangeYContainer.getVisibility() == View.VISIBLE) {
			if (exchangeYList.needsReload()) {
				exchangeYList.reload();
			}
			exchangeYList.requestFocus();
		}
	}

}
