/*
 * Tests the launcher hub against the test backend: the application's screen size and image-loader
 * set-up, the first-run start pager, the four tabs and their titles, the title-bar icons, the
 * sign-in gate on the account tab and the back key's exit dialog. startHub is shared by the tests
 * that need a hub past start-up. It takes the start pager intent off the queue and cancels the
 * version dialog opened by the backend's reply. The signed-in user is held in the AppSession
 * singleton, so a test that needs a signed-out state clears it first.
 */
package com.draneza.joydraw.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.draneza.joydraw.R;
import com.draneza.joydraw.TestBackend;
import com.draneza.joydraw.api.AppConfig;
import com.draneza.joydraw.api.AppSession;
import com.draneza.joydraw.ui.settings.FAQActivity;
import com.draneza.joydraw.ui.settings.SettingActivity;
import com.draneza.joydraw.ui.tabs.account.TabFragAcct;
import com.draneza.joydraw.ui.tabs.coupon.TabFragCoup;
import com.draneza.joydraw.ui.tabs.lot.TabFragLott;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 1–3: the application's start-up, the start pager, the hub's tabs, title icons and back key. */
@RunWith(RobolectricTestRunner.class)
public class HubActivityTest {

	@BeforeClass
	public static void backend() throws Exception {
		TestBackend.start();
	}

	/** Starts the launcher hub; its start-up version check finds the stand-in's newer version: 取消 it. */
	public static HubActivity startHub() throws Exception {
		// The hub's first started activity is the start pager; taking it off the queue here leaves
		// later getNextStartedActivity calls with only what a test triggers.
		HubActivity hub = Robolectric.buildActivity(HubActivity.class).setup().get();
		assertEquals(StartPagerActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent()
				.getClassName());
		// The version check reply comes back asynchronously, so the test waits until a dialog is
		// shown.
		TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
		AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("发现新版本，是否下载更新?", shadowOf(update).getMessage().toString());
		update.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		return hub;
	}

	/**
	 * Reads the title bar's middle text, which follows the selected tab.
	 */
	static String title(Activity activity) {
		return ((TextView) activity.findViewById(R.id.title_midtext)).getText().toString();
	}

	@Test
	public void applicationSetsScreenSizeAndImageLoader() {
		assertTrue(AppConfig.screenWidth > 0);
		assertEquals(RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().heightPixels,
				AppConfig.screenHeight, 0);
		assertTrue(ImageLoader.getInstance().isInited());
	}

	@Test
	public void startPagerShowsDotsAndLastPageTapEntersApp() throws Exception {
		// A fresh hub is used here instead of startHub, and the pager is built from the hub's
		// first started intent, as Android would start it.
		HubActivity hub = Robolectric.buildActivity(HubActivity.class).setup().get();
		StartPagerActivity start = TestBackend.open(hub, StartPagerActivity.class);
		ViewGroup dots = (ViewGroup) start.findViewById(R.id.start_point_linear);
		// There is one dot per start page, three in all.
		assertEquals(3, dots.getChildCount());
		// The last page's image loads asynchronously, so the test waits for its drawable before
		// tapping it.
		TestBackend.idleUntil(() -> ((ImageView) start.imageViews.get(2)).getDrawable() != null);

		((android.support.v4.view.ViewPager) start.findViewById(R.id.start_viewpager)).setCurrentItem(2);
		// After page 2 is selected, its dot shows point_big2 and the first dot shows point_big1;
		// comparing constant states checks that the same drawable resource is used.
		assertSame(start.getDrawable(R.drawable.point_big2).getConstantState(),
				((ImageView) dots.getChildAt(2)).getDrawable().getConstantState());
		assertSame(start.getDrawable(R.drawable.point_big1).getConstantState(),
				((ImageView) dots.getChildAt(0)).getDrawable().getConstantState());

		((ImageView) start.imageViews.get(2)).performClick();
		// Tapping the last page's image finishes the pager and stores first = true in the start
		// preferences.
		assertTrue(start.isFinishing());
		assertTrue(start.getSharedPreferences("start", 0).getBoolean("first", false));
	}

