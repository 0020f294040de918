package com.draneza.joydraw;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.draneza.joydraw.api.AppSession;
import com.draneza.joydraw.net.http.RequestManager;
import com.draneza.joydraw.ui.Navigator;
import com.draneza.joydraw.user.utils.api.RequestSender;
import com.loopj.android.http.AsyncHttpClient;

import backend.StubServer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The backend stand-in for the whole test run. Call start() from @BeforeClass: the app reads its settings once, when
 * its classes load, before the application starts.
 */
public class TestBackend {

	public static StubServer server;

	/** Requests that the app's HTTP clients have sent and whose replies are not yet posted to the main looper. */
	static final AtomicInteger sending = new AtomicInteger();

	public static StubServer start() throws Exception {
		if (server == null) {
			server = StubServer.start(Integer.getInteger("joydraw.port", 0));
			System.setProperty("joydraw.host", "127.0.0.1:" + server.getPort() + "/cj");
			System.setProperty("joydraw.bank.url", "http://127.0.0.1");
			System.setProperty("joydraw.bank.port", "" + server.getPort());
			countRequests(RequestManager.class, RequestManager.getInstance());
			countRequests(RequestSender.class, null);
		}
		return server;
	}

	/**
	 * Gives the HTTP client in the field client of owner (of class cls) a thread pool that counts in sending and runs
	 * one request at a time: the client's requests share one HttpContext, which is not thread-safe.
	 */
	private static void countRequests(Class<?> cls, Object owner) throws Exception {
		Field client = cls.getDeclaredField("client");
		client.setAccessible(true);
		((AsyncHttpClient) client.get(owner)).setThreadPool(
				new ThreadPoolExecutor(1, 1, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>()) {
					@Override
					public void execute(Runnable request) {
						sending.incrementAndGet();
						super.execute(request);
					}

					@Override
					protected void afterExecute(Runnable request, Throwable failure) {
						sending.decrementAndGet();
					}
				});
	}

	/** Runs the main looper until every request sent has its reply handed over (a screen may close then), 10 s at most. */
	public static void awaitReplies() throws Exception {
		idleUntil(() -> sending.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
	}

	/**
	 * Signs a bank customer in as a person does when the app asks (Navigator.startOAuthLogin), through the bank
	 * SDK's sign-in dialog, and waits until the app holds the member.
	 */
	public static void signIn(Context context, String user) throws Exception {
		Navigator.startOAuthLogin(context, null);
		completeBankDialog(user, "abc123");
		idleUntil(() -> AppSession.getInstance().getUser() != null);
	}

	/**
	 * Fills the bank SDK's sign-in dialog that the app has opened and presses OK (the last shown one with the form:
	 * a reply may have opened another dialog since).
	 */
	public static void completeBankDialog(String user, String password) {
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = null;
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (d.isShowing() && d.getWindow().getDecorView().findViewWithTag("username") != null)
				dialog = (AlertDialog) d;
		if (dialog == null)
			throw new AssertionError("no bank sign-in dialog shown");
		((EditText) dialog.getWindow().getDecorView().findViewWithTag("username")).setText(user);
		((EditText) dialog.getWindow().getDecorView().findViewWithTag("password")).setText(password);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	/** The next started activity of class cls (others before it, e.g. the start pager, skipped), or null. */
	public static Intent started(Activity from, Class<?> cls) {
		for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null;)
			if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName()))
				return i;
		return null;
	}

	/** The activity that from started next, which must be of class cls, as Android would start it. */
	public static <T extends Activity> T open(Activity from, Class<T> cls) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null || !intent.getComponent().getClassName().equals(cls.getName()))
			throw new AssertionError("expected " + cls.getSimpleName() + " to start next, got " + intent);
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** The views under root (itself included) that match takes, in tree order. */
	public static List<View> views(View root, Predicate<View> match) {
		List<View> out = new ArrayList<View>();
		if (match.test(root))
			out.add(root);
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++)
			out.addAll(views(((ViewGroup) root).getChildAt(i), match));
		return out;
	}

	/** The first view of class cls under root, or null. */
	public static <T extends View> T find(View root, Class<T> cls) {
		List<View> found = views(root, cls::isInstance);
		return found.isEmpty() ? null : cls.cast(found.get(0));
	}

	/** The first shown TextView (a Button too) under root with just this text, or null. */
	public static TextView find(View root, String text) {
		List<View> found = views(root,
				v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text) && v.isShown());
		return found.isEmpty() ? null : (TextView) found.get(0);
	}

	/** The text of the TextView with this id under root. */
	public static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	public static String text(Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	/** Texts of the visible TextViews under a view, in order. */
	public static List<String> texts(View root) {
		List<String> out = new ArrayList<String>();
		for (View v : views(root, v -> v instanceof TextView && v.getVisibility() == View.VISIBLE))
			out.add(((TextView) v).getText().toString());
		return out;
	}

	/** The text of the toast an async reply shows (which is then forgotten, for the next one). */
	public static String awaitToast() throws Exception {
		idleUntil(() -> ShadowToast.getLatestToast() != null);
		String text = ShadowToast.getTextOfLatestToast();
		ShadowToast.reset();
		return text;
	}

	/** Runs the main looper until done says so (an async reply has arrived), for 10 s at most. */
	public static void idleUntil(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 500 && !done.call(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}
}
