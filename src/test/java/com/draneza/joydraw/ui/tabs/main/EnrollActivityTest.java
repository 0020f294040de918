/*
 * Covers enrolling in an activity from the home tab. press finds the activity's row among the
 * newest recommendations by its name and taps its enrol button, and join builds whatever
 * EnrollActivity that tap started. The test begins signed out, so the first press meets the
 * sign-in dialog and cancels it, and the second completes it. The form is then checked for an
 * empty field and submitted, and a second enrolment by the same member is refused, since the
 * server keeps the first one.
 */
package com.draneza.joydraw.ui.tabs.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.draneza.joydraw.R;
import com.draneza.joydraw.TestBackend;
import com.draneza.joydraw.api.AppSession;
import com.draneza.joydraw.ui.HubActivity;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EnrollActivityTest {

	@BeforeClass
	public static void startBackend() throws Exception {
		TestBackend.start();
	}

	/** Presses the home tab's "我要报名" on the enrolment activity (3). */
	void press(HubActivity hub) {
		// Toasts are reset first so callers can wait for the next toast rather than match one left
		// from earlier.
		ShadowToast.reset();
		ViewGroup newest = (ViewGroup) hub.findViewById(R.id.layout_reco_new);
		// Every row whose name matches is clicked; when none matches nothing happens, and a later
		// started check then returns null.
		for (int i = 0; i < newest.getChildCount(); i++) {
			TextView name = (TextView) newest.getChildAt(i).findViewById(R.id.tv_item_hot_name);
			if (name != null && name.getText().toString().equals("新春有礼报名活动")) {
				newest.getChildAt(i).findViewById(R.id.btn_item_hot_in).performClick();
			}
		}
	}

	/** The enrolment screen that "我要报名" opens for the signed-in member. */
	EnrollActivity join(HubActivity hub) throws Exception {
		press(hub);
		Intent intent = TestBackend.started(hub, EnrollActivity.class);
		return Robolectric.buildActivity(EnrollActivity.class, intent).setup().get();
	}

	@Test
	public void signedOutAsksForSignInThenFormChecksEmptyAndEnrolsOnce() throws Exception {
		AppSession.getInstance().setUser(null);
		HubActivity hub = Robolectric.buildActivity(HubActivity.class).setup().get();
		TestBackend.idleUntil(() -> ((ViewGroup) hub.findViewById(R.id.layout_reco_new)).getChildCount() > 0);
		// signed out: the bank's sign-in comes first; cancelled, it opens nothing
		press(hub);
		shadowOf(Looper.getMainLooper()).idle();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// started gives null when the hub started no EnrollActivity, so the cancelled sign-in must
		// not have led on to the form.
		assertNull(TestBackend.started(hub, EnrollActivity.class));
		assertNull(AppSession.getInstance().getUser());

		press(hub);
		TestBackend.completeBankDialog("zhangsan", "abc123");
		TestBackend.idleUntil(() -> AppSession.getInstance().getUser() != null);
		Intent intent = TestBackend.started(hub, EnrollActivity.class);
		EnrollActivity enroll = Robolectric.buildActivity(EnrollActivity.class, intent).setup().get();
		// The form rows are built from the server's reply, two for this activity, so the wait
		// holds until both exist.
		TestBackend.idleUntil(() -> enroll.container.getChildCount() == 2);
		View row1 = enroll.container.getChildAt(0), row2 = enroll.container.getChildAt(1);
		assertEquals("姓名", ((TextView) row1.findViewById(R.id.tv_enroll)).getText().toString());
		assertEquals("所在城市", ((TextView) row2.findViewById(R.id.tv_enroll)).getText().toString());
		EditText name = (EditText) row1.findViewById(R.id.et_enroll), city = (EditText) row2.findViewById(R.id.et_enroll);
		assertEquals("请输入真实姓名", name.getHint().toString());

		ShadowToast.reset();
		name.setText("张三");
		enroll.submitButton.performClick();
		// Only the empty field gets the error: with the name filled and the city empty, city alone
		// is marked and name keeps no error.
		assertEquals("请填写报名信息", city.getError().toString());
		assertNull(name.getError());
		city.setText("杭州");
		enroll.submitButton.performClick();
		TestBackend.idleUntil(() -> ShadowToast.getLatestToast() != null);
		assertEquals("报名成功!", ShadowToast.getTextOfLatestToast());
		// A successful enrolment leaves the screen open.
		assertFalse(enroll.isFinishing());

		// a second enrolment is refused: the server's message, submit disabled, the screen closes after 1 s
		EnrollActivity again = join(hub);
		TestBackend.idleUntil(() -> ShadowToast.getLatestToast() != null);
		assertEquals("您已报名该活动", ShadowToast.getTextOfLatestToast());
		// The refused screen builds no form rows at all.
		assertEquals(0, again.container.getChildCount());
		// Moving the clock on by 1 s runs the delayed close, after which submit is disabled and
		// the screen is finishing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertFalse(again.submitButton.isEnabled());
		assertTrue(again.isFinishing());
	}
}
