/*
 * Tests the paging of the list view. The test feeds each page as a JSON reply through setData and
 * records the page numbers the list asks its listener for. refresh asks for page 1; after a page
 * with hasNext true, reaching the end of the list asks for the next page; a page with hasNext
 * false stops the requests; and a new refresh replaces the items it held.
 */
package com.draneza.joydraw.ui.custom.list;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.draneza.joydraw.TestBackend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListViewCallbackTest {

	/**
	 * Page numbers the list requested from the listener, in the order asked.
	 */
	private final List<Integer> asked = new ArrayList<Integer>();

	@BeforeClass
	public static void startBackend() throws Exception {
		TestBackend.start();
	}

	@Test
	public void refreshAsksPageOneAndReachingTheEndAsksTheNextPageWhileThereIsOne() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ListViewCallback list = new ListViewCallback(activity, ListType.SCORE);
		list.setOnGetPageListener(new OnGetPageListener() {
			@Override
			public void onPageLoad(ListViewCallback listView, int pageNo) {
				asked.add(pageNo);
			}
		});
		// Setting the list as the content view lays it out in a window before any data arrives.
		activity.setContentView(list);

		list.refresh();
		list.setData(page(1, true, 2));
		// Idling lets the list react to page 1, which has hasNext true, by asking for page 2.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList(1, 2), asked);

		list.setData(page(2, false, 2));
		shadowOf(Looper.getMainLooper()).idle();
		// Pages are appended, 2 + 2 = 4 items, and because hasNext is false no page 3 is asked
		// for.
		assertEquals(4, list.getCount());
		assertEquals(Arrays.asList(1, 2), asked);

		list.refresh();
		list.setData(page(1, false, 1));
		shadowOf(Looper.getMainLooper()).idle();
		// refresh followed by a new page 1 replaces the 4 items with the single new one.
		assertEquals(1, list.getCount());
		assertEquals(Arrays.asList(1, 2, 1), asked);
	}

	/**
	 * Builds a reply in the server's shape: resultSign true, and resultObj holding the paging
	 * fields and a result array of score records.
	 */
	private static String page(int pageNo, boolean hasNext, int items) throws Exception {
		JSONArray result = new JSONArray();
		for (int i = 0; i < items; i++)
			result.put(new JSONObject().put("scoreNum", 10).put("scoreUsed", 0).put("scoreTime", "2015-01-01")
					.put("usefulTime", "2099-01-01 00:00:00"));
		JSONObject page = new JSONObject().put("pageNo", pageNo).put("pageSize", 10).put("hasNext", hasNext)
				.put("result", result);
		return new JSONObject().put("resultSign", true).put("resultObj", page).toString();
	}
}
