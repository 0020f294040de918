package com.draneza.joydraw;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import com.draneza.joydraw.api.AppSession;
import com.draneza.joydraw.ui.Navigator;

import backend.StubServer;

import java.util.concurrent.Callable;

import org.robolectric.shadows.ShadowDialog;

/**
 * The backend stand-in for the whole test run. Call start() from @BeforeClass: the app reads its settings once, when
 * its classes load, before the application starts.
 */
public class TestBackend {

	public static StubServer server;

	public static StubServer start() throws Exception {
		if (server == null) {
			server = StubServer.start(Integer.getInteger("joydraw.port", 0));
			System.setProperty("joydraw.host", "127.0.0.1:" + server.getPort() + "/cj");
			System.setProperty("joydraw.bank.url", "http://127.0.0.1");
			System.setProperty("joydraw.bank.port", "" + server.getPort());
		}
		return server;
	}

	/**
	 * Signs a bank customer in as a person does when the app asks (Navigator.startOAuthLogin), through the bank
	 * SDK's sign-in dialog, and waits until the app holds the member.
	 */
	public static void signIn(Context context, String user) throws Exception {
		Navigator.startOAuthLogin(context, null);
		completeBankDialog(user, "abc123");
		idleUntil(() -> AppSession.getInstance().getHandler() != null);
	}

	/** Fills the bank SDK's sign-in dialog that the app has opened and presses OK. */
	public static void completeBankDialog(String user, String password) {
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) dialog.getWindow().getDecorView().findViewWithTag("username")).setText(user);
		((EditText) dialog.getWindow().getDecorView().findViewWithTag("password")).setText(password);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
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
