/*
 * Drives the hub's coupon tab end to end against TestBackend. It waits for the list to fill, then
 * publishes one more coupon by editing the server's coupon list through reflection. It pulls the
 * SwipeRefreshLayout down with synthetic touches, taps a row, completes the bank sign-in dialog
 * and checks the detail screen and its pick button. serverCoupon returns the map held in the
 * server's own list, so a put on it changes what later responses contain; publishStatus is set
 * back in a finally block so later tests again see that coupon unpublished.
 */
package com.draneza.joydraw.ui.tabs.coupon;

import static com.draneza.joydraw.TestBackend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.draneza.joydraw.R;
import com.draneza.joydraw.TestBackend;
import com.draneza.joydraw.api.AppSession;
import com.draneza.joydraw.ui.HubActivity;
import com.draneza.joydraw.ui.custom.list.ListViewCallback;
import com.draneza.joydraw.ui.tabs.account.HubSteps;
import com.draneza.joydraw.ui.tabs.account.MyCouponActivity;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabFragCoupTest {

	@BeforeClass
	public static void backend() throws Exception {
		TestBackend.start();
	}

	@Test
	public void couponTabListsPublishedCouponsPullRefreshesAndTapOpensDetailAfterSignIn() throws Exception {
		HubActivity hub = HubSteps.start(null);
		HubSteps.tab(hub, 2);
		ListViewCallback list = TestBackend.find(hub.findViewById(R.id.srlayout_frag), ListViewCallback.class);
		// The first load arrives asynchronously, so counting before this wait would see an empty
		// list while the request is still in flight.
		TestBackend.idleUntil(() -> list.getCount() > 0);
		assertEquals(3, list.getCount());
		// Child 1 is checked here, and the same position is tapped below, so the detail screen is
		// expected to show this same name.
		assertEquals("星巴克买一送一券", text(list.getChildAt(1), R.id.tv_item_hot_name));
		assertEquals("星巴克买一送一券，限中杯饮品，有效期至2027-03-31。", text(list.getChildAt(1), R.id.tv_item_hot_desc));

		// a coupon published meanwhile shows after a pull down
		Map<String, Object> coupon = serverCoupon(504);
		// Publishing coupon 504 on the server changes only the next list request; the list on
		// screen keeps its three rows until a refresh asks again.
		coupon.put("publishStatus", "1");
		// The try/finally restores the flag even when the wait times out, because the server's
		// coupon list is shared with every later test that uses TestBackend.
		try {
			pull((SwipeRefreshLayout) hub.findViewById(R.id.srlayout_frag));
			TestBackend.idleUntil(() -> list.getCount() == 4);
		} finally {
			coupon.put("publishStatus", "0");
		}
		assertEquals(4, list.getCount());

		// the detail asks for a sign-in first
		shadowOf(list).performItemClick(1);
		// Tapping while signed out brings up the bank sign-in first; completing it signs in, and
		// the wait below holds until the session has a user.
		TestBackend.completeBankDialog("zhangsan", "abc123");
		TestBackend.idleUntil(() -> AppSession.getInstance().getUser() != null);
		CouponDetailActivity detail = TestBackend.open(hub, CouponDetailActivity.class);
		// The detail fills in asynchronously, so giftName being set marks its load as done before
		// any text is read.
		TestBackend.idleUntil(() -> detail.giftName != null);
		assertEquals("星巴克买一送一券", text(detail.getWindow().getDecorView(), R.id.tv_cpdetail_title));
		assertEquals("适用人群：无限制", text(detail.getWindow().getDecorView(), R.id.tv_cpdetail_suitable));
		assertEquals("到期时间：2027-03-31", text(detail.getWindow().getDecorView(), R.id.tv_cpdetail_duetime));
		assertTrue(text(detail.getWindow().getDecorView(), R.id.tv_cp_waytopick).contains("限中杯饮品"));
		// Only the tail of the image url is compared, so the host the backend serves from does not
		// affect the check.
		assertTrue(detail.giftImage.endsWith("/html/upload/images/coupon_502.png"));
		ImageView image = (ImageView) detail.findViewById(R.id.img_cpdetail_icon);
		// The icon is loaded after the texts, so it gets its own wait for a drawable.
		TestBackend.idleUntil(() -> image.getDrawable() != null);
		assertNotNull(image.getDrawable());

		View pick = detail.findViewById(R.id.btn_cpdetail_pick);
		assertEquals(View.VISIBLE, pick.getVisibility());
		pick.performClick();
		TestBackend.open(detail, MyCouponActivity.class);
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> serverCoupon(int giftId) throws Exception {
		// Reads the private coupons field of the server object by reflection; the matching map is
		// returned itself, not a copy, so a put on it edits the list the server answers from.
		Field f = TestBackend.server.getClass().getDeclaredField("coupons");
		f.setAccessible(true);
		for (Map<String, Object> c : (List<Map<String, Object>>) f.get(TestBackend.server))
			if (c.get("giftId").equals(giftId))
				return c;
		throw new AssertionError("no coupon " + giftId);
	}

	private static void pull(View layout) {
		// All four events share down time t, so they form one gesture: down near the top at the
		// horizontal centre, moves to y 120 and then 300 at 50 ms steps, and up at 300. The 280 px
		// drag is meant to pass SwipeRefreshLayout's refresh distance so that onRefresh fires.
		long t = SystemClock.uptimeMillis();
		int x = layout.getWidth() / 2;
		layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 20, 0));
		layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, 120, 0));
		layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, 300, 0));
		layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, 300, 0));
	}
}
