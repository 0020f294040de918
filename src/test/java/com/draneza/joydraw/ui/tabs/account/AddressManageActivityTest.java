/*
 * Tests the address book reached from the account tab: the list with exactly one default, editing
 * a row, adding with per-field validation, the five-address limit, and deleting, including a
 * second delete that the server refuses. Each test starts from a fresh hub signed in through
 * TestBackend. Because the backend's address data lives across tests, each test puts back what it
 * changed: the edited zip is restored and added rows are deleted. The edit screen's result is
 * handed to the list by hand with receiveResult; the list then reloads and replaces its ListView,
 * and returnResult detects that by comparing ListView instances.
 */
package com.draneza.joydraw.ui.tabs.account;

import static com.draneza.joydraw.TestBackend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.draneza.joydraw.R;
import com.draneza.joydraw.TestBackend;
import com.draneza.joydraw.api.AppSession;
import com.draneza.joydraw.ui.HubActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddressManageActivityTest {

	AddressManageActivity manage;

	@BeforeClass
	public static void startBackend() throws Exception {
		TestBackend.start();
	}

	/** Signed in as zhangsan: the hub's account tab, its address button. */
	@Before
	public void openFromAccountTab() throws Exception {
		AppSession.getInstance().setUser(null);
		HubActivity hub = Robolectric.buildActivity(HubActivity.class).setup().get();
		TestBackend.signIn(hub, "zhangsan");
		((TabHost) hub.findViewById(android.R.id.tabhost)).setCurrentTab(3);
		TestBackend.idleUntil(() -> true);
		hub.findViewById(R.id.btn_acct_address).performClick();
		manage = TestBackend.open(hub, AddressManageActivity.class);
		// The ListView exists only once the addresses have loaded, so the setup polls list() until
		// it stops returning null.
		TestBackend.idleUntil(() -> list() != null);
	}

	ListView list() {
		View content = manage.findViewById(android.R.id.content);
		ViewGroup layout = (ViewGroup) ((ViewGroup) content).getChildAt(0);
		// Returns null until the content's first child is a layout holding a ListView as its own
		// first child, for example before the addresses arrive. Callers poll on that null.
		return layout instanceof ViewGroup && layout.getChildAt(0) instanceof ListView ? (ListView) layout.getChildAt(0)
				: null;
	}

	View row(int i) {
		ListView l = list();
		// A ListView creates its child rows only during layout, so the list is measured and laid
		// out at 1000 by 5000 pixels. The tall height keeps every row on screen, so child i is
		// adapter position i.
		l.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
		l.layout(0, 0, 1000, 5000);
		return l.getChildAt(i);
	}

	int count() {
		// Reads the adapter, which needs no layout, unlike row().
		return list().getAdapter().getCount();
	}

	/** Taps the title bar's button with that text. */
	void titleButton(Activity a, String text) {
		ViewGroup right = (ViewGroup) a.getActionBar().getCustomView().findViewById(R.id.layout_title_right);
		// Clicks every child whose text matches, and casts each child to TextView.
		for (int i = 0; i < right.getChildCount(); i++) {
			if (((TextView) right.getChildAt(i)).getText().toString().equals(text)) {
				right.getChildAt(i).performClick();
			}
		}
	}

	AddressEditActivity fill(AddressEditActivity edit, String name, String address, String phone, String zip) {
		edit.nameEdit.setText(name);
		edit.addressEdit.setText(address);
		edit.phoneEdit.setText(phone);
		edit.zipEdit.setText(zip);
		return edit;
	}

	/** Saves the form and hands the edit screen's result back to the list, which reloads. */
	void saveAndReturn(AddressEditActivity edit) throws Exception {
		titleButton(edit, "保 存");
		// The edit screen finishes only once the save has gone through, so the wait must end
		// before its result code is passed on.
		TestBackend.idleUntil(edit::isFinishing);
		assertTrue(edit.isFinishing());
		returnResult(edit);
	}

	void returnResult(Activity edit) throws Exception {
		ListView before = list();
		// Delivers the edit screen's result code to the list as the answer to its request, with no
		// data intent.
		shadowOf(manage).receiveResult(new Intent(manage, AddressEditActivity.class), shadowOf(edit).getResultCode(),
				null);
		// The list reloads into a new ListView instance, so a changed instance means the reload
		// has finished.
		TestBackend.idleUntil(() -> list() != before);
	}

	@Test
	public void listsAddressesWithDefaultAndEditReloads() throws Exception {
		int n = count();
		assertTrue(n >= 2);
		assertEquals(n, AppSession.getInstance().getUser().getAddressList().size());
		TextView empty = (TextView) list().getEmptyView();
		assertEquals("暂无记录", empty.getText().toString());
		// With addresses present, the empty-state text is hidden.
		assertEquals(View.GONE, empty.getVisibility());
		int defaults = 0;
		for (int i = 0; i < n; i++) {
			defaults += row(i).findViewById(R.id.tv_item_addr_isdefault).getVisibility() == View.VISIBLE ? 1 : 0;
		}
		assertEquals(1, defaults);

		// a row opens that address for editing; the list shows the saved change
		View first = row(0);
		String name = text(first, R.id.tv_item_addr_name), zip = text(first, R.id.tv_item_addr_zip);
		list().performItemClick(first, 0, 0);
		AddressEditActivity edit = TestBackend.open(manage, AddressEditActivity.class);
		assertEquals(name, edit.nameEdit.getText().toString());
		assertEquals(text(first, R.id.tv_item_addr_detail), edit.addressEdit.getText().toString());
		assertEquals(View.VISIBLE, edit.findViewById(R.id.btn_godelete).getVisibility());
		// Picks a zip that differs from the stored one so the change shows up. For example, if the
		// row holds 310099, the test writes 310098.
		String newZip = zip.equals("310099") ? "310098" : "310099";
		edit.zipEdit.setText(newZip);
		saveAndReturn(edit);
		// Editing keeps the count at n; only the first row's zip changes.
		assertEquals(n, count());
		assertEquals(newZip, text(row(0), R.id.tv_item_addr_zip));
		// put the stored zip back for other tests
		list().performItemClick(row(0), 0, 0);
		edit = TestBackend.open(manage, AddressEditActivity.class);
		edit.zipEdit.setText(zip);
		saveAndReturn(edit);
		assertEquals(zip, text(row(0), R.id.tv_item_addr_zip));
	}

	@Test
	public void signedOutScreenShowsTheAddressesAfterSignIn() throws Exception {
		AppSession.getInstance().setUser(null);
		manage = Robolectric.buildActivity(AddressManageActivity.class).setup().get();
		TestBackend.completeBankDialog("zhangsan", "abc123");
		TestBackend.idleUntil(() -> list() != null);
		assertTrue(count() >= 2);
	}

	@Test
	public void addChecksFieldsRefusesSixthAndDeletes() throws Exception {
		int n = count();
		titleButton(manage, "新 增");
		AddressEditActivity edit = TestBackend.open(manage, AddressEditActivity.class);
		// A new address has no delete button; an existing one, as in the previous test, shows it.
		assertEquals(View.GONE, edit.findViewById(R.id.btn_godelete).getVisibility());

		// Each failing attempt has one bad field: an empty address, a phone number starting with
		// 12, or a five-digit zip. The error appears on that field only, and the screen stays
		// open.
		fill(edit, "李雷", "", "13800000009", "310000");
		titleButton(edit, "保 存");
		assertEquals("此项不能为空", edit.addressEdit.getError().toString());
		assertNull(edit.nameEdit.getError());
		fill(edit, "李雷", "杭州市滨江区江南大道1号", "12800000009", "310000");
		titleButton(edit, "保 存");
		assertEquals("手机格式不正确", edit.phoneEdit.getError().toString());
		fill(edit, "李雷", "杭州市滨江区江南大道1号", "13800000009", "31000");
		titleButton(edit, "保 存");
		assertEquals("请添加正确的邮编", edit.zipEdit.getError().toString());
		assertTrue(!edit.isFinishing());

		// The address contains a space and an ampersand; the check after the reload shows the text
		// comes back unchanged.
		fill(edit, "李雷", "杭州市滨江区江南大道1号 A&B座", "13800000009", "310052");
		saveAndReturn(edit);
		assertEquals(n + 1, count());
		// The new address is appended at position n, the end of the list.
		assertEquals("杭州市滨江区江南大道1号 A&B座", text(row(n), R.id.tv_item_addr_detail));

		// up to five; the sixth is refused before the edit screen opens
		for (int i = count(); i < 5; i++) {
			titleButton(manage, "新 增");
			saveAndReturn(fill(TestBackend.open(manage, AddressEditActivity.class), "韩梅梅" + i,
					"杭州市上城区解放路" + i + "号", "13800000009", "310002"));
		}
		assertEquals(5, count());
		// Drains every intent queued so far, so the null check after the refused add sees only
		// what that tap started.
		while (shadowOf(manage).getNextStartedActivity() != null) {
		}
		titleButton(manage, "新 增");
		assertEquals("最多添加5个地址", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(manage).getNextStartedActivity());

		// delete what this test added (the newest rows): back to the list it started from
		AddressEditActivity stale = null;
		// Deletes from the end, because the rows this test added are the newest, until the count
		// is back to n. On the first pass only, a second edit screen is opened on the same address
		// and kept as stale.
		while (count() > n) {
			View last = row(count() - 1);
			assertTrue(text(last, R.id.tv_item_addr_detail).startsWith("杭州市"));
			list().performItemClick(last, count() - 1, 0);
			edit = TestBackend.open(manage, AddressEditActivity.class);
			if (stale == null) {
				list().performItemClick(last, count() - 1, 0);
				stale = TestBackend.open(manage, AddressEditActivity.class);
			}
			edit.findViewById(R.id.btn_godelete).performClick();
			TestBackend.idleUntil(edit::isFinishing);
			returnResult(edit);
		}
		assertEquals(n, count());
		// a second screen on an address already deleted: the server refuses, the screen stays
		stale.findViewById(R.id.btn_godelete).performClick();
		TestBackend.idleUntil(() -> ShadowToast.showedToast("删除失败"));
		assertTrue(ShadowToast.showedToast("删除失败"));
		assertTrue(!stale.isFinishing());
	}
}
