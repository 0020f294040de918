/*
 * Drives the gift detail screen against the test backend along two paths. From the hub's prize
 * roll, a tap on a named gift must start the detail screen with that gift's id and image URL. With
 * an unknown id, the server's message arrives as a toast. Each step idles the main looper until
 * the async reply has filled the views it checks.
 */
package com.draneza.joydraw.ui;

import static com.draneza.joydraw.TestBackend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.draneza.joydraw.R;
import com.draneza.joydraw.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GiftDetailActivityTest {

	@BeforeClass
	public static void startBackend() throws Exception {
		TestBackend.start();
	}

	/** The home tab's prizes page: a tap on a gift in the roll opens its detail. */
	@Test
	public void giftTapInRollShowsDetail() throws Exception {
		HubActivity hub = Robolectric.buildActivity(HubActivity.class).setup().get();
		ViewPager roll = (ViewPager) hub.findViewById(R.id.view_pager1);
		// The roll gets its adapter only after the gift list reply arrives.
		TestBackend.idleUntil(() -> roll.getAdapter() != null);
		hub.findViewById(0x0101).performClick();
		View gift = null;
		// Each roll page shows two gifts in slots 1 and 2; the loop looks through the created
		// pages for the one named 九阳电饭煲 and takes that slot's image. If no page shows it, gift
		// stays null and the click fails.
		for (int i = 0; gift == null && i < roll.getChildCount(); i++) {
			View page = roll.getChildAt(i);
			if (((TextView) page.findViewById(R.id.tv_lgs2)).getText().toString().equals("九阳电饭煲")) {
				gift = page.findViewById(R.id.img_lgs2);
			} else if (((TextView) page.findViewById(R.id.tv_lgs1)).getText().toString().equals("九阳电饭煲")) {
				gift = page.findViewById(R.id.img_lgs1);
			}
		}
		gift.performClick();
		// started skips any other activities the hub launched first, such as the start pager.
		Intent intent = TestBackend.started(hub, GiftDetailActivity.class);
		assertEquals(3001, intent.getIntExtra("giftId", 0));
		// The image URL is built on the host property, which ends in /cj.
		assertTrue(intent.getStringExtra("giftImageUrl").endsWith("/cj/html/upload/images/gift_3001.png"));
		GiftDetailActivity detail = Robolectric.buildActivity(GiftDetailActivity.class, intent).setup().get();
		assertEquals("九阳电饭煲", text(detail, R.id.tv_giftdetail_title));
		// The title comes from the intent at once, but the description arrives later from the
		// server.
		TestBackend.idleUntil(() -> !text(detail, R.id.tv_gift_detail).isEmpty());
		assertEquals("九阳4L智能电饭煲一台，寄送到家", text(detail, R.id.tv_gift_detail));
	}

	@Test
	public void unknownGiftShowsServerMessage() throws Exception {
		// The extras are all filled so the screen can build, and 9999 is an id the backend replies
		// to with an error.
		Intent intent = new Intent().putExtra("giftId", 9999).putExtra("giftType", 1).putExtra("giftName", "无")
				.putExtra("giftImageUrl", "");
		GiftDetailActivity detail = Robolectric.buildActivity(GiftDetailActivity.class, intent).setup().get();
		TestBackend.idleUntil(() -> ShadowToast.getLatestToast() != null);
		assertEquals("奖品不存在", ShadowToast.getTextOfLatestToast());
		// An error reply leaves the description empty.
		assertEquals("", text(detail, R.id.tv_gift_detail));
	}
}
