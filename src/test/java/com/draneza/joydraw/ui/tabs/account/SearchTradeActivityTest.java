/*
 * Tests the account screen's two tabs: card trades filtered by year, month and card through three
 * spinners, and a points log filtered by a date range. Both tests open the screen from the hub's
 * account tab while signed in and wait for the first async list. They then change the filters,
 * press the query button found by its label, and wait for the list to change. pickDate opens a
 * date field's DatePickerDialog, sets a date and confirms it; rowWithTime finds a log row by the
 * day in its import-time text. The counts and amounts asserted come from the test server's data.
 */
package com.draneza.joydraw.ui.tabs.account;

import static com.draneza.joydraw.TestBackend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.draneza.joydraw.R;
import com.draneza.joydraw.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Runs with a tall screen so every list row is laid out as a child that getChildAt can read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class SearchTradeActivityTest {

	@BeforeClass
	public static void backend() throws Exception {
		TestBackend.start();
	}

	static SearchTradeActivity open() throws Exception {
		return HubSteps.openFromAccountTab(R.id.btn_acct_trade, SearchTradeActivity.class);
	}

	@Test
	public void tradesByYearMonthAndCard() throws Exception {
		SearchTradeActivity a = open();
		ListView trades = (ListView) a.findViewById(R.id.list_trade);
		// Waits for both an adapter and at least one row, since the adapter is set only when the
		// async reply arrives.
		TestBackend.idleUntil(() -> trades.getAdapter() != null && trades.getCount() > 0);
		assertEquals(6, trades.getCount());
		assertEquals("1999.00", text(trades.getChildAt(0), R.id.tv_priceamount));
		assertEquals("6225****1234", text(trades.getChildAt(0), R.id.tv_cardno));
		assertEquals(View.VISIBLE, a.findViewById(R.id.layout_st_spinners).getVisibility());
		Spinner card = (Spinner) a.findViewById(R.id.spinner_st3);
		// The card spinner has two entries, and the second shows a masked card number.
		assertEquals(2, card.getCount());
		assertEquals("**5678", card.getAdapter().getItem(1));

		// 2015, January, the second card
		((Spinner) a.findViewById(R.id.spinner_st1)).setSelection(0);
		((Spinner) a.findViewById(R.id.spinner_st2)).setSelection(0);
		card.setSelection(1);
		// Idling lets the queued selection callbacks run before the query reads the spinners.
		TestBackend.idleUntil(() -> true);
		query(a);
		// Waits on the row count itself, since the list changes only when the query's reply
		// arrives.
		TestBackend.idleUntil(() -> trades.getCount() == 1);
		assertEquals(1, trades.getCount());
		assertEquals("128.50", text(trades.getChildAt(0), R.id.tv_priceamount));
		assertEquals("肯德基文三路店", text(trades.getChildAt(0), R.id.tv_desc));

		// March on that card: none
		((Spinner) a.findViewById(R.id.spinner_st2)).setSelection(2);
		TestBackend.idleUntil(() -> true);
		query(a);
		TestBackend.idleUntil(() -> trades.getCount() == 0);
		assertEquals(0, trades.getCount());
		// With no rows, the ListView's empty view is shown with its placeholder text.
		assertEquals(View.VISIBLE, trades.getEmptyView().getVisibility());
		assertEquals("暂无记录", ((TextView) trades.getEmptyView()).getText().toString());
	}

	@Test
	public void pointsLogByDateRangeWithExpiredRowsAndTheWheel() throws Exception {
		SearchTradeActivity a = open();
		// Choosing the second radio button shows the points layout, and its log is loaded into
		// pagedListView.
		a.findViewById(R.id.radio_bt2).performClick();
		assertEquals(View.VISIBLE, a.findViewById(R.id.layout_bt2).getVisibility());
		ListView log = a.pagedListView;
		// Waits for the log's first rows before any row is read.
		TestBackend.idleUntil(() -> log.getCount() >= 3);
		int all = log.getCount();
		View expired = rowWithTime(log, "2025-06-01");
		// A row for a past date shows an expired label in place of its action button.
		assertEquals("已过期", text(expired, R.id.tv_score_rb));
		assertEquals(View.VISIBLE, expired.findViewById(R.id.tv_score_rb).getVisibility());
		assertEquals(View.GONE, expired.findViewById(R.id.btn_score_rb).getVisibility());

		// the date fields are on this tab; only one date set: the range is not sent
		assertTrue(a.findViewById(R.id.tv_datepick1).isShown() && a.findViewById(R.id.tv_datepick2).isShown());
		// DatePicker months count from 0, so month 10 is November and the field reads 2026-11-01.
		pickDate(a, R.id.tv_datepick1, 2026, 10, 1);
		assertEquals("2026-11-01", text(a.getWindow().getDecorView(), R.id.tv_datepick1));
		query(a);
		TestBackend.idleUntil(() -> a.pagedListView.needsReload()); // the reply is in
		// With only the start date set, the range is not sent, so once the reply is in the log
		// keeps its full count.
		assertEquals(all, log.getCount());

		// With both ends set, 1 to 30 November, the range is sent and the log gets shorter.
		pickDate(a, R.id.tv_datepick2, 2026, 10, 30);
		query(a);
		TestBackend.idleUntil(() -> log.getCount() < all);
		View november = rowWithTime(log, "2026-11-20");
		assertEquals("积分总数:3", text(november, R.id.tv_scoretotal));
		assertEquals("积分剩余:3", text(november, R.id.tv_scoreleft));
		// Every row shown must have an import time in November 2026.
		for (int i = 0; i < log.getChildCount(); i++)
			assertTrue(text(log.getChildAt(i), R.id.tv_score_time).startsWith("导入时间：2026-11"));

		// A row that still holds points has a button that opens PointActivity, which is checked by
		// class name.
		november.findViewById(R.id.btn_score_rb).performClick();
		assertEquals("com.draneza.joydraw.ui.tabs.lot.PointActivity",
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * Takes the last DatePickerDialog among the shown dialogs; if none is shown, picker stays null
	 * and the test fails at updateDate.
	 */
	private static void pickDate(SearchTradeActivity a, int field, int year, int month, int day) {
		a.findViewById(field).performClick();
		DatePickerDialog picker = null;
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (d instanceof DatePickerDialog)
				picker = (DatePickerDialog) d;
		picker.updateDate(year, month, day);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Drains the looper so the chosen date reaches the field before it is read.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void query(SearchTradeActivity a) {
		// The query button has no id to find it by here, so it is found by its label text.
		TestBackend.find(a.getWindow().getDecorView(), "查 询").performClick();
	}

	/**
	 * Matches on a prefix of the time text, so a day string matches any time on that day.
	 */
	private static View rowWithTime(ListView list, String day) {
		for (int i = 0; i < list.getChildCount(); i++)
			if (text(list.getChildAt(i), R.id.tv_score_time).startsWith("导入时间：" + day))
				return list.getChildAt(i);
		throw new AssertionError("no row of " + day);
	}
}
