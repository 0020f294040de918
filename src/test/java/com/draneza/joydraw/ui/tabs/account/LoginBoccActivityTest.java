/*
 * Tests the bank-style login screen. fromAccountTab builds the hub's account tab through
 * TabFragAcctTest, clicks an entry button, and returns the intent the hub started; this test and
 * LoginActivityTest open their login screens with that intent. enter fills both fields, clicks,
 * and drains the main looper, which is enough for the local format toasts, so replies from the
 * server are awaited with TestBackend.idleUntil. The second test covers names the bank does not
 * know: an app member is told to register again, and an unknown name is refused without signing
 * anyone in.
 */
package com.draneza.joydraw.ui.tabs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.draneza.joydraw.R;
import com.draneza.joydraw.TestBackend;
import com.draneza.joydraw.api.AppSession;
import com.draneza.joydraw.ui.HubActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 11: the password login, opened from the account tab. */
@RunWith(RobolectricTestRunner.class)
public class LoginBoccActivityTest {

	@BeforeClass
	public static void startServer() throws Exception {
		TestBackend.start();
	}

	/** The hub's account tab (signed in through the bank as its gate asks), then its entry button. */
	public static Intent fromAccountTab(int button) throws Exception {
		HubActivity hub = TabFragAcctTest.openAccountTab();
		// Drops the activities the hub started while the tab was opening, so the next started
		// activity is the one this button opens.
		shadowOf(hub).clearNextStartedActivities();
		hub.findViewById(button).performClick();
		return shadowOf(hub).getNextStartedActivity();
	}

	/**
	 * The screen under test; each test sets it before calling enter.
	 */
	private Activity login;

	private void enter(String name, String password) {
		((EditText) login.findViewById(R.id.edit_loginname)).setText(name);
		((EditText) login.findViewById(R.id.edit_loginpwd)).setText(password);
		login.findViewById(R.id.btn_gologin).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void checksTheInputsThenSignsTheCustomerIn() throws Exception {
		Intent intent = fromAccountTab(R.id.btn_acct_login_bocc);
		login = Robolectric.buildActivity(LoginBoccActivity.class, intent).setup().get();

		String[][] refused = { { "", "abc123", "用户名不能为空" }, { "zhangsan", " ", "密码不能为空" },
				{ "zhang", "abc123", "用户名格式不正确" }, { "zhangsan", "abc12", "密码格式不正确" } };
		for (String[] c : refused) {
			enter(c[0], c[1]);
			// Each refused input is caught on the device with a toast: an empty name, a blank
			// password, a name of the wrong form, and a password of the wrong form.
			assertEquals(c[2], ShadowToast.getTextOfLatestToast());
		}
		// Clears the session that opening the account tab left behind, so the member and token
		// checked below come from this sign-in.
		AppSession.getInstance().setUser(null);

		enter("zhangsan", "abc123");
		TestBackend.idleUntil(() -> login.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		// A successful sign-in finishes the screen with RESULT_OK and stores both the member and a
		// non-empty session token in AppSession.
		assertEquals(1, AppSession.getInstance().getUser().getMemberId());
		assertFalse(AppSession.getInstance().getSessionToken().isEmpty());
		// the next time the name is filled in
		login = Robolectric.buildActivity(LoginBoccActivity.class, intent).setup().get();
		// A fresh screen prefills the last name that signed in.
		assertEquals("zhangsan", ((EditText) login.findViewById(R.id.edit_loginname)).getText().toString());
	}

	@Test
	public void unknownBankUserTriesTheMemberLogin() throws Exception {
		AppSession.getInstance().setUser(null);
		login = Robolectric.buildActivity(LoginBoccActivity.class).setup().get();

		// zhaoliu is a member of the app, not a customer of the bank
		enter("zhaoliu", "abc123");
		TestBackend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("因系统改造升级，烦请已在网页端注册的老用户使用原用户名及密码重新注册后登录，感谢支持！",
				ShadowToast.getTextOfLatestToast());

		// Clears the first toast so the wait below ends only on the reply to this attempt.
		ShadowToast.reset();
		enter("nobody1", "abc123");
		TestBackend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("登录用户不存在", ShadowToast.getTextOfLatestToast());
		// A refused name leaves no member in the session and keeps the screen open.
		assertNull(AppSession.getInstance().getUser());
		assertFalse(login.isFinishing());
	}
}
