/*
 * Robolectric tests for sharing a coupon to WeChat and Weibo through the share dialog, against the
 * test backend. Each successful share must be reported to the server, while cancelled or denied
 * ones must not be. The share SDKs answer by starting an entry activity, so answer takes the next
 * intent started on the application and builds that activity with it, as the system would. The
 * tests count recorded shares by reading the backend server's private shares list, and they reach
 * the coupon screen's helper through its private field.
 */
package com.draneza.joydraw.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.draneza.joydraw.MyApplication;
import com.draneza.joydraw.R;
import com.draneza.joydraw.TestBackend;
import com.draneza.joydraw.ui.tabs.coupon.CouponDetailActivity;
import com.draneza.joydraw.wbapi.WbEntryActivity;
import com.draneza.joydraw.wbapi.WeiboTokenStore;
import com.draneza.joydraw.wxapi.WXEntryActivity;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareDialogHelperTest {

	@BeforeClass
	public static void startServer() throws Exception {
		TestBackend.start();
	}

	@Before
	public void newApp() {
		ShareDialogHelper.wxApi = null; // made once per process, with the application of an earlier test
	}

	/** Shares the stand-in has recorded (executeShareAction). */
	static int shares() throws Exception {
		// Reads the private list by reflection; only its size is compared, before and after each
		// share.
		Field f = TestBackend.server.getClass().getDeclaredField("shares");
		f.setAccessible(true);
		return ((List<?>) f.get(TestBackend.server)).size();
	}

	/** Starts the activity the share SDK answered, as Android would. */
	static Activity answer(Class<? extends Activity> cls) {
		// Takes the next intent started on the application, checks that it names the expected
		// class, and then creates that activity with it without resuming it.
		Intent intent = shadowOf(MyApplication.getInstance()).getNextStartedActivity();
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).create().get();
	}

	@Test
	public void sharesCouponToWechatAndWeiboAndReportsEach() throws Exception {
		TestBackend.signIn(MyApplication.getInstance(), "zhangsan");
		// Clears the preferences file named com_weibo_sdk_android, so no token is left over from
		// an earlier test.
		MyApplication.getInstance().getSharedPreferences("com_weibo_sdk_android", 0).edit().clear().commit();
		Intent start = new Intent(MyApplication.getInstance(), CouponDetailActivity.class).putExtra("giftId", 501);
		ActivityController<CouponDetailActivity> screen = Robolectric.buildActivity(CouponDetailActivity.class, start).setup();
		CouponDetailActivity activity = screen.get();
		// The title is filled from the coupon loaded for gift 501; waiting on it makes sure the
		// data used by the share is present.
		TestBackend.idleUntil(() -> ((TextView) activity.findViewById(R.id.tv_cpdetail_title)).length() > 0);

		int before = shares();
		activity.findViewById(R.id.title_rightimg1).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof ShareDialog && dialog.isShowing());
		// Share items are looked up using drawable resource ids as view ids; tapping one must also
		// close the dialog.
		dialog.findViewById(R.drawable.share_wechat).performClick();
		assertFalse(dialog.isShowing());
		Activity wx = answer(WXEntryActivity.class);
		// The WeChat entry activity finishes itself after handling the answer and shows the
		// success toast; the report to the server is asynchronous, hence the wait below.
		assertTrue(wx.isFinishing());
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
		TestBackend.idleUntil(() -> shares() == before + 1);
		assertEquals(before + 1, shares());

		// the second tap reuses the helper; Weibo waits for the thumbnail, then signs in and keeps the token
		activity.findViewById(R.id.title_rightimg1).performClick();
		dialog = ShadowDialog.getLatestDialog();
		// The second tap reuses the screen's own helper, read here by reflection, so its thumbnail
		// state can be awaited.
		ShareDialogHelper helper = activity_shareHelper(activity);
		TestBackend.idleUntil(() -> helper.imageLoaded);
		assertTrue(helper.thumbnail != null);
		dialog.findViewById(R.drawable.share_weibo).performClick();
		// a() on the stored token turns true once the Weibo sign-in has saved it.
		TestBackend.idleUntil(() -> WeiboTokenStore.readToken(activity).a());
		assertTrue(WeiboTokenStore.readToken(activity).a());
		Activity wb = answer(WbEntryActivity.class);
		assertTrue(wb.isFinishing());
		TestBackend.idleUntil(() -> shares() == before + 2);
		assertEquals(before + 2, shares());
		// the closed screen's helper no longer hears the event bus
		screen.destroy();
		// Destroying the screen must unregister its helper from the default EventBus.
		assertFalse(de.greenrobot.event.EventBus.getDefault().isRegistered(helper));
	}

	static ShareDialogHelper activity_shareHelper(CouponDetailActivity activity) throws Exception {
		Field f = CouponDetailActivity.class.getDeclaredField("shareHelper");
		f.setAccessible(true);
		return (ShareDialogHelper) f.get(activity);
	}

	@Test
	public void wechatCancelAndDenialShowTheirTextAndReportNothing() throws Exception {
		TestBackend.signIn(MyApplication.getInstance(), "zhangsan");
		// Builds a helper on the application before the entry activities are created; the instance
		// itself is not kept.
		new ShareDialogHelper(MyApplication.getInstance());
		int before = shares();
		// Error codes -2 and -4 pair by index with the toast texts expected for them.
		int[] codes = { -2, -4 };
		String[] texts = { "分享取消", "分享拒绝" };
		for (int i = 0; i < codes.length; i++) {
			Intent intent = new Intent(MyApplication.getInstance(), WXEntryActivity.class)
					.putExtra("_wxapi_baseresp_errcode", codes[i]);
			Robolectric.buildActivity(WXEntryActivity.class, intent).create();
			assertEquals(texts[i], ShadowToast.getTextOfLatestToast());
		}
		// Sleeping and then idling gives any stray report time to arrive before the test checks
		// that the share count is unchanged.
		Thread.sleep(300);
		TestBackend.idleUntil(() -> true);
		assertEquals(before, shares());
	}

	@Test
	public void weiboWebAuthorisationKeepsTokenOrReportsErrorAndCancel() throws Exception {
		TestBackend.signIn(MyApplication.getInstance(), "zhangsan");
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ShareDialogHelper helper = new ShareDialogHelper(activity);
		String redirect = "https://api.weibo.com/oauth2/default.html";
		// The auth object takes an app key, the redirect URL and the email scope.
		com.sina.weibo.sdk.a.b_2 auth = new com.sina.weibo.sdk.a.b_2(activity, "YOUR_WEIBO_APP_KEY", redirect, "email");
		// the page is never loaded here: its client is handed the redirect the page would reach
		String[] answers = { redirect + "?error=access_denied&error_code=21330&error_description=denied",
				redirect + "#access_token=tok42&expires_in=3600&uid=42" };
		// Only the denied answer has its toast checked; null skips the check for the token answer.
		String[] toasts = { "微博授权失败", null };
		for (int i = 0; i < answers.length; i++) {
			com.sina.weibo.sdk.a.e dialog = new com.sina.weibo.sdk.a.e(activity, "about:blank", new WeiboAuthListener(helper), auth);
			dialog.show();
			Field f = dialog.getClass().getDeclaredField("webView");
			f.setAccessible(true);
			android.webkit.WebView web = (android.webkit.WebView) f.get(dialog);
			// The WebView client must consume the redirect (return true) and close the dialog for
			// both answers.
			assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, answers[i]));
			assertFalse(dialog.isShowing());
			TestBackend.idleUntil(() -> true);
			if (toasts[i] != null)
				assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
		}
		// After the token answer, b() holds the uid and c() the access token taken from the URL
		// fragment, and the Weibo entry activity has been started.
		assertEquals("42", WeiboTokenStore.readToken(activity).b());
		assertEquals("tok42", WeiboTokenStore.readToken(activity).c());
		assertEquals(WbEntryActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		com.sina.weibo.sdk.a.e dialog = new com.sina.weibo.sdk.a.e(activity, "about:blank", new WeiboAuthListener(helper), auth);
		dialog.show();
		// Pressing back cancels the authorisation, closes the dialog and shows the cancel toast.
		dialog.onBackPressed();
		assertFalse(dialog.isShowing());
		assertEquals("取消微博授权", ShadowToast.getTextOfLatestToast());
	}
}
