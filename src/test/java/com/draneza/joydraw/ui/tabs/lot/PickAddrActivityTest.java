/*
 * Checks the address screen that a won prize leads to. unclaimed asks the backend for the member's
 * prize page with RequestManager and keeps one unclaimed prize. open starts PickAddrActivity for
 * it through Navigator.openPickAddr and waits until its address list exists. The tests cover
 * claiming to the default address, handing a wheel prize back to the wheel, and a member without
 * addresses. Screens built through LottActivityTest.open are closed after each test by reusing
 * that class's closeScreens, which first waits for pending replies.
 */
package com.draneza.joydraw.ui.tabs.lot;

import static com.draneza.joydraw.ui.tabs.lot.LottActivityTest.pumpUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.draneza.joydraw.R;
import com.draneza.joydraw.TestBackend;
import com.draneza.joydraw.api.AppSession;
import com.draneza.joydraw.data.Address;
import com.draneza.joydraw.net.api.ApiRequest;
import com.draneza.joydraw.net.exchange.GiftExchangeSearchRequest;
import com.draneza.joydraw.net.exchange.WyGiftExchangePageRequest;
import com.draneza.joydraw.net.http.RequestManager;
import com.draneza.joydraw.net.http.ResponseListener;
import com.draneza.joydraw.ui.Navigator;
import com.draneza.joydraw.ui.tabs.account.AddressEditActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PickAddrActivityTest {

	@BeforeClass
	public static void startBackend() throws Exception {
		TestBackend.start();
	}

	@After
	public void closeScreens() throws Exception {
		// A fresh LottActivityTest instance is enough here because the opened controllers sit in
		// its static list, which this class fills through LottActivityTest.open.
		new LottActivityTest().closeScreens();
	}

	/** An unclaimed prize to be posted (type 0, status 0) of the signed-in member, read back from the stand-in. */
	static JSONObject unclaimed(Activity hub, ApiRequest request, boolean card) throws Exception {
		// A one-element array lets the anonymous listener hand its result back to this method;
		// null in it means no reply has arrived yet.
		JSONObject[] found = new JSONObject[1];
		RequestManager.getInstance().send(request, new ResponseListener() {
			public boolean onResponse(String response) throws org.json.JSONException {
				JSONObject page = new JSONObject(response).getJSONObject("resultObj");
				// card chooses the reply's shape: card prize pages nest the list under
				// giftExchangePage, while wheel prize pages hold result directly in resultObj.
				JSONArray items = (card ? page.getJSONObject("giftExchangePage") : page).getJSONArray("result");
				// An empty object is stored before scanning, so the wait below ends even when no
				// prize matches, and the has check then fails with a plain assertion instead of a
				// timeout.
				found[0] = new JSONObject();
				for (int i = 0; i < items.length(); i++) {
					JSONObject p = items.getJSONObject(i);
					// The last match wins: with unclaimed type-0 prizes at indexes 2 and 5,
					// found[0] ends as the one at index 5.
					if (p.getInt("type") == 0 && p.getInt("exchangeStatus") == 0) {
						found[0] = p;
					}
				}
				return true;
			}

			public Context getReceiverContext() {
				return hub;
			}
		});
		TestBackend.idleUntil(() -> found[0] != null);
		assertTrue(found[0].has("exchangeId"));
		return found[0];
	}

	static PickAddrActivity open(Activity hub, JSONObject prize, boolean isPoint) throws Exception {
		// exchangeId, giftName and giftLevel are all read with throwing getters, so any prize
		// passed in must carry all three; noAddressAsksForOne builds such an object by hand.
		Navigator.openPickAddr(hub, prize.getLong("exchangeId"), prize.getString("giftName"), prize.getString("giftLevel"),
				isPoint);
		PickAddrActivity pick = LottActivityTest.open(hub, PickAddrActivity.class);
		// addressList being set marks the member's addresses as loaded, which every later check on
		// the list depends on.
		pumpUntil(() -> pick.addressList != null);
		return pick;
	}

	static AlertDialog shownAlert() {
		// Only a showing alert counts, so one dismissed in an earlier step cannot end a later
		// wait.
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		return d != null && d.isShowing() ? d : null;
	}

	@Test
	public void pickTheDefaultAddressAndClaim() throws Exception {
		Activity hub = LottActivityTest.lottTab();
		int member = AppSession.getInstance().getUser().getMemberId();
		JSONObject prize = unclaimed(hub, new GiftExchangeSearchRequest(member, 1, 50), true);
		PickAddrActivity pick = open(hub, prize, false);
		assertEquals("恭喜您抽中" + prize.getString("giftLevel"), pick.titleView.getText().toString());
		assertEquals("奖品是：" + prize.getString("giftName"), pick.contentView.getText().toString());

		ListView list = pick.addressList;
		assertTrue(list.getCount() > 0);
		// Each row is built fresh through the adapter rather than read from the screen, so every
		// item is checked even when the ListView has laid out only some of them.
		for (int i = 0; i < list.getCount(); i++) {
			CheckBox box = (CheckBox) list.getAdapter().getView(i, null, list).findViewById(R.id.cb_item_addr_default);
			assertEquals(((Address) list.getAdapter().getItem(i)).isDefault(), box.isChecked());
		}

		pick.addAddressButton.performClick();
		// getNextStartedActivityForResult reports only starts made for a result, so this also
		// requires that the edit screen was started that way.
		assertEquals(AddressEditActivity.class.getName(),
				shadowOf(pick).getNextStartedActivityForResult().intent.getComponent().getClassName());

		pick.getGiftButton.performClick();
		pumpUntil(() -> shownAlert() != null);
		assertEquals("您已成功提交寄送地址\n我们会尽快将奖品邮寄至您手中!",
				shadowOf(shownAlert()).getMessage().toString());
		shownAlert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // 继续领奖
		// Idling runs the work the button click posted before the finishing state and result code
		// are read.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(pick.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());

		// the claim is taken: the same prize again fails
		PickAddrActivity again = open(hub, prize, false);
		again.getGiftButton.performClick();
		// The refusal shows only as a toast, so the wait polls showedToast for that text rather
		// than waiting on a dialog.
		pumpUntil(() -> org.robolectric.shadows.ShadowToast.showedToast("对不起，领取奖品失败"));
	}

	@Test
	public void wheelPrizeGoesBackToTheWheel() throws Exception {
		Activity hub = LottActivityTest.lottTab();
		int member = AppSession.getInstance().getUser().getMemberId();
		// Wheel prizes come from a different request whose page is not nested, hence card false,
		// and the screen is opened with isPoint true.
		PickAddrActivity pick = open(hub, unclaimed(hub, new WyGiftExchangePageRequest(member, 1, 50), false), true);
		pick.getGiftButton.performClick();
		pumpUntil(() -> shownAlert() != null);
		shownAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // 我去抽奖
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertNotNull(TestBackend.started(pick, PointActivity.class));
	}

	@Test
	public void noAddressAsksForOne() throws Exception {
		Activity hub = LottActivityTest.lottTabAsZhaoliu();
		// The prize is built by hand with just the three fields open reads, since it is never
		// looked up on the server here.
		JSONObject prize = new JSONObject().put("exchangeId", 1).put("giftName", "精美保温杯").put("giftLevel", "三等奖");
		PickAddrActivity pick = open(hub, prize, false);
		assertEquals(0, pick.addressList.getCount());
		// both empty texts show, one under the other
		View empty = pick.findViewById(R.id.empty), emptyContent = pick.findViewById(R.id.empty_content);
		assertTrue(empty.isShown() && emptyContent.isShown());
		// The first empty view must have a height and end at or above the top of the second, so
		// the two are stacked rather than overlapping.
		assertTrue(empty.getHeight() > 0 && empty.getBottom() <= emptyContent.getTop());
		pick.getGiftButton.performClick();
		// The toast is read right after the click with no pumping, so the missing address has to
		// be caught on the screen itself.
		assertEquals("您还没有填写寄送地址，请立即填写。", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
	}
}
