/*
 * Tests the member login screen and its remember-password box, opened with the same intent the
 * account tab sends. The login helper fills the form, clicks, and waits until the screen either
 * finishes or shows a toast; TabFragAcctTest reuses this helper. After each sign-in the test
 * builds a fresh login screen to read back what was kept. The name comes back in both cases, but
 * the password and the ticked box come back only when remembering was asked for.
 */
package com.draneza.joydraw.ui.tabs.account;

import static com.draneza.joydraw.TestBackend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.draneza.joydraw.R;
import com.draneza.joydraw.TestBackend;
import com.draneza.joydraw.api.AppSession;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 12: the legacy member login with remember-password, opened from the account tab. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	@BeforeClass
	public static void startServer() throws Exception {
		TestBackend.start();
	}

	/**
	 * Builds a new LoginActivity on each call, so every attempt starts from a fresh screen whose
	 * prefilled values are then overwritten.
	 */
	public static Activity login(Intent intent, String name, String password, boolean remember) throws Exception {
		Activity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
		((EditText) login.findViewById(R.id.edit_loginname)).setText(name);
		((EditText) login.findViewById(R.id.edit_loginpwd)).setText(password);
		((CheckBox) login.findViewById(R.id.check_rememberpwd)).setChecked(remember);
		// Clears the toast record so the wait below cannot be ended by a toast left from an
		// earlier attempt.
		ShadowToast.reset();
		login.findViewById(R.id.btn_gologin).performClick();
		// Either outcome ends the wait: a finishing screen after a sign-in, or a toast after a
		// refusal.
		TestBackend.idleUntil(() -> login.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
		return login;
	}

	@Test
	public void signsTheMemberInAndRemembersThePasswordWhenAsked() throws Exception {
		Intent intent = LoginBoccActivityTest.fromAccountTab(R.id.btn_acct_login);
		// Signs out first, so the member and token checked below can only come from this login.
		AppSession.getInstance().setUser(null);

		Activity login = login(intent, "zhaoliu", "abc124", true);
		assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(login.isFinishing());

		login = login(intent, "zhaoliu", "abc123", true);
		// Success is reported by finishing with RESULT_OK to the screen that opened it.
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		assertEquals(2, AppSession.getInstance().getUser().getMemberId());
		assertFalse(AppSession.getInstance().getSessionToken().isEmpty());

		// A new screen built with the same intent shows what the ticked box saved.
		Activity again = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
		assertEquals("zhaoliu", text(again, R.id.edit_loginname));
		assertEquals("abc123", text(again, R.id.edit_loginpwd));
		assertTrue(((CheckBox) again.findViewById(R.id.check_rememberpwd)).isChecked());
		// the bank-style login offers the remembered name too
		assertEquals("zhaoliu", text(Robolectric.buildActivity(LoginBoccActivity.class).setup().get(), R.id.edit_loginname));

		// Signing in again with the box cleared still succeeds, but it drops the remembered
		// password and unticks the box.
		assertTrue(login(intent, "zhaoliu", "abc123", false).isFinishing());
		again = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
		assertEquals("zhaoliu", text(again, R.id.edit_loginname));
		assertEquals("", text(again, R.id.edit_loginpwd));
		assertFalse(((CheckBox) again.findViewById(R.id.check_rememberpwd)).isChecked());
		// a password not to be remembered is not kept on the device
		assertFalse(again.getSharedPreferences(".login", 0).contains("password"));
	}
}
