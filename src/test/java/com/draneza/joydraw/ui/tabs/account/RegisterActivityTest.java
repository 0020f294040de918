/*
 * Tests the two registration screens and holds the small helpers the other account tests import:
 * follow, type, error and dialogMessage. The member test fills the form, requests an SMS code, and
 * looks up an inviter by phone so that a spinner shows the match. It then submits with the code
 * the server recorded; the success dialog's OK closes the screen and leaves a bank-login dialog.
 * The form test checks that local validation sets errors on fields, and that an unknown inviter
 * shows a dialog and leaves the spinner hidden. The bank test drives the WebView through its
 * shadow: touches blocked until load, links kept in or sent out, and Back.
 */
package com.draneza.joydraw.ui.tabs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.draneza.joydraw.R;
import com.draneza.joydraw.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

	@BeforeClass
	public static void startServer() throws Exception {
		TestBackend.start();
	}

	/** Clicks the link with the given id on the screen and starts the screen it opens. */
	static <T extends Activity> T follow(Activity from, int linkId, Class<T> cls) {
		// The click must start an activity of the given class; TestBackend.open returns that
		// started screen.
		from.findViewById(linkId).performClick();
		return TestBackend.open(from, cls);
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	static CharSequence error(Activity a, int id) {
		// getError is null when no error is set, so a caller's toString fails if the expected
		// check did not run.
		return ((EditText) a.findViewById(id)).getError();
	}

	static String dialogMessage() {
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		// Returns null when there is no latest dialog or it has been dismissed, which lets
		// idleUntil wait for a dialog opened by an async reply.
		return d == null || !d.isShowing() ? null : shadowOf(d).getMessage().toString();
	}

	@Test
	public void registersWithSmsCodeAndInviter() throws Exception {
		Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		RegisterActivity reg = follow(login, R.id.tv_goregist, RegisterActivity.class);
		type(reg, R.id.edit_regist_name, "wangwu");
		type(reg, R.id.edit_regist_pwd, "abc123");
		type(reg, R.id.edit_regist_pwdagain, "abc123");
		type(reg, R.id.edit_regist_realname, "王五");
		type(reg, R.id.edit_regist_card, "330102199202022345");

		reg.findViewById(R.id.btn_checkcode).performClick();
		// The code request goes to the server, so the toast is awaited rather than read at once.
		TestBackend.idleUntil(() -> ShadowToast.getLatestToast() != null);
		assertEquals("验证码已发送至手机138****0003，请注意查收", ShadowToast.getTextOfLatestToast());
		TextView codeButton = (TextView) reg.findViewById(R.id.btn_checkcode);
		// Once a code is sent, the button is disabled for a 30-second countdown.
		assertFalse(codeButton.isEnabled());
		assertEquals("30秒后重新获取", codeButton.getText().toString());

		type(reg, R.id.edit_regist_invitorphone, "13800000001");
		reg.findViewById(R.id.btn_getinvitorid).performClick();
		Spinner spinner = (Spinner) reg.findViewById(R.id.spinner_register);
		// The inviter lookup is async; the spinner becomes visible once the reply has been
		// handled.
		TestBackend.idleUntil(() -> spinner.getVisibility() == View.VISIBLE);
		assertEquals("张三", spinner.getAdapter().getItem(0));
		// Each inviter entry's item id is that inviter's phone number as a long.
		assertEquals(13800000001L, spinner.getItemIdAtPosition(0));

		// Reads back the code the server sent to the new user's phone.
		type(reg, R.id.edit_regist_checkcode, TestBackend.server.smsCode("13800000003"));
		reg.findViewById(R.id.btn_goregist).performClick();
		TestBackend.idleUntil(() -> dialogMessage() != null);
		assertEquals("恭喜您，注册成功！快去抽奖吧!", dialogMessage());
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Drains the main looper so the dismissal and whatever it triggers run before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(reg.isFinishing());
		// Once the success dialog closes, the latest dialog is a new one titled for bank login.
		assertEquals("银行登录", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
	}

	@Test
	public void formChecksAndUnknownInviter() throws Exception {
		RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		type(reg, R.id.edit_regist_name, "wangwu");
		type(reg, R.id.edit_regist_pwd, "abc123");
		type(reg, R.id.edit_regist_pwdagain, "abc124");
		reg.findViewById(R.id.btn_checkcode).performClick();
		// The passwords are compared even when only a code is requested, and the error goes on the
		// confirmation field.
		assertEquals("两次密码输入不同", error(reg, R.id.edit_regist_pwdagain).toString());

		type(reg, R.id.edit_regist_pwdagain, "abc123");
		// A name that is too short is refused on submit, with a message giving the
		// letters-and-digits rule and the 20-character limit.
		type(reg, R.id.edit_regist_name, "ab");
		reg.findViewById(R.id.btn_goregist).performClick();
		assertEquals("用户名只能包括英文字母和数字,长度在20个字符以内", error(reg, R.id.edit_regist_name).toString());

		type(reg, R.id.edit_regist_name, "wangwu");
		reg.findViewById(R.id.btn_getinvitorid).performClick();
		// The inviter lookup checks for an empty phone number on the device before sending
		// anything.
		assertEquals("电话号码不能为空", error(reg, R.id.edit_regist_invitorphone).toString());
		type(reg, R.id.edit_regist_invitorphone, "13999999999");
		reg.findViewById(R.id.btn_getinvitorid).performClick();
		TestBackend.idleUntil(() -> dialogMessage() != null);
		assertEquals("对不起，查不到相关的邀请人信息,请检查手机号是否正确", dialogMessage());
		// When no inviter matches, the spinner stays hidden.
		assertEquals(View.GONE, reg.findViewById(R.id.spinner_register).getVisibility());
	}

	@Test
	public void registerOnTheBankPageOfTheStandIn() throws Exception {
		Activity login = Robolectric.buildActivity(LoginBoccActivity.class).setup().get();
		RegisterBoccActivity reg = follow(login, R.id.tv_goregist, RegisterBoccActivity.class);
		WebView web = (WebView) reg.findViewById(R.id.webview_regboc);
		// The registration page is served by the local test server on whatever port it chose.
		String page = "http://127.0.0.1:" + TestBackend.server.getPort() + "/wap/register.php";
		// The screen loads the page with fixed query parameters appended.
		assertEquals(page + "?themeid=1&devicetype=1&clientid=YOUR_CLIENT_ID", shadowOf(web).getLastLoadedUrl());
		// One touch-down event at (1, 1), used for both touch checks.
		MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
		View.OnTouchListener touchGuard = shadowOf(web).getOnTouchListener();
		// Returning true consumes the touch, so the page ignores input until it has finished
		// loading.
		assertTrue(touchGuard.onTouch(web, touch));

		WebViewClient client = shadowOf(web).getWebViewClient();
		client.onPageFinished(web, page);
		// After onPageFinished the guard returns false and touches reach the page.
		assertFalse(touchGuard.onTouch(web, touch));
		// A link on the same page is loaded into this WebView, and returning true marks the load
		// as handled by the client.
		assertTrue(client.shouldOverrideUrlLoading(web, page + "?step=2"));
		assertEquals(page + "?step=2", shadowOf(web).getLastLoadedUrl());
		// a link to another site opens in the browser, not in this WebView with the app's interface
		assertTrue(client.shouldOverrideUrlLoading(web, "http://www.example.com/help"));
		assertEquals(page + "?step=2", shadowOf(web).getLastLoadedUrl());
		assertEquals("http://www.example.com/help", shadowOf(reg).getNextStartedActivity().getDataString());
		// Two history entries give the WebView a page to go back to.
		shadowOf(web).pushEntryToHistory(page); // Robolectric's WebView keeps no history of its own
		shadowOf(web).pushEntryToHistory(page + "?step=2");
		reg.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		// With history present, Back moves the WebView one page back and leaves the screen open.
		assertFalse(reg.isFinishing());
	}
}
