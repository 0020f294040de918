package com.draneza.joydraw.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.draneza.joydraw.TestBackend;
import com.draneza.joydraw.api.AppSession;
import com.draneza.joydraw.data.Address;
import com.draneza.joydraw.ui.tabs.account.AddressEditActivity;
import com.draneza.joydraw.ui.tabs.coupon.CouponDetailActivity;
import com.draneza.joydraw.ui.tabs.lot.LottActivity;
import com.draneza.joydraw.ui.tabs.lot.PointActivity;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NavigatorTest {

	@BeforeClass
	public static void startServer() throws Exception {
		TestBackend.start();
	}

	@Test
	public void gatedScreensOpenAfterSignInAndPickLottOrPoint() throws Exception {
		AppSession.getInstance().setHandler(null);
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ShadowActivity shadow = shadowOf(activity);

		Navigator.openLottOrPoint(activity, 2, "信用卡抽奖");
		assertNull(shadow.getNextStartedActivity());
		TestBackend.completeBankDialog("zhangsan", "abc123");
		TestBackend.idleUntil(() -> shadow.peekNextStartedActivity() != null);
		Intent lott = shadow.getNextStartedActivity();
		assertEquals(LottActivity.class.getName(), lott.getComponent().getClassName());
		assertEquals(2, lott.getIntExtra("extras_actid", -1));
		assertEquals("信用卡抽奖", lott.getStringExtra("extras_actname"));

		// signed in: the gate opens at once
		Navigator.openLottOrPoint(activity, 0, "积分抽奖");
		assertEquals(PointActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		Navigator.openCouponDetailById(activity, 501, true);
		Intent coupon = shadow.getNextStartedActivity();
		assertEquals(CouponDetailActivity.class.getName(), coupon.getComponent().getClassName());
		assertEquals(501, coupon.getIntExtra("giftId", 0));
		assertEquals(true, coupon.getBooleanExtra("distinction", false));
	}

	@Test
	public void addressEditRefusesASixthAddress() throws Exception {
		TestBackend.signIn(Robolectric.buildActivity(Activity.class).setup().get(), "zhangsan");
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		List<Address> addresses = AppSession.getInstance().getHandler().getAddressList();
		while (addresses.size() < 4)
			addresses.add(new Address());

		Navigator.openAddressEdit(activity, null);
		ShadowActivity.IntentForResult edit = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(AddressEditActivity.class.getName(), edit.intent.getComponent().getClassName());
		assertEquals(4096, edit.requestCode);

		addresses.add(new Address());
		Navigator.openAddressEdit(activity, null);
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
		assertEquals("最多添加5个地址", ShadowToast.getTextOfLatestToast());
		// an existing address may still be edited
		Navigator.openAddressEdit(activity, addresses.get(0));
		assertEquals(4096, shadowOf(activity).getNextStartedActivityForResult().requestCode);
	}
}
