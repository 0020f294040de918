/*
 * Tests the hub's account tab. openAccountTab signs out, builds the hub, picks the fourth tab,
 * answers the bank sign-in dialog it raises, and waits until the tab shows a member's counts;
 * LoginBoccActivityTest uses it too. The first test checks the greeting and the counts, and that
 * each entry button starts its screen. It then checks that a pause and resume redraws the greeting
 * after a member login as someone else. The second test confirms the logout dialog, then checks
 * that the member, bank user id and bank token are cleared, the tab shows placeholders, and the
 * hub is back on its first tab.
 */
package com.draneza.joydraw.ui.tabs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.draneza.joydraw.MyApplication;
import com.draneza.joydraw.R;
import com.draneza.joydraw.TestBackend;
import com.draneza.joydraw.api.AppSession;
import com.draneza.joydraw.ui.HubActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TabFragAcctTest {

	@BeforeClass
	public static void startServer() throws Exception {
		TestBackend.start();
	}

	/** The hub with its account tab chosen by a signed-out person, who signs in as zhangsan when asked. */
	static HubActivity openAccountTab() throws Exception {
		// Signing out first makes the tab ask for the bank sign-in instead of showing a member
		// left over from an earlier test.
		AppSession.getInstance().setUser(null);
		HubActivity hub = Robolectric.buildActivity(HubActivity.class).setup().get();
		TabHost tabs = (TabHost) hub.findViewById(android.R.id.tabhost);
		// Index 3 is the account tab.
		tabs.getTabWidget().getChildTabViewAt(3).performClick();
		TestBackend.completeBankDialog("zhangsan", "abc123");
		// Both lines are filled by async replies, so the wait ends only once both show their
		// labels.
		TestBackend.idleUntil(() -> text(hub, R.id.tv_acct_exchange).startsWith("领取奖品")
				&& text(hub, R.id.tv_acct_points).startsWith("抽奖次数"));
		return hub;
	}

	static String text(HubActivity hub, int id) {
		TextView view = (TextView) hub.findViewById(id);
		// Returns an empty string for a missing view, so waits on this text keep polling instead
		// of failing.
		return view == null ? "" : view.getText().toString();
	}

	@Test
	public void showsTheMemberWithCountsAndOpensTheAccountScreens() throws Exception {
		HubActivity hub = openAccountTab();
		assertEquals("账户", text(hub, R.id.title_midtext));
		assertEquals("欢迎您，张三", text(hub, R.id.tv_acct_welcome));
		// Both counts are digits in brackets, and each label ends with a trailing space.
		assertTrue(text(hub, R.id.tv_acct_points).matches("抽奖次数\\(\\d+\\) 剩余积分\\(\\d+\\) "));
		Matcher counts = Pattern.compile("领取奖品\\((\\d+)\\) 领取礼券\\((\\d+)\\) ").matcher(text(hub, R.id.tv_acct_exchange));
		assertTrue(counts.matches());
		// zhangsan starts with two prizes and three coupons; more may have come since
		assertTrue(Integer.parseInt(counts.group(1)) >= 2 && Integer.parseInt(counts.group(2)) >= 3);
		assertEquals(View.VISIBLE, hub.findViewById(R.id.layout_acct_content).getVisibility());

		Object[][] entries = { { R.id.btn_acct_address, AddressManageActivity.class },
				{ R.id.btn_acct_prize, ExchangeListActivity.class }, { R.id.btn_acct_coupon, MyCouponActivity.class },
				{ R.id.btn_acct_trade, SearchTradeActivity.class },
				{ R.id.btn_acct_password, ChangePasswordActivity.class },
				{ R.id.btn_acct_login_bocc, LoginBoccActivity.class }, { R.id.btn_acct_login, LoginActivity.class } };
		// Clears the activities started while the tab opened, so each click below is paired with
		// the activity it starts.
		shadowOf(hub).clearNextStartedActivities();
		// Each click starts one activity, which is read back at once to match every button to its
		// screen class.
		for (Object[] entry : entries) {
			hub.findViewById((Integer) entry[0]).performClick();
			assertEquals(((Class<?>) entry[1]).getName(),
					shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
		}

		// 会员登录 as another member: back on the tab, the greeting names that member
		hub.findViewById(R.id.btn_acct_login).performClick();
		// Signs in as another member with the remember box cleared, through the same helper the
		// login test uses.
		LoginActivityTest.login(shadowOf(hub).getNextStartedActivity(), "zhaoliu", "abc123", false);
		// Pausing and then resuming the hub, as happens on return from the login screen, makes the
		// tab load the signed-in member again.
		InstrumentationRegistry.getInstrumentation().callActivityOnPause(hub);
		InstrumentationRegistry.getInstrumentation().callActivityOnResume(hub);
		TestBackend.idleUntil(() -> text(hub, R.id.tv_acct_welcome).equals("欢迎您，赵六"));
		assertEquals("欢迎您，赵六", text(hub, R.id.tv_acct_welcome));
	}

	@Test
	public void logoutClearsTheMemberAndTheBankSessionAndGoesHome() throws Exception {
		HubActivity hub = openAccountTab();
		hub.findViewById(R.id.btn_acct_logout).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("确定要注销吗?", shadowOf(dialog).getMessage().toString());
		ShadowToast.reset();
		// OK on the confirmation runs the logout, and draining the looper finishes its main-thread
		// work before the checks.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertNull(AppSession.getInstance().getUser());
		assertEquals("", MyApplication.bankUserId);
		assertEquals("请先登录", text(hub, R.id.tv_acct_welcome));
		assertEquals("-", text(hub, R.id.tv_acct_points));
		assertEquals("-", text(hub, R.id.tv_acct_exchange));
		// Logging out returns the hub to its first tab.
		assertEquals(0, ((TabHost) hub.findViewById(android.R.id.tabhost)).getCurrentTab());
		// The success toast comes from an async reply, so it is awaited, and the bank token is
		// checked only after that toast appears.
		TestBackend.idleUntil(() -> ShadowToast.getLatestToast() != null);
		assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
		assertEquals("", MyApplication.bankAccessToken);
	}
}
