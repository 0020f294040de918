/*
 * Exercises the settings screen reached from the hub's title button: the version check and its
 * dialogs, the survey entry with and without a signed-in member, and the About page. All tests
 * share the class-wide test backend and the AppSession singleton. Where a test changes shared
 * state (the server's latest version code, TabFragMain.hideSurvey), it restores that state in a
 * finally block so later tests see the seeded values. nextDialog snapshots the newest dialog when
 * it is called, so it relies on the expected dialog not having appeared yet at that moment.
 */
package com.draneza.joydraw.ui.settings;

import static com.draneza.joydraw.ui.HubActivityTest.startHub;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.draneza.joydraw.R;
import com.draneza.joydraw.TestBackend;
import com.draneza.joydraw.api.AppSession;
import com.draneza.joydraw.ui.AboutActivity;
import com.draneza.joydraw.ui.HubActivity;
import com.draneza.joydraw.ui.survey.SurveyActivity;
import com.draneza.joydraw.ui.tabs.main.TabFragMain;

import java.lang.reflect.Field;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 4, 5, 6 and 8: the version check, Settings, About and the survey, reached from the hub. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

	@BeforeClass
	public static void backend() throws Exception {
		TestBackend.start();
	}

	/**
	 * Taps the first right-hand image in the hub's title bar, then uses TestBackend.open to obtain
	 * the SettingActivity that tap asked for.
	 */
	static Activity openSettings(Activity hub) {
		hub.findViewById(R.id.title_rightimg1).performClick();
		return TestBackend.open(hub, SettingActivity.class);
	}

	/** Waits for the next dialog after the one shown last and returns its message. */
	static AlertDialog nextDialog() throws Exception {
		// The wait compares dialog objects by identity, so it ends as soon as any new dialog
		// becomes the latest, whatever its message. That is why callers assert the message
		// themselves.
		final android.app.Dialog before = ShadowDialog.getLatestDialog();
		TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != before);
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void newerVersionLeadsToDownloadUrl() throws Exception {
		Activity settings = openSettings(startHub());
		assertEquals("系统设置", ((TextView) settings.findViewById(R.id.title_midtext)).getText().toString());
		settings.findViewById(R.id.include_set_1).performClick();
		AlertDialog update = nextDialog();
		assertEquals("发现新版本，是否下载更新?", shadowOf(update).getMessage().toString());

		update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The download is launched after the positive button, so the test waits until an intent is
		// queued before taking it.
		TestBackend.idleUntil(() -> shadowOf(settings).peekNextStartedActivity() != null);
		Intent download = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		// The expected address is built from the test server's live port, so the download link has
		// to come from the backend's answer.
		assertEquals("http://127.0.0.1:" + TestBackend.server.getPort() + "/cj/html/download/joydraw-1.1.apk",
				download.getDataString());
	}

	@Test
	public void latestVersionIsSilentAtStartAndSaidFromSettings() throws Exception {
		// Reflection sets the server's private latestVersionCode to 1, the app's own version code,
		// so the check finds nothing newer. The finally block puts back 2, which the other tests
		// rely on to see a newer version.
		Field latest = TestBackend.server.getClass().getDeclaredField("latestVersionCode");
		latest.setAccessible(true);
		latest.setInt(TestBackend.server, 1); // the manifest's versionCode
		try {
			// The hub is built here directly so that its own start-up check runs against the
			// lowered version code. The pager intent it starts is taken off the queue before
			// Settings is opened.
			HubActivity hub = Robolectric.buildActivity(HubActivity.class).setup().get();
			shadowOf(hub).getNextStartedActivity(); // the start pager
			Activity settings = openSettings(hub);
			settings.findViewById(R.id.include_set_1).performClick();
			// AsyncTasks run one after another: the hub's check is done when the one from Settings answers
			assertEquals("当前已是最新版本", shadowOf(nextDialog()).getMessage().toString());
			// Only one dialog was shown in total: the start-up check stayed silent, and the
			// message came from the Settings check.
			assertEquals(1, ShadowDialog.getShownDialogs().size());
		} finally {
			latest.setInt(TestBackend.server, 2);
		}
	}

	@Test
	public void surveyClosedMessageSurveyPageAndAbout() throws Exception {
		Activity settings = openSettings(startHub());
		TestBackend.signIn(settings, "zhangsan");
		// With the static flag set, the survey entry shows the closed toast and starts nothing.
		// The flag is cleared in finally so a failed assertion cannot leave the survey hidden for
		// other tests.
		TabFragMain.hideSurvey = true;
		try {
			settings.findViewById(R.id.include_set_2).performClick();
			assertEquals("有奖调查活动已结束", ShadowToast.getTextOfLatestToast());
			assertNull(shadowOf(settings).peekNextStartedActivity());
		} finally {
			TabFragMain.hideSurvey = false;
		}
		settings.findViewById(R.id.include_set_2).performClick();
		// The expected survey address carries the member id read from the session, not a fixed
		// number.
		assertSurveyPage(TestBackend.open(settings, SurveyActivity.class), AppSession.getInstance().getUser().getMemberId());

		settings.findViewById(R.id.include_set_3).performClick();
		Activity about = TestBackend.open(settings, AboutActivity.class);
		assertEquals(AboutActivity.class, about.getClass());
		assertEquals("关于我们", ((TextView) about.findViewById(R.id.title_midtext)).getText().toString());
	}

	@Test
	public void homeSurveyButtonSignsInThenOpensSurvey() throws Exception {
		// With no user in the session, the home survey button goes through the bank sign-in dialog
		// first. The seeded account signed in there has member id 1, which the page address must
		// carry.
		AppSession.getInstance().setUser(null);
		HubActivity hub = startHub();
		hub.findViewById(R.id.btn_survey).performClick();
		TestBackend.completeBankDialog("zhangsan", "abc123");
		TestBackend.idleUntil(() -> shadowOf(hub).peekNextStartedActivity() != null);
		assertSurveyPage(TestBackend.open(hub, SurveyActivity.class), 1);
	}

	@Test
	public void surveyRestoredWithNoMemberOpensWithMemberIdZero() throws Exception {
		AppSession.getInstance().setUser(null);
		// A survey screen created with no user in the session still loads the page, with memberId
		// 0 in the address.
		assertSurveyPage(Robolectric.buildActivity(SurveyActivity.class).setup().get(), 0);
	}

	static void assertSurveyPage(Activity survey, int memberId) {
		// The WebView is expected as the first child of the content frame. Both the loaded address
		// and its extra "info" header are checked.
		WebView page = (WebView) ((ViewGroup) survey.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("http://127.0.0.1:" + TestBackend.server.getPort()
				+ "/cj/gift/survey.action?surveyId=50&memberId=" + memberId, shadowOf(page).getLastLoadedUrl());
		assertEquals("FromAndroid", shadowOf(page).getLastAdditionalHttpHeaders().get("info"));
	}
}