	@Test
	public void fourTabsSwitchAndTitleIconsOpenSettingsAndFaq() throws Exception {
		HubActivity hub = startHub();
		TabWidget tabs = hub.tabHost.getTabWidget();
		assertEquals(4, tabs.getTabCount());
		String[] titles = { "首页", "抽奖", "礼券", "账户" };
		for (int i = 0; i < 4; i++) {
			assertEquals(titles[i], ((TextView) tabs.getChildTabViewAt(i).findViewById(R.id.tv_tab)).getText());
		}
		assertEquals("首页", title(hub));

		// Tab clicks switch the title and the fragment right away, with no looper idling needed.
		tabs.getChildTabViewAt(2).performClick();
		assertEquals("礼券", title(hub));
		assertTrue(hub.tabManager.getCurrentFragment() instanceof TabFragCoup);
		tabs.getChildTabViewAt(1).performClick();
		assertEquals("抽奖", title(hub));
		assertTrue(hub.tabManager.getCurrentFragment() instanceof TabFragLott);

		// The first right-hand title icon opens settings and the second opens the FAQ.
		hub.findViewById(R.id.title_rightimg1).performClick();
		assertEquals(SettingActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent()
				.getClassName());
		hub.findViewById(R.id.title_rightimg2).performClick();
		assertEquals(FAQActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent()
				.getClassName());
	}

	@Test
	public void accountTabAsksForSignInFirstGoesBackWhenCancelledAndLetsAWrongPasswordBeRetried() throws Exception {
		// Clears the session user so that the account tab goes through the sign-in gate.
		AppSession.getInstance().setUser(null);
		HubActivity hub = startHub();
		TabWidget tabs = hub.tabHost.getTabWidget();
		// Starting from tab 1 makes it possible to see that cancelling returns the hub there.
		tabs.getChildTabViewAt(1).performClick();

		tabs.getChildTabViewAt(3).performClick();
		AlertDialog signIn = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("银行登录", shadowOf(signIn).getTitle().toString());
		// Cancelling the bank sign-in sends the hub back to the tab it was on.
		signIn.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		TestBackend.idleUntil(() -> hub.tabHost.getCurrentTab() == 1);
		assertEquals(1, hub.tabHost.getCurrentTab());
		assertTrue(hub.tabManager.getCurrentFragment() instanceof TabFragLott);

		// a wrong password: the bank's page shows the bank's message and stays open for another try
		tabs.getChildTabViewAt(3).performClick();
		// With a wrong password the bank dialog stays up and shows the bank's refusal in its
		// message view once the reply arrives.
		TestBackend.completeBankDialog("zhangsan", "abc124");
		AlertDialog retry = (AlertDialog) ShadowDialog.getLatestDialog();
		TextView refusal = (TextView) retry.getWindow().getDecorView().findViewWithTag("message");
		TestBackend.idleUntil(() -> refusal.getText().length() > 0);
		assertEquals("密码错误", refusal.getText().toString());
		assertTrue(retry.isShowing());
		// Retrying in the same dialog with the right password closes it and lands on the account
		// tab.
		TestBackend.completeBankDialog("zhangsan", "abc123");
		TestBackend.idleUntil(() -> hub.tabManager.getCurrentFragment() instanceof TabFragAcct);
		assertFalse(retry.isShowing());
		assertTrue(hub.tabManager.getCurrentFragment() instanceof TabFragAcct);
		assertEquals(3, hub.tabHost.getCurrentTab());
	}

	@Test
	public void backKeyAsksBeforeLeaving() throws Exception {
		HubActivity hub = startHub();
		// A key-down alone is enough to open the exit dialog.
		hub.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("确定要退出程序吗?", shadowOf(exit).getMessage().toString());
		assertEquals("退出", exit.getButton(DialogInterface.BUTTON_POSITIVE).getText());

		// The negative button closes the dialog and leaves the hub running.
		exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(exit.isShowing());
		assertFalse(hub.isFinishing());
	}
}
