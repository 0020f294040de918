/*
 * Tests the change-password screen opened from the account tab: a wrong old password, a successful
 * change followed by a change back, per-field input errors, and the sign-in prompt for a
 * signed-out person. Helpers from RegisterActivityTest follow the button, type into fields and
 * read field errors. Each change() call opens a new screen instance.
 */
package com.draneza.joydraw.ui.tabs.account;

import static com.draneza.joydraw.TestBackend.awaitToast;
import static com.draneza.joydraw.ui.tabs.account.RegisterActivityTest.error;
import static com.draneza.joydraw.ui.tabs.account.RegisterActivityTest.follow;
import static com.draneza.joydraw.ui.tabs.account.RegisterActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.draneza.joydraw.R;
import com.draneza.joydraw.TestBackend;
import com.draneza.joydraw.api.AppSession;
import com.draneza.joydraw.ui.HubActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {

	@BeforeClass
	public static void startServer() throws Exception {
		TestBackend.start();
	}

	/**
	 * Opens a new screen from the account tab, fills the old, new and repeated passwords, and taps
	 * submit. The screen is returned so the caller can check the toast, the field errors or
	 * whether it finished.
	 */
	static ChangePasswordActivity change(HubActivity hub, String oldPwd, String newPwd, String again) {
		ChangePasswordActivity change = follow(hub, R.id.btn_acct_password, ChangePasswordActivity.class);
		type(change, R.id.edit_changename_oldpwd, oldPwd);
		type(change, R.id.edit_changename_newpwd, newPwd);
		type(change, R.id.edit_changename_newpwdagain, again);
		change.findViewById(R.id.btn_gochange).performClick();
		return change;
	}

	/** zhangsan's password is changed and then changed back: other tests sign in with it. */
	@Test
	public void changesThePasswordFromTheAccountTab() throws Exception {
		HubActivity hub = TabFragAcctTest.openAccountTab();
		ChangePasswordActivity change = change(hub, "abc999", "abc456", "abc456");
		// A wrong old password gives a toast and the screen stays open.
		assertEquals("原密码错误", awaitToast());
		assertFalse(change.isFinishing());

		change = change(hub, "abc123", "abc456", "abc456");
		assertEquals("修改密码成功", awaitToast());
		assertTrue(change.isFinishing());
		// Changing back restores the seeded password that other tests sign in with; without this
		// step they would fail.
		change = change(hub, "abc456", "abc123", "abc123");
		assertEquals("修改密码成功", awaitToast());
		assertTrue(change.isFinishing());
	}

	@Test
	public void checksTheInputAndAsksASignedOutPersonToSignIn() throws Exception {
		HubActivity hub = TabFragAcctTest.openAccountTab();
		// Each row holds old, new and repeated input plus the expected error. fields[i] is the
		// field that should carry it: an empty old password errs on the old field, and a mismatch
		// errs on the repeat field. An empty or two-character new password errs on the new field.
		String[][] cases = { { "", "abc456", "abc456", "请输入原密码" }, { "abc123", "abc456", "abc457", "两次密码输入不同" },
				{ "abc123", "", "", "请输入新密码" }, { "abc123", "ab", "ab", "密码位数错误" } };
		int[] fields = { R.id.edit_changename_oldpwd, R.id.edit_changename_newpwdagain, R.id.edit_changename_newpwd,
				R.id.edit_changename_newpwd };
		for (int i = 0; i < cases.length; i++) {
			ChangePasswordActivity change = change(hub, cases[i][0], cases[i][1], cases[i][2]);
			assertEquals(cases[i][3], error(change, fields[i]).toString());
		}

		// With the session cleared, creating the screen directly brings up the bank sign-in
		// dialog, recognised by its title.
		AppSession.getInstance().setUser(null);
		Robolectric.buildActivity(ChangePasswordActivity.class).setup();
		assertEquals("银行登录", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
	}
}
