package com.draneza.joydraw.ui.tabs.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.TabHost;

import com.draneza.joydraw.TestBackend;
import com.draneza.joydraw.api.AppSession;
import com.draneza.joydraw.ui.HubActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Test helper (not a test): the hub as a person reaches it, signed in as a customer (or signed out with null), its
 * tabs, and a dialog an async reply opens.
 */
public class HubSteps {

	public static HubActivity start(String user) throws Exception {
		AppSession.getInstance().setUser(null);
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

	/** The screen that an account tab entry opens, signed in as zhangsan. */
	public static <T extends Activity> T openFromAccountTab(int entry, Class<T> cls) throws Exception {
		HubActivity hub = start("zhangsan");
		tab(hub, 3);
		hub.findViewById(entry).performClick();
		return TestBackend.open(hub, cls);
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
}
