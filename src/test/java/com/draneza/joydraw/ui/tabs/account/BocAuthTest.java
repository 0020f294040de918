/*
 * Covers the bank sign-in gate. The account tab signs in through the bank dialog, a cancelled
 * sign-in returns to the first tab, and an unreachable bank port reaches the caller's callback as
 * an IOException. A customer without a bound card gets a dialog that either opens the bank's
 * add-card page or signs out. Every test starts with the session user cleared by the @Before
 * method. Result counts callbacks of every kind, so a test can check that exactly one arrived, or
 * none.
 */
package com.draneza.joydraw.ui.tabs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TabHost;
import android.widget.TextView;

import com.draneza.joydraw.MyApplication;
import com.draneza.joydraw.R;
import com.draneza.joydraw.TestBackend;
import com.draneza.joydraw.api.AppSession;
import com.draneza.joydraw.ui.HubActivity;
import com.draneza.joydraw.ui.LoginGuard;
import com.draneza.joydraw.ui.WebviewActivity;
import com.draneza.joydraw.user.config.ServerUrls;
import com.welmenix.draneza.sdk.DRANEZAPayApi;
import com.welmenix.draneza.sdk.api.bean.ResponseBean;
import com.draneza.joydraw.user.utils.core.oauth.ResponseCallback;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 9 and 10: the bank sign-in gate and the bind-card page. */
@RunWith(RobolectricTestRunner.class)
public class BocAuthTest {

	@BeforeClass
	public static void startServer() throws Exception {
		TestBackend.start();
	}

	@Before
	public void signedOut() {
		AppSession.getInstance().setUser(null);
	}

	private HubActivity hubOnAccountTab() {
		HubActivity hub = Robolectric.buildActivity(HubActivity.class).setup().get();
		TabHost tabs = (TabHost) hub.findViewById(android.R.id.tabhost);
		// Tapping the account tab's view while signed out brings up the bank sign-in dialog that
		// the tests then complete or cancel.
		tabs.getTabWidget().getChildTabViewAt(3).performClick();
		return hub;
	}

	@Test
	public void accountTabSignsInThroughTheBankAndKeepsTheSession() throws Exception {
		HubActivity hub = hubOnAccountTab();
		TestBackend.completeBankDialog("zhangsan", "abc123");
		// Sign-in finishes in the background, so the test waits until the session holds a user.
		TestBackend.idleUntil(() -> AppSession.getInstance().getUser() != null);

		// The seeded account signs in with member id 1 and a non-empty session token. Its customer
		// name reaches both MyApplication and the welcome text, and the hub stays on tab 3.
		assertEquals(1, AppSession.getInstance().getUser().getMemberId());
		assertFalse(AppSession.getInstance().getSessionToken().isEmpty());
		assertEquals("张三", MyApplication.customerName);
		assertEquals("欢迎您，张三", ((TextView) hub.findViewById(R.id.tv_acct_welcome)).getText().toString());
		assertEquals(3, ((TabHost) hub.findViewById(android.R.id.tabhost)).getCurrentTab());
	}

	@Test
	public void cancelledSignInReturnsToTheLastTab() {
		HubActivity hub = hubOnAccountTab();
		// Runs queued main-thread work so the sign-in dialog is showing before its negative button
		// is pressed.
		shadowOf(Looper.getMainLooper()).idle();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		// Cancelling moves the hub back to tab 0, the tab it started on, and stores no user.
		assertEquals(0, ((TabHost) hub.findViewById(android.R.id.tabhost)).getCurrentTab());
		assertNull(AppSession.getInstance().getUser());
	}

	/**
	 * Counts calls to any of the three callback methods. Only onFailure keeps its argument, so a
	 * test can tell a failure apart from the other two kinds.
	 */
	static class Result implements ResponseCallback {
		int calls;
		Throwable failure;

		public void onSuccess(ResponseBean bean) {
			calls++;
		}

		public void onError(Error error) {
			calls++;
		}

		public void onFailure(Throwable t) {
			calls++;
			failure = t;
		}
	}

	@Test
	public void unreachableBankReachesTheCallerAsFailure() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Result result = new Result();
		int port = BocAuthHelper.port;
		// Binding to port 0 gets a free port from the system. Closing the socket leaves that port
		// with nothing listening, so the helper's connection fails. The finally block puts the
		// helper's original port back.
		java.net.ServerSocket closed = new java.net.ServerSocket(0);
		BocAuthHelper.port = closed.getLocalPort();
		closed.close();
		try {
			LoginGuard.requireLogin(activity, result);
			TestBackend.completeBankDialog("zhangsan", "abc123");
			TestBackend.idleUntil(() -> result.calls > 0);
		} finally {
			BocAuthHelper.port = port;
		}
		// Exactly one callback arrives, it is a failure carrying an IOException, and no user is
		// stored.
		assertEquals(1, result.calls);
		assertTrue(result.failure instanceof java.io.IOException);
		assertNull(AppSession.getInstance().getUser());
	}

	/** Signs lisi (no card bound) in through the gate and returns the bind-card dialog. */
	private AlertDialog bindCardDialog(Activity activity, Result result) throws Exception {
		LoginGuard.requireLogin(activity, result);
		TestBackend.completeBankDialog("lisi", "abc123");
		// The bind-card dialog appears after the sign-in round trip, so the test waits on the
		// helper's static dialog until it is showing.
		TestBackend.idleUntil(() -> BocAuthHelper.dialog != null && BocAuthHelper.dialog.isShowing());
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("非常抱歉，请您绑定银行卡后再试", shadowOf(dialog).getMessage().toString());
		return dialog;
	}

	@Test
	public void customerWithoutCardBindsOnTheBankPageOrSignsOut() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Result result = new Result();

		// 确定: the bank's add-card page; leaving it ends the bank session
		bindCardDialog(activity, result).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The positive button starts WebviewActivity. Its "registerUrl" extra is the bank's
		// add-card address, carrying the current bank access token and the signed-in bank user id.
		shadowOf(Looper.getMainLooper()).idle();
		Intent page = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
		String url = page.getStringExtra("registerUrl");
		assertTrue(url, url.startsWith("https://open.boc.cn/wap/cardmange.php?act=viewAddCard&"));
		assertTrue(url, url.contains("&accesstoken=" + MyApplication.bankAccessToken + "&userid=lisi&"));
		// under Robolectric the WebView records the address and loads nothing
		WebviewActivity web = Robolectric.buildActivity(WebviewActivity.class, page).setup().get();
		assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
		// The bank session cookie exists while the page is open. The back key finishes the page
		// and clears the cookie.
		DRANEZAPayApi sdk = DRANEZAPayApi.getInstance(web, ServerUrls.clientId, ServerUrls.clientSecret);
		assertTrue(sdk.getSessionCookie() != null);
		web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(web.isFinishing());
		assertNull(sdk.getSessionCookie());

		// 取消: signed out, the dialog closed
		AlertDialog dialog = bindCardDialog(activity, result);
		assertTrue(sdk.getSessionCookie() != null);
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertNull(sdk.getSessionCookie());
		// The negative button clears the bank user id to an empty string and leaves no user. The
		// callback was never called in either pass, so calls is still 0.
		assertEquals("", MyApplication.bankUserId);
		assertNull(AppSession.getInstance().getUser());
		assertEquals(0, result.calls);
	}
}
