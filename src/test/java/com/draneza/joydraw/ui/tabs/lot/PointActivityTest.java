/*
 * Exercises the points wheel, PointActivity, reached from the hub's lottery tab. A member with
 * points spins it, the arrow stops on the prize the server drew, and claiming leads on by prize
 * kind. A member with no points is refused on the screen, yet a spin started after the count is
 * raised by hand still ends on the server's refusal. Helpers from LottActivityTest build and close
 * the screens and pump the main looper with a moving clock, which the wheel's animation needs in
 * order to finish.
 */
package com.draneza.joydraw.ui.tabs.lot;

import static com.draneza.joydraw.ui.tabs.lot.LottActivityTest.inDialog;
import static com.draneza.joydraw.ui.tabs.lot.LottActivityTest.number;
import static com.draneza.joydraw.ui.tabs.lot.LottActivityTest.pumpUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.draneza.joydraw.R;
import com.draneza.joydraw.TestBackend;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PointActivityTest {

	@BeforeClass
	public static void startBackend() throws Exception {
		TestBackend.start();
	}

	@After
	public void closeScreens() throws Exception {
		new LottActivityTest().closeScreens();
	}

	@Test
	public void spinStopsOnTheDrawnPrizeAndClaimsIt() throws Exception {
		Activity hub = LottActivityTest.lottTab();
		hub.findViewById(R.id.radio_bt2).performClick();
		PointActivity wheel = LottActivityTest.open(hub, PointActivity.class);
		TextView points = (TextView) wheel.findViewById(R.id.tv_leftnum);
		// The wheel's 13 sectors and the point count arrive asynchronously, so both are awaited
		// before anything is counted.
		pumpUntil(() -> points.getText().length() > 0 && wheel.circleContainer.getChildCount() >= 13);
		assertEquals(13, wheel.circleContainer.getChildCount());
		int before = number(points);
		assertTrue(before > 0);

		// the rules tab hides the wheel, the ticker tab brings it back
		wheel.findViewById(0x101).performClick();
		assertEquals(1, wheel.viewPager.getCurrentItem());
		assertTrue(((TextView) wheel.findViewById(R.id.tv_rule)).getText().length() > 0);
		assertEquals(View.GONE, wheel.findViewById(R.id.layout_lot_upper).getVisibility());
		wheel.findViewById(0x100).performClick();
		assertEquals(View.VISIBLE, wheel.findViewById(R.id.layout_lot_upper).getVisibility());

		// The first click starts a spin; the second click must change nothing, and onKeyDown
		// returning true while the activity keeps running shows the back key is consumed during
		// the spin.
		wheel.arrowImage.performClick();
		assertTrue(wheel.spinning);
		wheel.arrowImage.performClick(); // ignored while spinning
		assertTrue(wheel.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(wheel.isFinishing());
		// The result dialog appears only once the spin has ended, and each draw costs one point: 5
		// before gives 4 here.
		pumpUntil(() -> wheel.lotteryDialog != null && wheel.lotteryDialog.isShowing());
		assertFalse(wheel.spinning);
		assertEquals(before - 1, number(points));
		// A null currentPrize means the draw won nothing; the remaining checks need a prize, so
		// the test stops here.
		if (wheel.currentPrize == null) {
			assertNotNull(inDialog("非常遗憾，您没有抽到任何奖品。"));
			return;
		}
		// the arrow stopped on the drawn prize's sector, then moved its index on by one
		assertEquals(wheel.currentPrize.getPrizePlace() % 13, (wheel.sectorIndex - 1) % 13);
		String name = wheel.currentPrize.getGiftInfo().getGiftName();
		assertNotNull(inDialog("恭喜您抽中了" + wheel.currentPrize.getGiftLevel() + "！"));
		assertNotNull(inDialog("奖品是：" + name));
		inDialog("马上领取").performClick();
		// Which claim path runs depends only on the drawn gift's name.
		if (name.contains("话费")) {
			// phone credit: claimed at once, the prize is sent by SMS
			pumpUntil(() -> inDialog(wheel.getString(R.string.hint_smssend)) != null);
			assertNotNull(wheel.exchangeDialog);
			inDialog("确 定").performClick();
			assertNotNull(TestBackend.started(wheel, com.draneza.joydraw.ui.tabs.account.ExchangeListActivity.class));
		} else {
			Intent next = TestBackend.started(wheel, PickAddrActivity.class);
			assertNotNull(next);
			// ispoint true tells the address screen the prize came from the wheel, which
			// PickAddrActivityTest's wheel case sends back to PointActivity.
			assertTrue(next.getBooleanExtra("ispoint", false));
		}
	}

	@Test
	public void tooFewPointsDoNotSpin() throws Exception {
		Activity hub = LottActivityTest.lottTabAsZhaoliu();
		hub.findViewById(R.id.radio_bt2).performClick();
		PointActivity wheel = LottActivityTest.open(hub, PointActivity.class);
		TextView points = (TextView) wheel.findViewById(R.id.tv_leftnum);
		pumpUntil(() -> points.getText().length() > 0);
		assertEquals(0, number(points));
		wheel.arrowImage.performClick();
		// With 0 points the click leaves spinning false and only the toast shows.
		assertFalse(wheel.spinning);
		assertEquals("对不起，您的积分不足", ShadowToast.getTextOfLatestToast());
		// the draw is sent all the same and the server refuses it: the arrow is hidden
		pumpUntil(() -> wheel.arrowImage.getVisibility() == View.INVISIBLE);
		// points spent elsewhere since the screen counted them: the server's refusal ends the spin
		wheel.setPoints(1);
		wheel.arrowImage.performClick();
		// setPoints raises only the screen's own count, so the spin starts, and the server's
		// refusal is then what must end it.
		assertTrue(wheel.spinning);
		pumpUntil(() -> !wheel.spinning);
	}
}
