package com.draneza.joydraw.ui.tabs.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TabHost;

import com.draneza.joydraw.TestBackend;
import com.draneza.joydraw.api.AppSession;
import com.draneza.joydraw.ui.HubActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Test helper (not a test): the hub as a person reaches it, signed in as a customer (or signed out with null), its
 * tabs, the activity a tap started, and the first view of a class on a screen.
 */
public class HubSteps {

	public static HubActivity start(String user) throws Exception {
		AppSession.getInstance().setHandler(null);
		if (user != null)
			TestBackend.signIn(Robolectric.buildActivity(Activity.class).setup().get(), user);
		HubActivity hub = Robolectric.buildActivity(HubActivity.class).setup().get();
		shadowOf(hub).getNextStartedActivity(); // the start pager over the hub
		return hub;
	}

	public static void tab(HubActivity hub, int index) throws Exception {
		((TabHost) hub.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(index).performClick();
		TestBackend.idleUntil(() -> true);
	}

	/** The activity the last tap started, as Android would start it. */
	public static <T extends Activity> T next(Activity from, Class<T> cls) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null || !intent.getComponent().getClassName().equals(cls.getName()))
			throw new AssertionError("expected " + cls.getSimpleName() + " to start, got " + intent);
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** The shown dialog with this message, once an async reply has opened it. */
	public static AlertDialog dialog(String message) throws Exception {
		AlertDialog[] found = new AlertDialog[1];
		TestBackend.idleUntil(() -> {
			for (Dialog d : ShadowDialog.getShownDialogs())
				if (d instanceof AlertDialog && message.equals("" + shadowOf((AlertDialog) d).getMessage()))
					found[0] = (AlertDialog) d;
			return found[0] != null;
		});
		if (found[0] == null)
			throw new AssertionError("no dialog " + message);
		return found[0];
	}

	/** Completes the bank's sign-in dialog the app opened (found among the shown dialogs: a reply may open another). */
	public static void completeBankDialog(String user) throws Exception {
		shadowOf(Looper.getMainLooper()).idle();
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			View form = d.getWindow().getDecorView();
			if (d.isShowing() && form.findViewWithTag("username") != null) {
				((EditText) form.findViewWithTag("username")).setText(user);
				((EditText) form.findViewWithTag("password")).setText("abc123");
				((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			}
		}
		TestBackend.idleUntil(() -> AppSession.getInstance().getHandler() != null);
	}

	@SuppressWarnings("unchecked")
	public static <T extends View> T find(View root, Class<T> cls) {
		if (cls.isInstance(root))
			return (T) root;
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				T v = find(((ViewGroup) root).getChildAt(i), cls);
				if (v != null)
					return v;
			}
		return null;
	}
}
