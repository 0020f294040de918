/*
 * Tests the prize list reached from the account tab: card prizes in exchangeXList and wheel prizes
 * in exchangeYList, shown by the second radio button. It covers claiming by SMS or through the
 * address picker, the lucky-award exchange, and a claim the server refuses. id() finds a prize in
 * the adapter by name and status, and row() maps its id to the child view on screen. The h2000dp
 * qualifier gives a tall screen so the rows can all be laid out at once. serverExchange reaches
 * the test server's exchange records by reflection, so tests can change a status to act as the
 * server and reset what later tests need.
 */
package com.draneza.joydraw.ui.tabs.account;

import static com.draneza.joydraw.TestBackend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.draneza.joydraw.R;
import com.draneza.joydraw.TestBackend;
import com.draneza.joydraw.api.AppSession;
import com.draneza.joydraw.data.PrizeItem;
import com.draneza.joydraw.ui.tabs.lot.PickAddrActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ExchangeListActivityTest {

	@BeforeClass
	public static void backend() throws Exception {
		TestBackend.start();
	}

	static ExchangeListActivity openMyPrizes() throws Exception {
		return HubSteps.openFromAccountTab(R.id.btn_acct_prize, ExchangeListActivity.class);
	}

	@Test
	public void cardPrizesListClaimBySmsAndByAddress() throws Exception {
		ExchangeListActivity a = openMyPrizes();
		TestBackend.idleUntil(() -> a.exchangeXList.getCount() > 1);
		ListView x = a.exchangeXList;
		// The seeded prize with status 3 shows as posted with its express number, and its claim
		// button is disabled.
		View sent = row(x, id(x, "精美保温杯", 3));
		assertEquals("奖品状态：已寄出", text(sent, R.id.tv_item_cprz_status));
		assertEquals("快递单号:SF1234567890", text(sent, R.id.tv_item_SequenceNumber));
		assertFalse(sent.findViewById(R.id.btn_item_cprz).isEnabled());

		// a phone-credit card is sent by SMS
		long credit = id(x, "话费充值卡50元", 0);
		Button claim = (Button) row(x, credit).findViewById(R.id.btn_item_cprz);
		assertEquals("领 取", claim.getText().toString());
		claim.performClick();
		// Claiming the phone-credit card shows the SMS hint dialog, which is kept for the last
		// step. The row reads as claimed once the server answers.
		AlertDialog sms = HubSteps.dialog(a.getString(R.string.hint_smssend));
		TestBackend.idleUntil(() -> "奖品状态：已领取".equals(status(x, credit)));
		assertFalse(row(x, credit).findViewById(R.id.btn_item_cprz).isEnabled());

		// a thing to post goes to the address pick screen
		long cooker = id(x, "九阳电饭煲", 0);
		row(x, cooker).findViewById(R.id.btn_item_cprz).performClick();
		// The picker request carries the prize name, its level, ispoint false for a card prize,
		// and the prize id.
		Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(PickAddrActivity.class.getName(), pick.getComponent().getClassName());
		assertEquals("九阳电饭煲", pick.getStringExtra("exchangename"));
		assertEquals("一等奖", pick.getStringExtra("exchangelvl"));
		assertFalse(pick.getBooleanExtra("ispoint", true));
		assertEquals(cooker, pick.getLongExtra("exchangeId", 0));
		// claimed there (RESULT_OK): the list shows it claimed
		serverExchange(cooker).put("status", 1);
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, null);
		TestBackend.idleUntil(() -> "奖品状态：已领取".equals(status(x, cooker)));
		assertEquals("奖品状态：已领取", status(x, cooker));

		// 我要抽奖 on the SMS hint: back to the hub's lottery tab
		sms.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestBackend.idleUntil(() -> a.isFinishing());
		assertTrue(a.isFinishing());
		assertEquals(1, AppSession.getInstance().getTabHost().getCurrentTab());
	}

	@Test
	public void luckyAwardsExchangeForTheirGift() throws Exception {
		ExchangeListActivity a = openMyPrizes();
		TextView lucky = (TextView) a.findViewById(R.id.tv_lucky);
		TestBackend.idleUntil(() -> lucky.getText().length() > 0);
		String shown = lucky.getText().toString();
		// three from the seed, and any that other draws added
		int n = Integer.parseInt(shown.replaceAll("您已获得(\\d+)个.*", "$1"));
		assertTrue(n >= 3);
		assertEquals("您已获得" + n + "个幸运奖，每3个幸运奖能够兑换一个精美雨伞，请您点击左侧按钮进行领取", shown);
		lucky.performClick();
		TestBackend.idleUntil(() -> !lucky.getText().toString().equals(shown));
		assertTrue(ShadowToast.showedToast("幸运奖兑换成功"));
		// One exchange uses three awards. With n = 3 the line is hidden; with n = 5 it stays
		// visible and reports 2.
		assertEquals(n == 3 ? View.GONE : View.VISIBLE, lucky.getVisibility());
		assertTrue(lucky.getText().toString().startsWith("您已获得" + (n - 3) + "个幸运奖"));
		// The gift received in exchange appears in the card list with status 0, unclaimed.
		assertEquals("奖品状态：未领取", status(a.exchangeXList, id(a.exchangeXList, "精美雨伞", 0)));
		// the rows moved down one: only a posted prize shows an express number
		for (int i = 1; i < a.exchangeXList.getChildCount(); i++) {
			View row = a.exchangeXList.getChildAt(i);
			assertEquals(text(row, R.id.tv_item_cprz_status).equals("奖品状态：已寄出"),
					row.findViewById(R.id.tv_item_SequenceNumber).getVisibility() == View.VISIBLE);
		}
	}

	@Test
	public void wheelPrizesResendBySmsClaimByAddressAndStaleClaimFails() throws Exception {
		ExchangeListActivity a = openMyPrizes();
		// The second radio button makes the wheel-prize container visible; its list then loads in
		// the background.
		a.findViewById(R.id.radio_bt2).performClick();
		assertEquals(View.VISIBLE, a.exchangeYContainer.getVisibility());
		TestBackend.idleUntil(() -> a.exchangeYList.getCount() > 0);

		ListView y = a.exchangeYList;
		// The seeded status-2 prize shows as issued. Its info button starts a view intent for the
		// SMS provider's page, and its claim button is relabelled as resend.
		View resend = row(y, id(y, "话费充值30元", 2));
		assertEquals("奖品状态：已发出", text(resend, R.id.tv_item_cprz_status));
		assertEquals(View.VISIBLE, resend.findViewById(R.id.btn_item_info).getVisibility());
		resend.findViewById(R.id.btn_item_info).performClick();
		assertTrue(shadowOf(a).getNextStartedActivity().getDataString().startsWith("http://mms.99wuxian.com/"));
		assertEquals("重\t发", text(resend, R.id.btn_item_cprz));
		resend.findViewById(R.id.btn_item_cprz).performClick();
		// The negative button only dismisses the SMS hint.
		HubSteps.dialog(a.getString(R.string.hint_smssend)).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

		// a thing to post, claimed at the address picker: 已发出, and each row's button acts on its own prize
		long mat = id(y, "精美鼠标垫", 0);
		row(y, mat).findViewById(R.id.btn_item_cprz).performClick();
		Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
		// Wheel prizes send ispoint true, the opposite of card prizes.
		assertTrue(pick.getBooleanExtra("ispoint", false));
		// The picker is built from the captured intent and driven directly. Its result code is
		// then handed to the list, and onResume is called so the list reloads.
		PickAddrActivity picker = Robolectric.buildActivity(PickAddrActivity.class, pick).setup().get();
		ListView addresses = (ListView) picker.findViewById(R.id.activity_pickaddr_list_address);
		TestBackend.idleUntil(() -> addresses.getCount() > 0);
		picker.findViewById(R.id.activity_pickaddr_btn_getgift).performClick();
		HubSteps.dialog("您已成功提交寄送地址\n我们会尽快将奖品邮寄至您手中!").getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(a).receiveResult(pick, shadowOf(picker).getResultCode(), null);
		InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
		TestBackend.idleUntil(() -> "奖品状态：已发出".equals(status(y, mat)));
		assertEquals("奖品状态：已发出", status(y, mat));
		// Every enabled button's tag is the PrizeItem of its own row, so a tap acts on that prize
		// and no other.
		for (int i = y.getHeaderViewsCount(); i < y.getCount(); i++) {
			Button button = (Button) row(y, ((PrizeItem) y.getItemAtPosition(i)).getPrizeId()).findViewById(R.id.btn_item_cprz);
			assertTrue(!button.isEnabled() || button.getTag() == y.getItemAtPosition(i));
		}
		// Sets this record back to status 0 so PickAddrActivityTest still finds an unclaimed wheel
		// prize.
		serverExchange(mat).put("status", 0); // unclaimed again, for PickAddrActivityTest's wheel prize

		// refused by the server (a state that it claims nothing from): the SMS claim fails
		long credit = id(y, "话费充值10元", 0);
		// The server record becomes status 1 while the list still shows status 0, so the SMS claim
		// is refused with a failure toast. A later resume reloads the list, which then shows the
		// prize claimed with its button disabled.
		serverExchange(credit).put("status", 1);
		row(y, credit).findViewById(R.id.btn_item_cprz).performClick();
		TestBackend.idleUntil(() -> ShadowToast.showedToast("发送短信失败！"));
		assertTrue(ShadowToast.showedToast("发送短信失败！"));
		// shown again as claimed (a state with nothing to claim): its button claims nothing
		InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
		TestBackend.idleUntil(() -> "奖品状态：已领取".equals(status(y, credit)));
		assertFalse(row(y, credit).findViewById(R.id.btn_item_cprz).isEnabled());
	}

	/** The first prize shown in the list with this name and status. */
	static long id(ListView list, String name, int status) {
		// Starts after the header views, because getItemAtPosition counts them. It fails with an
		// AssertionError instead of returning a marker id.
		for (int i = list.getHeaderViewsCount(); i < list.getCount(); i++) {
			PrizeItem p = (PrizeItem) list.getItemAtPosition(i);
			if (p.getName().equals(name) && p.getStatus() == status)
				return p.getPrizeId();
		}
		throw new AssertionError("no prize " + name + " of status " + status);
	}

	/** The prize's row on screen, or null. */
	static View row(ListView list, long id) {
		for (int i = list.getHeaderViewsCount(); i < list.getCount(); i++)
			if (((PrizeItem) list.getItemAtPosition(i)).getPrizeId() == id)
				return list.getChildAt(i - list.getFirstVisiblePosition());
		return null;
	}

	/** The prize's status line, or null while the list does not show it. */
	static String status(ListView list, long id) {
		View row = row(list, id);
		// Returning null here lets the idleUntil conditions call equals on the expected text
		// without a null check.
		return row == null ? null : text(row, R.id.tv_item_cprz_status);
	}

	@SuppressWarnings("unchecked")
	static Map<String, Object> serverExchange(long id) throws Exception {
		// Reads the server's private "exchanges" list by reflection. The map returned is the
		// server's own entry, so put() changes what the server reports next.
		Field f = TestBackend.server.getClass().getDeclaredField("exchanges");
		f.setAccessible(true);
		for (Map<String, Object> e : (List<Map<String, Object>>) f.get(TestBackend.server))
			if (((Number) e.get("exchangeId")).longValue() == id)
				return e;
		throw new AssertionError("no exchange " + id);
	}
}
