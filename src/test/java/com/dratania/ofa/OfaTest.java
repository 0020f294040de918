/*
 * Robolectric tests for the shared library code: logging, the init order of the base activity and
 * base fragment, JSON request bodies and logged HTTP calls, and widgets such as the loading
 * dialog, title bar, auto-advancing pager and image view. Small nested test doubles record what
 * they receive into lists, and the tests assert on those lists. HTTP calls and image downloads go
 * to the test backend started once for the class.
 */
package com.dratania.ofa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draneza.joydraw.R;
import com.draneza.joydraw.TestBackend;
import com.dratania.ofa.activity.DranezaActivity;
import com.dratania.ofa.http.JsonBody;
import com.dratania.ofa.http.LoggingHttpClient;
import com.dratania.ofa.log.LogAppender;
import com.dratania.ofa.log.LogManager;
import com.dratania.ofa.net.ResponseHandler;
import com.dratania.ofa.ui.AutoViewPager;
import com.dratania.ofa.ui.DranezaImageView;
import com.dratania.ofa.ui.LoadingDialog;
import com.dratania.ofa.ui.TitlebarConfig;
import com.dratania.ofa.ui.TitlebarView;
import com.dratania.ofa.util.DensityUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class OfaTest {

	@BeforeClass
	public static void startServer() throws Exception {
		TestBackend.start();
	}

	/**
	 * Shared by every Appender instance; the logging test clears it before adding appenders.
	 */
	static final List<String> seen = new ArrayList<>();

	/**
	 * Records each call as its level name plus the message; in the logging test only init and
	 * release are expected.
	 */
	public static class Appender implements LogAppender {
		public void debug(String t, String m) { seen.add("debug " + m); }
		public void error(String t, String m) { seen.add("error " + m); }
		public void info(String t, String m) { seen.add("info " + m); }
		public void verbose(String t, String m) { seen.add("verbose " + m); }
		public void warn(String t, String m) { seen.add("warn " + m); }
		public void init() { seen.add("init"); }
		public void release() { seen.add("release"); }
	}

	@Test
	public void debugGoesToLogcatNotToAddedAppenders() {
		seen.clear();
		Appender appender = new Appender();
		LogManager.addAppender(appender);
		// seen expects a single init followed by a single release, so this second instance of the
		// same class must produce no entries.
		LogManager.addAppender(new Appender()); // one of a kind
		LogManager.debug("ofa", "hello");
		LogManager.removeAppender(appender);
		// The debug message must reach logcat under the given tag at DEBUG level, while no
		// appender records a debug call.
		assertEquals("hello", ShadowLog.getLogsForTag("ofa").get(0).msg);
		assertEquals(Log.DEBUG, ShadowLog.getLogsForTag("ofa").get(0).type);
		assertEquals(List.of("init", "release"), seen);
	}

	/**
	 * Each hook appends its name, so steps records the order in which the base activity calls them
	 * during setup.
	 */
	public static class Page extends DranezaActivity {
		final List<String> steps = new ArrayList<>();
		public void onIntentReady(android.os.Bundle b, Intent i) { steps.add("intent"); }
		public void onPrepare() { steps.add("prepare"); }
		public void initData() { steps.add("data"); }
		public void initView() { steps.add("view"); }
		public void onDataLoaded() { steps.add("loaded"); }
		public void onLoadComplete() { steps.add("complete"); }
		public void onAfterInit() { steps.add("after"); }
	}

	/**
	 * Each hook appends its name, so steps records the order in which the base fragment calls them
	 * once it is added.
	 */
	public static class Part extends com.dratania.ofa.fragment.DranezaFragment {
		final List<String> steps = new ArrayList<>();
		public void initViews() { steps.add("views"); }
		public void initData() { steps.add("data"); }
		public void initStatus() { steps.add("status"); }
		public void initListeners() { steps.add("listeners"); }
	}

	@Test
	public void baseActivityAndFragmentInitInOrderAndFinishOnBroadcast() {
		Page page = Robolectric.buildActivity(Page.class).setup().get();
		assertEquals(List.of("intent", "prepare", "data", "view", "loaded", "complete", "after"), page.steps);
		Part part = new Part();
		page.getSupportFragmentManager().beginTransaction().add(part, "part").commit();
		// The commit is asynchronous; idling the main looper runs it along with the fragment's
		// init hooks.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("views", "data", "status", "listeners"), part.steps);

		assertFalse(page.isFinishing());
		// A broadcast with action finish_activity and the package name as its category must make
		// the base activity finish.
		page.sendBroadcast(new Intent("finish_activity").addCategory(page.getPackageName()));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(page.isFinishing());
	}

	/**
	 * Only the two public, non-null instance fields should reach the JSON; the null, static and
	 * package-private fields are left out, which is why the length is 2.
	 */
	public static class Body {
		public String name = "张三";
		public Integer age = 30;
		public String unset;
		public static String ignored = "static";
		String hidden = "package";
	}

	/**
	 * Stores the status code from either outcome, so the test can wait for any reply at all.
	 */
	static class Reply extends AsyncHttpResponseHandler implements ResponseHandler {
		Integer status;
		public void onSuccess(int code, Header[] headers, byte[] body) { status = code; }
		public void onFailure(int code, Header[] headers, byte[] body, Throwable e) { status = code; }
	}

	@Test
	public void jsonBodyIsSentAndLoggedWithItsCapturedBody() throws Exception {
		// A null handler is passed because only the entity is needed here.
		HttpEntity entity = new JsonBody(new Body()).getEntity((ResponseHandler) null);
		assertEquals("application/json", entity.getContentType().getValue());
		JSONObject json = new JSONObject(EntityUtils.toString(entity, "UTF-8"));
		assertEquals("张三", json.getString("name"));
		assertEquals(30, json.getInt("age"));
		assertEquals(2, json.length());
		// A map whose only value is null yields no entity at all.
		assertNull(new JsonBody(Collections.singletonMap("a", null)).getEntity((ResponseHandler) null));

		JsonBody params = new JsonBody(Collections.singletonMap("k", "v"));
		Reply reply = new Reply();
		String url = "http://127.0.0.1:" + TestBackend.server.getPort() + "/cj/version";
		// The client logs a start line and then an end line that holds the method, URL, status and
		// the body captured from the entity.
		new LoggingHttpClient().post(null, url, params.getEntity(reply), "application/json", reply);
		TestBackend.idleUntil(() -> reply.status != null);
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(LoggingHttpClient.TAG);
		assertEquals("request start: " + url, logs.get(0).msg);
		assertEquals("request end: POST " + url + " " + reply.status + " {\"k\":\"v\"}", logs.get(1).msg);
	}

	@Test
	public void widgetsPageShowAndLoad() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// dipToPx multiplies by the display density; with a density of 1.0, for example, 10 dp
		// gives 10 px.
		assertEquals(activity.getResources().getDisplayMetrics().density * 10, DensityUtil.dipToPx(activity, 10), 0.01);

		LoadingDialog loading = new LoadingDialog(activity);
		loading.show();
		assertTrue(ShadowDialog.getShownDialogs().contains(loading));
		loading.setTitle("加载中");
		assertTrue(loading.isShowing());

		// With no TitlebarConfig set, the constructor throws IllegalArgumentException with this
		// message.
		try {
			new TitlebarView(activity, null);
			fail();
		} catch (IllegalArgumentException e) {
			assertTrue(e.getMessage().startsWith("请检查是否在Application里面配置TitlebarView"));
		}
		// The config points at views in an existing layout, with the title text view set to the
		// first radio button, so getTextView returns that button's label.
		TitlebarConfig config = new TitlebarConfig();
		config.setLayoutRes(R.layout.activity_exchangelist);
		config.setRootId(R.id.radiogroup_bitop);
		config.setLeftBtnId(R.id.radio_bt1);
		config.setRightBtnId(R.id.radio_bt2);
		config.setTitleTextId(R.id.radio_bt1);
		TitlebarView.setConfig(config);
		assertEquals("信用卡奖品", new TitlebarView(activity, null).getTextView().getText().toString());

		AutoViewPager pager = new AutoViewPager(activity, null);
		// A 10 ms delay and a 50 ms interval let the three-page pager reach page 2 quickly.
		pager.setDelay(10);
		pager.setInterval(50);
		pager.setAdapter(new PagerAdapter() {
			public int getCount() { return 3; }
			public boolean isViewFromObject(View v, Object o) { return v == o; }
			public Object instantiateItem(ViewGroup c, int p) { TextView t = new TextView(activity); c.addView(t); return t; }
			public void destroyItem(ViewGroup c, int p, Object o) { c.removeView((View) o); }
		});
		TestBackend.idleUntil(() -> pager.getCurrentItem() == 2);
		assertEquals(2, pager.getCurrentItem());
		// Any exception on another thread is caught through the default handler for 200 ms after
		// the adapter is removed, to confirm the running timer does not crash with no adapter.
		Throwable[] crashed = new Throwable[1];
		Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashed[0] = e);
		pager.setAdapter(null); // clears the pager; its timer runs on
		Thread.sleep(200);
		Thread.setDefaultUncaughtExceptionHandler(handler);
		assertNull(crashed[0]);
		pager.setAutoSwitch(false);

		DranezaImageView image = new DranezaImageView(activity, null);
		Bitmap[] loaded = new Bitmap[1];
		// Width and height are given as -1 together with a callback; the test waits for the bitmap
		// and then expects it to be set as the drawable.
		image.loadImage("http://127.0.0.1:" + TestBackend.server.getPort() + "/cj/html/upload/images/coupon_501.png",
				-1, -1, bitmap -> loaded[0] = bitmap);
		TestBackend.idleUntil(() -> loaded[0] != null);
		assertNotNull(loaded[0]);
		assertNotNull(image.getDrawable());
	}
}
