package com.draneza.joydraw.ui.tabs.lot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.draneza.joydraw.R;
import com.draneza.joydraw.TestBackend;
import com.draneza.joydraw.api.AppSession;
import com.draneza.joydraw.ui.HubActivity;
import com.draneza.joydraw.ui.Navigator;
import com.draneza.joydraw.ui.custom.LotteryDialog;
import com.draneza.joydraw.ui.tabs.account.LoginActivityTest;
import com.draneza.joydraw.ui.tabs.account.LoginBoccActivityTest;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LottActivityTest {

	static final List<ActivityController<?>> opened = new ArrayList<>();

	@BeforeClass
	public static void startBackend() throws Exception {
		TestBackend.start();
	}

	/**
	 * Pausing ends LottActivity's fling thread and destroying detaches the egg flow. The screens' replies are handed
	 * over first: one left on its way would reach a detached screen in the next test.
	 */
	@After
	public void closeScreens() throws Exception {
		TestBackend.awaitReplies();
		for (ActivityController<?> c : opened) {
			c.pause().stop().destroy();
		}
		opened.clear();
	}

	/** The hub with zhangsan signed in, on the lottery tab with its menu loaded. */
	static Activity lottTab() throws Exception {
		AppSession.getInstance().setUser(null); // signIn waits for a member: not the one signed in before
		Activity hub = Robolectric.buildActivity(HubActivity.class).setup().get();
		TestBackend.signIn(hub, "zhangsan");
		AppSession.getInstance().getTabHost().setCurrentTab(1);
		TestBackend.idleUntil(() -> TestBackend.find(hub.getWindow().getDecorView(), "信用卡砸蛋抽奖") != null);
		return hub;
	}

	/** The same with zhaoliu (no points, no address) signed in through the legacy login instead. */
	static Activity lottTabAsZhaoliu() throws Exception {
		LoginActivityTest.login(LoginBoccActivityTest.fromAccountTab(R.id.btn_acct_login), "zhaoliu", "abc123", false);
		assertEquals(2, AppSession.getInstance().getUser().getMemberId());
		Activity hub = Robolectric.buildActivity(HubActivity.class).setup().get();
		AppSession.getInstance().getTabHost().setCurrentTab(1);
		TestBackend.idleUntil(() -> TestBackend.find(hub.getWindow().getDecorView(), "信用卡砸蛋抽奖") != null);
		return hub;
	}

	/** Builds the next lottery-package screen of class cls that from started (closed again after the test). */
	static <T extends Activity> T open(Activity from, Class<T> cls) {
		Intent i = TestBackend.started(from, cls);
		assertNotNull(cls.getName(), i);
		ActivityController<T> c = Robolectric.buildActivity(cls, i).create();
		if (c.get() instanceof LottActivity) {
			// Robolectric's clock stands still while the looper runs, so a scroll by time would never end.
			((LottActivity) c.get()).coverFlow.setAnimationDuration(0);
		}
		opened.add(c);
		return c.start().postCreate(null).resume().visible().get();
	}

	/** Runs the main looper, its clock moving on (animations, delayed posts), until done; 20 s at most. */
	static void pumpUntil(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 800 && !done.call(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
			Thread.sleep(25);
		}
		if (!done.call()) {
			Dialog d = ShadowDialog.getLatestDialog();
			throw new AssertionError("toast " + ShadowToast.getTextOfLatestToast() + ", dialog " + d
					+ (d != null && d.isShowing() ? " showing" : ""));
		}
	}

	static View inDialog(String text) {
		Dialog d = ShadowDialog.getLatestDialog();
		return d != null && d.isShowing() ? TestBackend.find(d.getWindow().getDecorView(), text) : null;
	}

	static int number(TextView v) {
		return Integer.parseInt(v.getText().toString().replaceAll("\\D", ""));
	}

	static LottActivity openEggs(Activity hub, String act) throws Exception {
		View row = (View) TestBackend.find(hub.getWindow().getDecorView(), act).getParent().getParent();
		row.findViewById(R.id.btn_item_hot_go).performClick();
		LottActivity lott = open(hub, LottActivity.class);
		pumpUntil(() -> ((TextView) lott.findViewById(R.id.tv_lott_leftnum)).getText().length() > 0);
		return lott;
	}

	/** Whether a fling thread of this screen still runs after waiting up to wait ms for it to end. */
	static boolean flinging(LottActivity lott, long wait) throws Exception {
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t instanceof FlingRefreshThread && ((FlingRefreshThread) t).owner == lott) {
				t.join(wait);
				if (t.isAlive())
					return true;
			}
		}
		return false;
	}

	static void tapEgg(LottActivity lott) {
		lott.coverFlow.performItemClick(lott.coverFlow.getSelectedView(), lott.coverFlow.getSelectedItemPosition(), 0);
	}

	static LotteryDialog resultDialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		return d instanceof LotteryDialog && d.isShowing() ? (LotteryDialog) d : null;
	}

	@Test
	public void drawAnEggAndClaimThePrize() throws Exception {
		Activity hub = lottTab();
		LottActivity lott = openEggs(hub, "信用卡砸蛋抽奖");
		TextView left = (TextView) lott.findViewById(R.id.tv_lott_leftnum);
		int before = number(left);
		assertTrue(left.getText().toString().matches("您还有\\d+次砸蛋机会"));
		assertTrue(((TextView) lott.findViewById(R.id.tv_act1)).getText().toString().contains("至"));
		assertTrue(((android.support.v4.view.ViewPager) lott.findViewById(R.id.viewpager_lott)).getAdapter().getCount() > 0);
		// leaving the screen ends its cover flow's fling thread, coming back starts one again
		assertTrue(flinging(lott, 1));
		opened.get(opened.size() - 1).pause();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the thread's sleep goes by this clock
		assertFalse(flinging(lott, 5000));
		opened.get(opened.size() - 1).resume();
		assertTrue(flinging(lott, 1));

		tapEgg(lott);
		tapEgg(lott); // one draw at a time
		pumpUntil(() -> resultDialog() != null);
		assertEquals(before - 1, number(left));
		LotteryDialog result = resultDialog();
		if (lott.drawResult.getExchangeId() <= 0) {
			assertNotNull(inDialog("谢谢您的参与!"));
			assertNotNull(inDialog("返回首页"));
			return;
		}
		com.draneza.joydraw.data.GiftInfo gift = lott.drawResult.getActGift().getGiftInfo();
		assertNotNull(inDialog("恭喜抽中" + gift.getGiftName() + "!"));
		inDialog("我去领奖").performClick();
		if (gift.getStatus() == 1) {
			pumpUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
					&& ShadowAlertDialog.getLatestAlertDialog().isShowing());
			assertEquals(lott.getString(R.string.hint_smssend),
					shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		} else if (gift.getCode() == 3016) {
			assertNotNull(TestBackend.started(lott, com.draneza.joydraw.ui.tabs.account.ExchangeListActivity.class));
		} else {
			Intent next = TestBackend.started(lott, PickAddrActivity.class);
			assertNotNull(next);
			assertEquals(lott.drawResult.getExchangeId(), next.getLongExtra("exchangeId", 0));
			assertEquals(false, next.getBooleanExtra("ispoint", true));
		}
		assertTrue(!result.isShowing());
	}

	@Test
	public void pausedActivityAndUsedUpChances() throws Exception {
		Activity hub = lottTab();
		Navigator.openLottOrPoint(hub, 4, "信用卡抽奖");
		LottActivity paused = open(hub, LottActivity.class);
		pumpUntil(() -> ((TextView) paused.findViewById(R.id.tv_lott_leftnum)).getText().length() > 0);
		tapEgg(paused);
		assertEquals("对不起，系统升级中，该活动暂停抽奖！", ShadowToast.getTextOfLatestToast());

		LottActivity lott = openEggs(hub, "新春有礼报名活动");
		TextView left = (TextView) lott.findViewById(R.id.tv_lott_leftnum);
		for (int i = 0; i < 5 && number(left) > 0; i++) {
			tapEgg(lott);
			pumpUntil(() -> resultDialog() != null);
			inDialog("继续抽奖").performClick();
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(0, number(left));
		ShadowToast.reset();
		tapEgg(lott);
		assertEquals("您的抽奖机会已用光！", ShadowToast.getTextOfLatestToast());
		assertTrue(resultDialog() == null);
	}
}
