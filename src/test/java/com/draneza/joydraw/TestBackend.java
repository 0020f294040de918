package com.draneza.joydraw;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.StubServer;

import java.util.concurrent.Callable;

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

	/** Runs the main looper until done says so (an async reply has arrived), for 10 s at most. */
	public static void idleUntil(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 500 && !done.call(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}
}
