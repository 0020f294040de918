package com.draneza.joydraw.ui.tabs.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EnrollActivityTest {

	@BeforeClass
	public static void startBackend() throws Exception {
		TestBackend.start();
	}

	/** The home tab's "我要报名" on the enrolment activity (3), signed in as zhangsan. */
	EnrollActivity join(HubActivity hub) throws Exception {
		ShadowToast.reset();
		ViewGroup newest = (ViewGroup) hub.findViewById(R.id.layout_reco_new);
		for (int i = 0; i < newest.getChildCount(); i++) {
			TextView name = (TextView) newest.getChildAt(i).findViewById(R.id.tv_item_hot_name);
			if (name != null && name.getText().toString().equals("新春有礼报名活动")) {
				newest.getChildAt(i).findViewById(R.id.btn_item_hot_in).performClick();
			}
		}
		Intent intent = TestBackend.started(hub, EnrollActivity.class);
		return Robolectric.buildActivity(EnrollActivity.class, intent).setup().get();
	}

	@Test
	public void formFromServerFieldsChecksEmptyAndEnrolsOnce() throws Exception {
		AppSession.getInstance().setHandler(null);
		HubActivity hub = Robolectric.buildActivity(HubActivity.class).setup().get();
		TestBackend.signIn(hub, "zhangsan");
		TestBackend.idleUntil(() -> ((ViewGroup) hub.findViewById(R.id.layout_reco_new)).getChildCount() > 0);
		EnrollActivity enroll = join(hub);
		TestBackend.idleUntil(() -> enroll.container.getChildCount() == 2);
		View row1 = enroll.container.getChildAt(0), row2 = enroll.container.getChildAt(1);
		assertEquals("姓名", ((TextView) row1.findViewById(R.id.tv_enroll)).getText().toString());
		assertEquals("所在城市", ((TextView) row2.findViewById(R.id.tv_enroll)).getText().toString());
		EditText name = (EditText) row1.findViewById(R.id.et_enroll), city = (EditText) row2.findViewById(R.id.et_enroll);
		assertEquals("请输入真实姓名", name.getHint().toString());

		ShadowToast.reset();
		name.setText("张三");
		enroll.submitButton.performClick();
		assertEquals("请填写报名信息", city.getError().toString());
		assertNull(name.getError());
		city.setText("杭州");
		enroll.submitButton.performClick();
		TestBackend.idleUntil(() -> ShadowToast.getLatestToast() != null);
		assertEquals("报名成功!", ShadowToast.getTextOfLatestToast());
		assertFalse(enroll.isFinishing());

		// a second enrolment is refused: the server's message, submit disabled, the screen closes after 1 s
		EnrollActivity again = join(hub);
		TestBackend.idleUntil(() -> ShadowToast.getLatestToast() != null);
		assertEquals("您已报名该活动", ShadowToast.getTextOfLatestToast());
		assertEquals(0, again.container.getChildCount());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertFalse(again.submitButton.isEnabled());
		assertTrue(again.isFinishing());
	}
}
