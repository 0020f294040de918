/*
 * Robolectric tests drive the hub activity's home tab against a local test backend that is started
 * once for the class. Before each test the hub opens with no signed-in user, and the test waits
 * until the new-activities list has rows and the banner pager exists. The tests then check the
 * self-advancing banner and the page tabs, what each activity row shows and which screen its
 * buttons start, the gift pagers with their stock text, and the rotating winners ticker. hotRow
 * finds a row by its shown name, and TestBackend.started reports the intents the hub has launched.
 */
package com.draneza.joydraw.ui.tabs.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.draneza.joydraw.R;
import com.draneza.joydraw.TestBackend;
import com.draneza.joydraw.api.AppSession;
import com.draneza.joydraw.ui.GiftDetailActivity;
import com.draneza.joydraw.ui.HubActivity;
import com.draneza.joydraw.ui.common.ListPager;
import com.draneza.joydraw.ui.survey.SurveyActivity;
import com.draneza.joydraw.ui.tabs.lot.LottActivity;
import com.draneza.joydraw.ui.tabs.lot.PointActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TabFragMainTest {

	/**
	 * Rebuilt by openHub before every test; hubRun keeps the controller so a test can pause and
	 * resume this same hub instance.
	 */
	HubActivity hub;
	ActivityController<HubActivity> hubRun;

	@BeforeClass
	public static void startBackend() throws Exception {
		// Started once for the class, so every test in it talks to the same backend and its data.
		TestBackend.start();
	}

	/** The hub opens on the home tab; its three pages load at once (the pager keeps them all). */
	@Before
	public void openHub() throws Exception {
		// Clearing the session user makes each test start signed out, so any flow that needs a
		// user must go through the bank sign-in dialog.
		AppSession.getInstance().setUser(null);
		hubRun = Robolectric.buildActivity(HubActivity.class).setup();
		hub = hubRun.get();
		// Both conditions fill from backend responses after setup returns, so asserting on them
		// without this wait would race the loads.
		TestBackend.idleUntil(() -> ((ViewGroup) hub.findViewById(R.id.layout_reco_new)).getChildCount() > 0
				&& hub.findViewById(R.id.viewpager_banner) != null);
	}

	/**
	 * Scans the direct children of the given container and returns the first one whose name
	 * TextView matches exactly; children without that TextView are skipped. When nothing matches
	 * it throws AssertionError with the name, so a missing row fails the test and names the row.
	 */
	View hotRow(int layout, String name) {
		ViewGroup list = (ViewGroup) hub.findViewById(layout);
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView t = (TextView) list.getChildAt(i).findViewById(R.id.tv_item_hot_name);
			if (t != null && t.getText().toString().equals(name)) {
				return list.getChildAt(i);
			}
		}
		throw new AssertionError(name);
	}

	@Test
	public void bannerPagesItselfAndTabsSwitchPages() throws Exception {
		ViewPager banner = (ViewPager) hub.findViewById(R.id.viewpager_banner);
		// At least two pages are needed for the automatic advance below to be seen, and the dots
		// container must hold exactly one dot per page.
		assertTrue(banner.getAdapter().getCount() >= 2);
		assertEquals(banner.getAdapter().getCount(),
				((ViewGroup) hub.findViewById(R.id.layout_banner_dots)).getChildCount());
		// Records the current page and then waits for the pager to move on its own, with no input
		// from the test.
		int shown = banner.getCurrentItem();
		TestBackend.idleUntil(() -> banner.getCurrentItem() != shown);
		assertNotEquals(shown, banner.getCurrentItem());

		ViewPager pages = (ViewPager) hub.findViewById(R.id.viewpager_user);
		RadioGroup tabs = (RadioGroup) hub.findViewById(R.id.radiogroup_usercenter);
		View bannerBox = (View) banner.getParent();
		// The radio button with id 0x0101 must select pager page 1 and become the checked id in
		// the group; the banner's parent stays hidden on every page except page 0.
		hub.findViewById(0x0101).performClick();
		assertEquals(1, pages.getCurrentItem());
		assertEquals(0x0101, tabs.getCheckedRadioButtonId());
		assertEquals(View.GONE, bannerBox.getVisibility());
		hub.findViewById(0x0102).performClick();
		assertEquals(2, pages.getCurrentItem());
		assertEquals(View.GONE, bannerBox.getVisibility());
		hub.findViewById(0x0100).performClick();
		assertEquals(0, pages.getCurrentItem());
		assertEquals(0x0100, tabs.getCheckedRadioButtonId());
		assertEquals(View.VISIBLE, bannerBox.getVisibility());

		// the survey asks for the sign-in first, then opens
		hub.findViewById(R.id.btn_survey).performClick();
		// Tapping the survey while signed out opens the bank dialog; completing it sets the
		// session user, and only after that must the survey screen have been started.
		TestBackend.completeBankDialog("zhangsan", "abc123");
		TestBackend.idleUntil(() -> AppSession.getInstance().getUser() != null);
		assertTrue(TestBackend.started(hub, SurveyActivity.class) != null);
	}

	@Test
	public void activitiesOpenLotteryOrEnrolment() throws Exception {
		// Rows are looked up by their visible names, so these checks depend on the activity data
		// the backend serves.
		View spring = hotRow(R.id.layout_reco_new, "新春有礼报名活动");
		assertEquals("报名即可参加新春砸蛋，奖品丰富",
				((TextView) spring.findViewById(R.id.tv_item_hot_desc)).getText().toString());
		assertEquals(View.VISIBLE, spring.findViewById(R.id.btn_item_hot_in).getVisibility());
		// the paused activity takes no enrolment
		assertEquals(View.INVISIBLE,
				hotRow(R.id.layout_reco_new, "积分兑换季").findViewById(R.id.btn_item_hot_in).getVisibility());
		// recommended: the points wheel first, then the recommended activities
		ViewGroup rec = (ViewGroup) hub.findViewById(R.id.layout_reco_rec);
		// Position 0 of the recommended list is the points-wheel entry, which comes before any
		// activity rows.
		assertEquals("网银积分抽奖", ((TextView) rec.getChildAt(0).findViewById(R.id.tv_item_hot_name)).getText());

		// Signs in, and the call on the next line clears the started-activity record, so each
		// started(...) check below sees only the intent from its own click.
		TestBackend.signIn(hub, "zhangsan");
		TestBackend.started(hub, Object.class); // drops what was started so far
		hotRow(R.id.layout_reco_new, "信用卡砸蛋抽奖").findViewById(R.id.btn_item_hot_go).performClick();
		Intent lott = TestBackend.started(hub, LottActivity.class);
		// The intent carries the clicked row's activity id and name as extras; 2 is that row's id
		// in the backend data.
		assertEquals(2, lott.getIntExtra("extras_actid", 0));
		assertEquals("信用卡抽奖", lott.getStringExtra("extras_actname"));
		rec.getChildAt(0).performClick();
		// With a default of -1, a missing extra would fail this check; the points wheel is started
		// with activity id 0.
		assertEquals(0, TestBackend.started(hub, PointActivity.class).getIntExtra("extras_actid", -1));
		spring.findViewById(R.id.btn_item_hot_in).performClick();
		assertEquals(3, TestBackend.started(hub, EnrollActivity.class).getIntExtra("extras_actid", 0));
	}

	@Test
	public void giftRollsScrollWithStockAndOpenDetail() throws Exception {
		ViewPager xyk = (ViewPager) hub.findViewById(R.id.view_pager1);
		ViewPager wy = (ViewPager) hub.findViewById(R.id.view_pager2);
		// The gift pagers get their adapter only after the backend answers.
		TestBackend.idleUntil(() -> xyk.getAdapter() != null);
		// Switching to page 1 and draining queued work once lets both rolls lay out their children
		// before their texts are collected.
		hub.findViewById(0x0101).performClick();
		TestBackend.idleUntil(() -> true);
		List<String> xykTexts = new ArrayList<String>(), wyTexts = new ArrayList<String>();
		// Only the pages currently attached as children of each pager are read, which is enough to
		// find the named gifts.
		for (int i = 0; i < xyk.getChildCount(); i++) {
			xykTexts.addAll(TestBackend.texts(xyk.getChildAt(i)));
		}
		for (int i = 0; i < wy.getChildCount(); i++) {
			wyTexts.addAll(TestBackend.texts(wy.getChildAt(i)));
		}
		assertTrue(xykTexts.contains("九阳电饭煲"));
		// Stock is shown as 剩余:n/5, so at least one visible gift has a total of 5 and shows its
		// remaining count.
		assertTrue(xykTexts.stream().anyMatch(t -> t.matches("剩余:\\d+/5")));
		// the lucky prize (3016) and the virtual web-banking gifts (status 1) are left out
		assertFalse(xykTexts.contains("幸运奖"));
		assertTrue(wyTexts.contains("蓝牙耳机"));
		assertFalse(wyTexts.contains("话费充值10元"));

		// Records the current gift page and waits for the roll to advance on its own.
		int page = xyk.getCurrentItem();
		TestBackend.idleUntil(() -> xyk.getCurrentItem() != page);
		assertNotEquals(page, xyk.getCurrentItem());
		// left and come back to: the rolls scroll on
		hubRun.pause();
		TestBackend.idleUntil(() -> true);
		// After pause and resume, the same pager must keep advancing, so the auto-scroll has to
		// run again once the hub resumes.
		hubRun.resume();
		int shown = xyk.getCurrentItem();
		TestBackend.idleUntil(() -> xyk.getCurrentItem() != shown);
		assertNotEquals(shown, xyk.getCurrentItem());
	}

	@Test
	public void tickerShowsWinnersAndRotates() throws Exception {
		ViewGroup box1 = (ViewGroup) hub.findViewById(R.id.layout_cfunc_1);
		ViewGroup box2 = (ViewGroup) hub.findViewById(R.id.layout_cfunc_2);
		// Each ticker box gets a single ListView child once the winner lists have loaded.
		TestBackend.idleUntil(() -> box1.getChildCount() > 0 && box2.getChildCount() > 0);
		hub.findViewById(0x0102).performClick();
		ListView xyk = (ListView) box1.getChildAt(0), wy = (ListView) box2.getChildAt(0);
		// Each ticker shows four winners at a time.
		assertEquals(4, xyk.getAdapter().getCount());
		assertEquals(4, wy.getAdapter().getCount());
		String line = ((TextView) xyk.getAdapter().getView(0, null, xyk)).getText().toString();
		// The pattern expects one character, an asterisk, a space, then 1 and two digits, four
		// asterisks, four digits, then 获得 and the prize.
		assertTrue(line, line.matches(".\\* 1\\d\\d\\*{4}\\d{4} 获得 .+"));
		Object first = xyk.getAdapter().getItem(0), wyFirst = wy.getAdapter().getItem(0);
		// Items are compared by identity, so a rotation means the adapter now returns a different
		// object at position 0.
		TestBackend.idleUntil(() -> xyk.getAdapter().getItem(0) != first);
		assertNotEquals(first, xyk.getAdapter().getItem(0));
		assertNotEquals(wyFirst, wy.getAdapter().getItem(0));
		// a ticker with fewer winners than a page keeps giving them
		ListPager two = new ListPager(java.util.Arrays.asList(first, wyFirst), 4);
		for (int i = 0; i < 3; i++)
			assertEquals(2, two.nextPage().size());
	}
}
