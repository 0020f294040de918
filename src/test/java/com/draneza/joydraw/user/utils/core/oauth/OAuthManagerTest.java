/*
 * Tests the password login against the test backend. login builds a throwaway activity and
 * password box, runs OAuthManager.login, and idles until the callback has recorded a success, a
 * response error or a failure. A correct login must fill the app-wide bank user id and access
 * token, which clearSession then empties. A wrong password and an unknown user must both come back
 * as response errors that carry the server's message.
 */
package com.draneza.joydraw.user.utils.core.oauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.draneza.joydraw.MyApplication;
import com.draneza.joydraw.TestBackend;
import com.draneza.joydraw.user.ui.DranezaSipBox;
import com.draneza.joydraw.user.utils.core.http.ResponseError;
import com.draneza.joydraw.user.utils.core.oauth.bean.OAuthResponseInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OAuthManagerTest {

	@BeforeClass
	public static void startServer() throws Exception {
		TestBackend.start();
	}

	/**
	 * Keeps whichever callback fired; login polls until one of the three fields is non-null.
	 */
	static class Result implements LoginCallback {
		OAuthResponseInfo info;
		ResponseError error;
		Throwable failure;

		public void onSuccess(OAuthResponseInfo info) {
			this.info = info;
		}

		public void onResponseError(ResponseError error) {
			this.error = error;
		}

		public void onFailure(Throwable t) {
			failure = t;
		}
	}

	private Result login(String user, String typedPassword) throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		DranezaSipBox box = new DranezaSipBox(activity);
		// The box is given the same text as the password argument that is passed to login.
		box.setText(typedPassword);
		Result result = new Result();
		new OAuthManager().login(activity, user, typedPassword, box, result);
		TestBackend.idleUntil(() -> result.info != null || result.error != null || result.failure != null);
		return result;
	}

	@Test
	public void passwordLoginAnswersTheChallengeAndKeepsTheSession() throws Exception {
		Result result = login("zhangsan", "abc123");

		assertNull(result.failure);
		assertNull(result.error);
		assertEquals("zhangsan", result.info.getUser_id());
		assertEquals("zhangsan", MyApplication.bankUserId);
		assertEquals(result.info.getAccess_token(), MyApplication.bankAccessToken);

		// Passing null still clears the session, leaving the access token as the empty string.
		OAuthManager.clearSession(null);
		assertEquals("", MyApplication.bankAccessToken);
	}

	@Test
	public void wrongPasswordAndUnknownUserComeBackAsResponseErrors() throws Exception {
		assertEquals("密码错误", login("zhangsan", "abc124").error.getRtnmsg());
		assertEquals("登录用户不存在", login("nobody1", "abc123").error.getRtnmsg());
	}
}
