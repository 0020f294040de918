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
import com.draneza.joydraw.data.UserInfo2;
import com.draneza.joydraw.net.http.RequestManager;
import com.draneza.joydraw.net.http.ResponseListener2;
import com.draneza.joydraw.net.activity.TradeQueryRequest;
import com.draneza.joydraw.ui.TitleBar;
import com.draneza.joydraw.ui.custom.list.ListType;
import com.draneza.joydraw.ui.custom.list.ListViewCallback;

import java.util.ArrayList;
import java.util.List;

public class SearchTradeActivity extends Activity {

	protected ArrayList tradeList;
	protected String startDate, endDate;

	ListViewCallback pagedListView;
	long timestamp;

	Spinner filterSpinner;
	TextView startDateView, endDateView;
	ListView tradeListView;

	public Integer getMemberUserId() {
		final UserInfo2 userInfo = AppSession.getInstance().getHandler();
		return userInfo == null ? 0 : userInfo.getUserId();
	}

	public void setSpinnerEllipsize(final Spinner s) {
		try {
			final TextView selectedView = (TextView) s.findViewById(android.R.id.text1);
			selectedView.setEllipsize(TextUtils.TruncateAt.START);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private ResponseListener2 requestCallback;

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
		final RadioGroup tornav = (RadioGroup) findViewById(R.id.radiogroup_bitop);
		tornav.setOnCheckedChangeListener(new SearchTradeTabListener(this));
		tornav.check(R.id.radio_bt1);

		Spinner spinner1 = (Spinner) findViewById(R.id.spinner_st1);
		Spinner spinner2 = (Spinner) findViewById(R.id.spinner_st2);
		filterSpinner = (Spinner) findViewById(R.id.spinner_st3);

		final List<String> year = new ArrayList<String>();
		final List<String> month = new ArrayList<String>();

		year.add("2015");
		year.add("2014");
		year.add("2013");
		year.add("2012");
		year.add("2011");
		for (int i = 1; i <= 12; i++)
			month.add(new StringBuilder(String.valueOf(i)).toString());

		spinner1.setAdapter(new com.draneza.joydraw.ui.adapter.SpinnerAdapter(this, year));
		spinner2.setAdapter(new com.draneza.joydraw.ui.adapter.SpinnerAdapter(this, month));
		setSpinnerEllipsize(spinner1);
		setSpinnerEllipsize(spinner2);

		spinner1.setOnItemSelectedListener(new BankSpinnerListener(this));
		spinner2.setOnItemSelectedListener(new CardSpinnerListener(this));
		filterSpinner.setOnItemSelectedListener(new SearchTradeIdSpinnerListener(this));

		tradeListView = (ListView) findViewById(R.id.list_trade);
		final TextView t1 = ListViewCallback.createEmptyView(this, "暂无记录");
		t1.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		tradeListView.setEmptyView(t1);
		((ViewGroup) (tradeListView.getParent())).addView(t1);
		t1.setVisibility(View.INVISIBLE);

		requestTrades(new TradeQueryRequest(getMemberUserId(), 1));


		startDateView = (TextView) findViewById(R.id.tv_datepick1);
		endDateView = (TextView) findViewById(R.id.tv_datepick2);

		pagedListView = new ListViewCallback(this, ListType.SCORE);
		pagedListView.setOnGetPageListener(new SearchTradeRefreshListener(this));
		pagedListView.refresh();
		((LinearLayout) findViewById(R.id.layout_bt2)).addView(pagedListView);
		final TextView emptyView = ListViewCallback.createEmptyView(this, "暂无记录");
		emptyView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		pagedListView.setEmptyView(emptyView);
		((LinearLayout) findViewById(R.id.layout_bt2)).addView(emptyView);
		emptyView.setVisibility(View.INVISIBLE);

		pagedListView.setTag(this);

		DatePickerClickListener clickListener = new DatePickerClickListener(this);
		startDateView.setOnClickListener(clickListener);
		endDateView.setOnClickListener(clickListener);
	}
}
