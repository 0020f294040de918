/*
 * Robolectric tests of the two account-recovery screens reached from the login screen: looking up
 * a user name by real name and ID number, and resetting a password with an SMS code. Each test
 * drives the real activities against the shared TestBackend server, which is started once per
 * class. Input is typed with RegisterActivityTest's helpers, a button is clicked, and the test
 * then reads either a field's error or the next toast that awaitToast waits for. Form checks on
 * the device set an error on a field and send no request, while lookups and the reset go to the
 * server.
 */
package com.draneza.joydraw.ui.tabs.account;

import static com.draneza.joydraw.ui.tabs.account.RegisterActivityTest.error;
import static com.draneza.joydraw.ui.tabs.account.RegisterActivityTest.follow;
import static com.draneza.joydraw.ui.tabs.account.RegisterActivityTest.type;
import static com.draneza.joydraw.TestBackend.awaitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.draneza.joydraw.R;
import com.draneza.joydraw.TestBackend;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FindAccountTest {

	@BeforeClass
	public static void startServer() throws Exception {
		// The server has to be running before any screen is built, because the clicks in these
		// tests send requests to it.
		TestBackend.start();
	}

	@Test
	public void findsUserNameBySms() throws Exception {
		Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// follow clicks the forgot-name link on the login screen and returns the screen that click
		// opened, so the screen is reached the way a user reaches it.
		FindNameActivity find = follow(login, R.id.tv_forgotname, FindNameActivity.class);
		type(find, R.id.edit_findname_realname, "张三");
		type(find, R.id.edit_findname_card, "330102199001011234");
		find.findViewById(R.id.btn_gofind).performClick();
		// The reply masks the middle digits of the phone number on file for that name and ID.
		assertEquals("用户名已发送至手机138****0001，请注意查收", awaitToast());

		// Only the name changes here; the ID number from the first lookup stays in its field, so
		// the mismatch comes from the name alone.
		type(find, R.id.edit_findname_realname, "李四");
		find.findViewById(R.id.btn_gofind).performClick();
		assertEquals("没有找到与证件号码和姓名相符的会员", awaitToast());
	}

	@Test
	public void findNameChecksNameAndId() throws Exception {
		FindNameActivity find = Robolectric.buildActivity(FindNameActivity.class).setup().get();
		// Each row holds the name to type, a non-empty ID value and the error the name field must
		// show, so every case fails on the name rather than on the ID.
		String[][] cases = { { "张三李四王五赵六", "x", "真实姓名太长" }, { "zhang", "x", "真实姓名只限中文" },
				{ "", "x", "真实姓名不能为空" } };
		for (String[] c : cases) {
			type(find, R.id.edit_findname_realname, c[0]);
			type(find, R.id.edit_findname_card, c[1]);
			find.findViewById(R.id.btn_gofind).performClick();
			assertEquals(c[2], error(find, R.id.edit_findname_realname).toString());
		}
		type(find, R.id.edit_findname_realname, "张三");
		type(find, R.id.edit_findname_card, "");
		find.findViewById(R.id.btn_gofind).performClick();
		// With a valid name, an empty ID number is caught next and its error is set on the ID
		// field.
		assertEquals("证件号码不能为空", error(find, R.id.edit_findname_card).toString());
		// Waits in real time and then drains the main looper, so a reply to any request sent by
		// the click would have shown a toast; no toast means the form checks stopped the request.
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(ShadowToast.getLatestToast());
	}

	/** zhaoliu's password is set to what it was (abc123): other tests sign in with it. */
	@Test
	public void resetsForgottenPasswordWithSmsCode() throws Exception {
		Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		FindPasswordActivity find = follow(login, R.id.tv_forgotpwd, FindPasswordActivity.class);
		type(find, R.id.edit_findpwd_name, "zhaoliu");
		find.findViewById(R.id.btn_checkcode).performClick();
		assertEquals("验证码已发送至手机138****0004，请注意查收", awaitToast());
		// While the countdown runs, the code button is disabled and its label shows the seconds
		// left.
		TextView codeButton = (TextView) find.findViewById(R.id.btn_checkcode);
		assertFalse(codeButton.isEnabled());
		assertEquals("30秒后重新获取", codeButton.getText().toString());
		// Advancing the main looper's clock past 30 seconds lets the countdown finish and
		// re-enable the button without a real wait.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
		assertTrue(codeButton.isEnabled());

		type(find, R.id.edit_findpwd_pwd, "abc123");
		type(find, R.id.edit_findpwd_pwdagain, "abc124");
		find.findViewById(R.id.btn_gofindpwd).performClick();
		// Mismatched passwords are refused on the device, with the error on the confirmation
		// field, before the code is checked.
		assertEquals("两次输入密码不同", error(find, R.id.edit_findpwd_pwdagain).toString());

		type(find, R.id.edit_findpwd_pwdagain, "abc123");
		type(find, R.id.edit_findpwd_checkcode, "x");
		find.findViewById(R.id.btn_gofindpwd).performClick();
		assertEquals("验证码错误", awaitToast());
		// A wrong code leaves the screen open so the user can try again.
		assertFalse(find.isFinishing());

		// The server records the code it sent to that number, so the test reads back the real code
		// instead of guessing it.
		type(find, R.id.edit_findpwd_checkcode, TestBackend.server.smsCode("13800000004"));
		find.findViewById(R.id.btn_gofindpwd).performClick();
		assertEquals("修改密码成功", awaitToast());
		// After a successful reset the screen finishes itself.
		assertTrue(find.isFinishing());
	}
}
