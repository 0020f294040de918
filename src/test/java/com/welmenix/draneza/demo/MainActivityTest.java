/*
 * Robolectric tests for the demo MainActivity, which runs banking API calls through DranezaApiDemo
 * against the test backend. Before each test the activity starts, any stored authorisation is
 * revoked and the log is cleared; most tests then sign in with the AsrLogin button and the bank
 * dialog. Results are read from all log messages joined by newlines, or from the latest toast.
 * click presses the single button whose text matches exactly and idles the main looper afterwards,
 * so callbacks have run before the assertions.
 */
package com.welmenix.draneza.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.draneza.joydraw.TestBackend;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity activity;

	@BeforeClass
	public static void startBackend() throws Exception {
		TestBackend.start();
	}

	@Before
	public void startDemo() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Revoking first means no session from an earlier test remains.
		DranezaApiDemo.delOAuthorize(activity, MainActivity.clientId, MainActivity.clientSecret);
		ShadowLog.clear();
	}

	@Test
	public void asrSignInLogsTheCustomerGivesASessionCookieAndRevokeDropsIt() throws Exception {
		signIn();
		// The logged auth info shows the token only as <hidden>.
		assertTrue(log(), log().contains("BOCOPOAuthInfo ***<hidden>***null***zhangsan"));
		String cookie = DranezaApiDemo.getSessionCookie(activity, MainActivity.clientId, MainActivity.clientSecret);
		assertTrue(cookie, cookie.startsWith("access_token="));

		DranezaApiDemo.delOAuthorize(activity, MainActivity.clientId, MainActivity.clientSecret);
		// Once the authorisation is revoked, no session cookie is returned.
		assertNull(DranezaApiDemo.getSessionCookie(activity, MainActivity.clientId, MainActivity.clientSecret));

		DranezaApiDemo.authorizeOAuth(activity, MainActivity.clientId, MainActivity.clientSecret);
		TestBackend.completeBankDialog("zhangsan", "abc123");
		TestBackend.idleUntil(() -> log().contains("testOAuth 测试成功"));
		cookie = DranezaApiDemo.getSessionCookie(activity, MainActivity.clientId, MainActivity.clientSecret);
		// substring(13) drops the 13-character access_token= prefix and leaves the token itself,
		// which must never appear in the log.
		assertTrue(log(), log().contains("BOCOPOAuthInfo ***<hidden>***null***zhangsan") && !log().contains(cookie.substring(13)));
	}

	@Test
	public void wealthProductBoughtShowsInBoughtInfoAndAnUnknownTradeCannotBeCancelled() throws Exception {
		signIn();
		DranezaApiDemo.searchCFTProduct(activity, MainActivity.clientId, MainActivity.clientSecret);
		DranezaApiDemo.prebuyCFTProduct(activity, MainActivity.clientId, MainActivity.clientSecret);
		click("BuyCftProduct");
		click("QueryCftProductBuyEdInfo");
		click("CancelCftProduct");
		String log = log();
		assertTrue(log, log.contains("testQueryCFTProduct 测试成功"));
		assertTrue(log, log.contains("testPreBuyCFTProduct 测试成功"));
		assertTrue(log, log.contains("testBuyCFTProduct 测试成功"));
		assertTrue(log, log.contains("1***123456***"));
		// Cancelling a trade the backend does not know must log its error message.
		assertTrue(log, log.contains("***null***null***null***0***22001271***2"));
		assertTrue(log, log.contains("Error ---->交易不存在"));
	}

	@Test
	public void customerAndAccountQueriesLogWhatTheyRead() throws Exception {
		signIn();
		click("SearchUserInfo");
		click("SearchCustomRisk");
		click("QueryRate");
		click("QueryAccFundBalInfo");
		click("QueryAccFundDepositInfo");
		// These two queries are called directly, and the looper is idled once afterwards to run
		// their callbacks.
		DranezaApiDemo.queryICCardBalInfo(activity, MainActivity.clientId, MainActivity.clientSecret);
		DranezaApiDemo.queryICCardTransferDetail(activity, MainActivity.clientId, MainActivity.clientSecret);
		shadowOf(Looper.getMainLooper()).idle();
		String log = log();
		assertTrue(log, log.contains("userinfo size:===1"));
		assertTrue(log, log.contains("***wwwwww***123456***zhangsan***"));
		assertTrue(log, log.contains("testSearchCustomRisk 测试成功"));
		assertTrue(log, log.contains("testRate 测试成功\n0***"));
		assertTrue(log, log.contains("***123456***null"));
		assertTrue(log, log.contains("testQueryAccFundDepositInfo 测试成功"));
		assertTrue(log, log.contains("***dtp111***"));
		assertTrue(log, log.contains("001***0"));
		// None of these queries may log an error or an exception line.
		assertTrue(log, !log.contains("Error ---->") && !log.contains("Exception ---->"));
	}

	@Test
	public void socialSecurityMedicalAndReservedFundToastTheSignedInCustomersRecords() throws Exception {
		signIn();
		click("QueryKeepbankInfo");
		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast()
				.startsWith("complete: SSCardQueryList{accrem=2015032400206842, citycode=0756, cusname=张三"));
		click("QueryKeepbankDeal");
		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast()
				.startsWith("onComplete: MTDealDetailListInfo{accrem=201503240020684, citycode=0756, cusname=张三"));
		click("QueryReservedBalance");
		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast()
				.startsWith("onComplete: SSCardQueryList{accrem=2015050100226348, citycode=null, cusname=张三"));
		click("QueryReservedDeal");
		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast()
				.startsWith("onComplete: SSCardQueryList{accrem=2015050100226348, citycode=0756, cusname=张三"));
	}

	@Test
	public void privateFundSharesBoughtAreHeldAndRedeemedAndFund900IsRefused() throws Exception {
		signIn();
		assertTrue(fundToast(() -> DranezaApiDemo.queryFundPrivateOpen(activity, MainActivity.clientId,
				MainActivity.clientSecret)).startsWith("onComplete: FundPrivateOpenResponse{accrem=2015043000221602, cusname=张三"));
		String before = fundToast(() -> DranezaApiDemo.queryFundPrivateBancs(activity, MainActivity.clientId,
				MainActivity.clientSecret));
		// Pulls the current holding for that product key out of the toast; if the pattern does not
		// match, replaceAll returns the text unchanged, and that counts as zero shares.
		String held = before.replaceAll(".*230000000600776:690202=(\\d+).*", "$1");
		long shares = held.equals(before) ? 0 : Long.parseLong(held);
		// A buy of 100000 adds to the holding and a redeem of 10000 takes from it; for example,
		// 500 held before gives 100500 and then 90500.
		assertTrue(fundToast(() -> DranezaApiDemo.queryFundPrivateDeal(activity, MainActivity.clientId,
				MainActivity.clientSecret)).contains("txnamt=100000, shares=" + (shares + 100000)));
		assertTrue(fundToast(() -> DranezaApiDemo.queryFundPrivateRedeem(activity, MainActivity.clientId,
				MainActivity.clientSecret)).contains("txnquty=10000, shares=" + (shares + 90000)));
		assertTrue(fundToast(() -> DranezaApiDemo.queryFundPrivateBancs(activity, MainActivity.clientId,
				MainActivity.clientSecret)).contains("230000000600776:690202=" + (shares + 90000)));
		assertTrue(fundToast(() -> DranezaApiDemo.queryFund900(activity, MainActivity.clientId,
				MainActivity.clientSecret)).startsWith("queryFund900 error: "));
		assertTrue(log(), log().contains("queryFund900 onError: 基金不存在"));
	}

	@Test
	public void aQueryBeforeSignInReachesOnErrorAsAResponseError() throws Exception {
		// With no sign-in, both queries must fail, with the not-signed-in message reaching onError
		// and an error toast shown.
		click("SearchCustomRisk");
		click("QueryKeepbankInfo");
		assertTrue(log(), log().contains("Error ---->用户未登录"));
		assertTrue(log(), log().contains("testQueryKeepbankinfo onError: 用户未登录"));
		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("error: "));
	}

	/**
	 * Finishes the bank dialog and waits for the auth info line before checking that the sign-in
	 * reported success.
	 */
	private void signIn() throws Exception {
		click("AsrLogin");
		TestBackend.completeBankDialog("zhangsan", "abc123");
		TestBackend.idleUntil(() -> log().contains("BOCOPOAuthInfo"));
		assertTrue(log(), log().contains("testOAuthAsr 测试成功"));
	}

	/**
	 * Runs the call, drains the main looper so its callback can toast, and returns that toast's
	 * text.
	 */
	private String fundToast(Runnable call) {
		call.run();
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowToast.getTextOfLatestToast();
	}

	private void click(String text) {
		ArrayList<View> found = new ArrayList<View>();
		// findViewsWithText matches by case-insensitive containment, so non-buttons and inexact
		// texts are filtered out next, and exactly one view must remain.
		activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		found.removeIf(v -> !(v instanceof Button) || !((Button) v).getText().toString().equals(text));
		assertEquals(text, 1, found.size());
		found.get(0).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String log() {
		StringBuilder sb = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogs())
			sb.append(item.msg).append('\n');
		return sb.toString();
	}
}
