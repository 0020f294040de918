/*
 * Checks Navigator's sign-in gate. With no user held, opening a draw screen first shows the bank
 * sign-in and starts the screen only after the sign-in succeeds. Once a user is held, the gated
 * screens start at once with their extras. With the ids used here, 2 opens LottActivity and 0
 * opens PointActivity.
 */
package com.draneza.joydraw.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.draneza.joydraw.TestBackend;
import com.draneza.joydraw.api.AppSession;
import com.draneza.joydraw.ui.tabs.coupon.CouponDetailActivity;
import com.draneza.joydraw.ui.tabs.lot.LottActivity;
import com.draneza.joydraw.ui.tabs.lot.PointActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class NavigatorTest {

	@BeforeClass
	public static void startServer() throws Exception {
		TestBackend.start();
	}

	@Test
	public void gatedScreensOpenAfterSignInAndPickLottOrPoint() throws Exception {
		// The session user is shared across tests, so it is cleared to put the gate in place.
		AppSession.getInstance().setUser(null);
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ShadowActivity shadow = shadowOf(activity);

		Navigator.openLottOrPoint(activity, 2, "信用卡抽奖");
		// Nothing may start before the sign-in completes.
		assertNull(shadow.getNextStartedActivity());
		TestBackend.completeBankDialog("zhangsan", "abc123");
		// peek waits without taking the intent off the queue, so the next get still returns it.
		TestBackend.idleUntil(() -> shadow.peekNextStartedActivity() != null);
		Intent lott = shadow.getNextStartedActivity();
		assertEquals(LottActivity.class.getName(), lott.getComponent().getClassName());
		assertEquals(2, lott.getIntExtra("extras_actid", -1));
		assertEquals("信用卡抽奖", lott.getStringExtra("extras_actname"));

		// signed in: the gate opens at once
		Navigator.openLottOrPoint(activity, 0, "积分抽奖");
		assertEquals(PointActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		// The coupon detail screen is also reached through Navigator and carries its id and the
		// boolean flag as the giftId and distinction extras.
		Navigator.openCouponDetailById(activity, 501, true);
		Intent coupon = shadow.getNextStartedActivity();
		assertEquals(CouponDetailActivity.class.getName(), coupon.getComponent().getClassName());
		assertEquals(501, coupon.getIntExtra("giftId", 0));
		assertEquals(true, coupon.getBooleanExtra("distinction", false));
	}
}
