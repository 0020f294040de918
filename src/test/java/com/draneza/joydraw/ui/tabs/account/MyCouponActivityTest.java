/*
 * Tests the screen that lists the signed-in member's coupons, opened from the hub's account tab
 * through HubSteps. The send test finds a row whose send button is still enabled, clicks that
 * button, and waits until the same row reads as taken. It then taps the row to open the coupon
 * detail, which must have no pick button. After the reply, the row is looked up again by coupon
 * name with rowNamed rather than reusing the view found before.
 */
package com.draneza.joydraw.ui.tabs.account;

import static com.draneza.joydraw.TestBackend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.draneza.joydraw.R;
import com.draneza.joydraw.TestBackend;
import com.draneza.joydraw.api.AppSession;
import com.draneza.joydraw.ui.tabs.coupon.CouponDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The tall-screen qualifier gives the ListView room to lay out its rows as children, because
 * getChildAt reaches only rows that are laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class MyCouponActivityTest {

	@BeforeClass
	public static void backend() throws Exception {
		TestBackend.start();
	}

	@Test
	public void sendsACouponBySmsAndTheListShowsItTaken() throws Exception {
		MyCouponActivity a = HubSteps.openFromAccountTab(R.id.btn_acct_coupon, MyCouponActivity.class);
		// The list is filled by an async reply, so the test waits for rows before scanning them.
		TestBackend.idleUntil(() -> a.couponList.getCount() > 0);
		ListView list = a.couponList;

		int position = -1;
		// Stops at the first row whose button is enabled, which is a coupon not yet sent; if no
		// such row exists, the assertion below fails.
		for (int i = 0; i < list.getChildCount() && position < 0; i++)
			if (list.getChildAt(i).findViewById(R.id.btn_item_mc).isEnabled())
				position = i;
		assertTrue("a coupon not sent yet", position >= 0);
		View row = list.getChildAt(position);
		String name = text(row, R.id.tv_item_mc_name);
		assertEquals("礼券状态：未领取", text(row, R.id.tv_item_mc_status));
		assertTrue(text(row, R.id.tv_item_mc_level).startsWith("礼券内容：券号："));
		assertEquals("发送礼券", text(row, R.id.btn_item_mc));
		row.findViewById(R.id.btn_item_mc).performClick();
		// Waits on the row's status text rather than on the toast, because a changed status shows
		// the list was refreshed after the send.
		TestBackend.idleUntil(() -> "礼券状态：已领取".equals(text(rowNamed(list, name), R.id.tv_item_mc_status)));
		assertTrue(ShadowToast.showedToast("礼券发送成功，将以短信下发，请注意查收！"));
		Button sent = (Button) rowNamed(list, name).findViewById(R.id.btn_item_mc);
		assertFalse(sent.isEnabled());
		assertEquals("已领取", sent.getText().toString());

		// a tap shows the coupon, without the pick button
		shadowOf(list).performItemClick(position);
		// The item click starts the detail screen, and TestBackend.open returns it as a
		// CouponDetailActivity.
		CouponDetailActivity detail = TestBackend.open(a, CouponDetailActivity.class);
		// The title is filled asynchronously, so the test waits until it matches before asserting.
		TestBackend.idleUntil(() -> text(detail.getWindow().getDecorView(), R.id.tv_cpdetail_title).equals(name));
		assertEquals(name, text(detail.getWindow().getDecorView(), R.id.tv_cpdetail_title));
		assertEquals(View.GONE, detail.findViewById(R.id.btn_cpdetail_pick).getVisibility());
	}

	@Test
	public void closesWithoutASignedInMember() {
		AppSession.getInstance().setUser(null);
		// With no member in the session, the screen finishes during setup.
		assertTrue(Robolectric.buildActivity(MyCouponActivity.class).setup().get().isFinishing());
	}

	/**
	 * Scans only the laid-out children and throws if no row carries the name, so a missing coupon
	 * fails with its name in the message.
	 */
	static View rowNamed(ListView list, String name) {
		for (int i = 0; i < list.getChildCount(); i++)
			if (name.equals(text(list.getChildAt(i), R.id.tv_item_mc_name)))
				return list.getChildAt(i);
		throw new AssertionError("no row " + name);
	}
}
