/*
 * Screen for querying a member's trades. onCreate builds a title bar with a query button, a radio
 * group, year, month and filter spinners, a plain ListView and a paged ListViewCallback list, each
 * list with its own empty-state view. It immediately sends a TradeQueryRequest for the current
 * user, and SearchTradeResponseHandler receives the reply. The paged list gets its pages through
 * SearchTradeRefreshListener. Fields are package-visible, so the listeners built with this
 * activity can reach them.
 */
package com.draneza.joydraw.ui.tabs.account;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.draneza.joydraw.R;
import com.draneza.joydraw.api.AppSession;
import com.draneza.joydraw.data.UserInfo;
import com.draneza.joydraw.net.http.RequestManager;
import com.draneza.joydraw.net.http.ResponseListener;
import com.draneza.joydraw.net.activity.TradeQueryRequest;
import com.draneza.joydraw.ui.TitleBar;
import com.draneza.joydraw.ui.custom.list.ListType;
import com.draneza.joydraw.ui.custom.list.ListViewCallback;

import java.util.ArrayList;
import java.util.List;

public class SearchTradeActivity extends Activity {

	protected ArrayList cardList;
	protected String startDate, endDate;

	ListViewCallback pagedListView;
	long cardId;

	Spinner filterSpinner;
	TextView startDateView, endDateView;
	ListView tradeListView;

	/**
	 * Returns 0 when no user is in the session, so the query in onCreate still sends a request,
	 * with id 0.
	 */
	public Integer getMemberUserId() {
		final UserInfo userInfo = AppSession.getInstance().getUser();
		return userInfo == null ? 0 : userInfo.getUserId();
	}

	/**
	 * TruncateAt.START puts the ellipsis at the front, so the end of the selected text stays
	 * visible. If no TextView with android.R.id.text1 is found, the exception is caught and
	 * logged, and the spinner is left unchanged.
	 */
	public void setSpinnerEllipsize(final Spinner s) {
		try {
			final TextView selectedView = (TextView) s.findViewById(android.R.id.text1);
			selectedView.setEllipsize(TextUtils.TruncateAt.START);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Replaced on every requestTrades call, so it holds only the most recent handler.
	 */
	private ResponseListener requestCallback;

	/**
	 * Each call creates a fresh SearchTradeResponseHandler bound to this activity.
	 */
	void requestTrades(final TradeQueryRequest request) {
		requestCallback = new SearchTradeResponseHandler(SearchTradeActivity.this, SearchTradeActivity.this);
		RequestManager.getInstance().send(request, requestCallback);
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_searchtrade);
		TitleBar mTitle = new TitleBar(this);
		mTitle.setupBackButton();
		mTitle.setText(R.id.title_midtext, getString(R.string.title_searchtrade));

		final Button submitButton = TitleBar.createButton(this, "查 询");
		submitButton.setOnClickListener(new SearchTradeClickListener(this));
		mTitle.addRightView(submitButton);
		final RadioGroup tabGroup = (RadioGroup) findViewById(R.id.radiogroup_bitop);
		tabGroup.setOnCheckedChangeListener(new SearchTradeTabListener(this));
		// If this button was not already checked, check() fires the SearchTradeTabListener set
		// just above, while onCreate is still running.
		tabGroup.check(R.id.radio_bt1);

		Spinner yearSpinner = (Spinner) findViewById(R.id.spinner_st1);
		Spinner monthSpinner = (Spinner) findViewById(R.id.spinner_st2);
		filterSpinner = (Spinner) findViewById(R.id.spinner_st3);

		final List<String> year = new ArrayList<String>();
		final List<String> month = new ArrayList<String>();

		year.add("2015");
		year.add("2014");
		year.add("2013");
		year.add("2012");
		year.add("2011");
		// Months are added as unpadded strings, from "1" to "12".
		for (int i = 1; i <= 12; i++)
			month.add(String.valueOf(i));

		yearSpinner.setAdapter(new com.draneza.joydraw.ui.adapter.SpinnerAdapter(this, year));
		monthSpinner.setAdapter(new com.draneza.joydraw.ui.adapter.SpinnerAdapter(this, month));
		setSpinnerEllipsize(yearSpinner);
		setSpinnerEllipsize(monthSpinner);

		yearSpinner.setOnItemSelectedListener(new StartDateSpinnerListener(this));
		monthSpinner.setOnItemSelectedListener(new EndDateSpinnerListener(this));
		filterSpinner.setOnItemSelectedListener(new SearchTradeIdSpinnerListener(this));

		tradeListView = (ListView) findViewById(R.id.list_trade);
		final TextView emptyTradeView = ListViewCallback.createEmptyView(this, "暂无记录");
		emptyTradeView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// setEmptyView only toggles visibility, so the empty view must also be added to the list's
		// parent. It starts INVISIBLE, and the ListView shows it when its adapter is empty.
		tradeListView.setEmptyView(emptyTradeView);
		((ViewGroup) (tradeListView.getParent())).addView(emptyTradeView);
		emptyTradeView.setVisibility(View.INVISIBLE);

		// The request is sent before startDateView, endDateView and pagedListView are assigned
		// below.
		requestTrades(new TradeQueryRequest(getMemberUserId(), 1));


		startDateView = (TextView) findViewById(R.id.tv_datepick1);
		endDateView = (TextView) findViewById(R.id.tv_datepick2);

		pagedListView = new ListViewCallback(this, ListType.SCORE);
		pagedListView.setOnGetPageListener(new SearchTradeRefreshListener(this));
		// refresh() is called before the list is added to layout_bt2 and before its empty view is
		// set.
		pagedListView.refresh();
		((LinearLayout) findViewById(R.id.layout_bt2)).addView(pagedListView);
		final TextView emptyView = ListViewCallback.createEmptyView(this, "暂无记录");
		emptyView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		pagedListView.setEmptyView(emptyView);
		((LinearLayout) findViewById(R.id.layout_bt2)).addView(emptyView);
		emptyView.setVisibility(View.INVISIBLE);

		// The tag holds this activity, so code that has only the list view can get back to it.
		pagedListView.setTag(this);

		// A single listener serves both date views, and onClick receives whichever view was
		// tapped.
		DatePickerClickListener clickListener = new DatePickerClickListener(this);
		startDateView.setOnClickListener(clickListener);
		endDateView.setOnClickListener(clickListener);
	}
}
