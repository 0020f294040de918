/*
 * Sends a member login request through the app's RequestManager to the test backend and checks how
 * ObjectResponseHandler splits the reply. A success fills data, resultObject and responseJson. An
 * error reply returns false and shows the server's message as a toast. Each test waits on the
 * handler's own flag, because the reply is handled on the main looper only after the HTTP round
 * trip.
 */
package com.draneza.joydraw.net.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.draneza.joydraw.net.member.ZyLoginRequest;

import com.draneza.joydraw.TestBackend;

import org.json.JSONException;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {

	@BeforeClass
	public static void startServer() throws Exception {
		TestBackend.start();
	}

	static class LoginReply extends ObjectResponseHandler {
		/**
		 * Stays null until handleResponse runs and then holds the base handler's verdict; using
		 * Boolean keeps "no reply yet" apart from false.
		 */
		Boolean handled;

		LoginReply(Context context) {
			super(context);
		}

		@Override
		public boolean handleResponse(String response) throws JSONException {
			handled = super.handleResponse(response);
			return handled;
		}
	}

	@Test
	public void signedFormReachesTheServerAndTheResultObjectTheHandler() throws Exception {
		LoginReply reply = new LoginReply(RuntimeEnvironment.getApplication());
		RequestManager.getInstance().send(new ZyLoginRequest("330102199001011234", "张三", "13800000001"), reply);
		TestBackend.idleUntil(() -> reply.handled != null);

		assertEquals(Boolean.TRUE, reply.handled);
		assertTrue(reply.data.optInt("memberId") > 0);
		assertEquals(reply.data.optInt("memberId"), reply.resultObject.optInt("memberId"));
		assertFalse(reply.responseJson.optString("openApiSessionKey").isEmpty());
	}

	@Test
	public void errorReplyGoesToTheErrorPathWithItsMessage() throws Exception {
		LoginReply reply = new LoginReply(RuntimeEnvironment.getApplication());
		// An empty card number makes the server send an error reply, and its message must end up
		// in the toast checked below.
		RequestManager.getInstance().execute(new ZyLoginRequest("", "李四", "13800000002"), reply);
		TestBackend.idleUntil(() -> reply.handled != null);

		assertEquals(Boolean.FALSE, reply.handled);
		assertNull(reply.data);
		assertEquals("userCardNo is required", ShadowToast.getTextOfLatestToast());
	}
}
