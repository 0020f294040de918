/*
 * Checks the request-signing helpers without Android or the backend: query building with a check
 * code computed after a key sort, the common request parameters with an optional session key, and
 * DES password encryption written as upper-case hex. The session token lives in the AppSession
 * singleton, so it is cleared after every test.
 */
package com.draneza.joydraw.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.draneza.joydraw.api.AppSession;
import com.draneza.joydraw.util.AppUtils;
import com.draneza.joydraw.util.DesCrypto;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.junit.After;
import org.junit.Test;

public class RequestSignerTest {

	@After
	public void clearSession() {
		AppSession.getInstance().setSessionToken(null);
	}

	@Test
	public void signedQuerySortsKeysAndAppendsMd5OfKeysValuesAndSecret() {
		// A LinkedHashMap keeps this unsorted insertion order, so the actId-first order in the
		// result can only come from the signer's sort.
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("pageNo", "2");
		params.put("memberId", "7");
		params.put("actId", "3");

		String query = RequestSigner.buildSignedQuery(params);

		// The check code is the MD5 of each key followed by its value, in sorted key order, with
		// the secret appended: actId3memberId7pageNo2 plus the secret.
		assertEquals("actId=3&memberId=7&pageNo=2&openApiValidCode=" + AppUtils.md5("actDm4gdzfbeVh7zlnvHt3MJQO_EAITGV"), query);
	}

	@Test
	public void sessionKeyIsSentOnlyWhenOneIsSet() {
		Map params = RequestSigner.createRequestParams("com.mobile.zjboc.cj.member.AddressInfoService.mobileGetAll");
		assertEquals("YOUR_APP_KEY", params.get("openApiAppKey"));
		assertEquals("com.mobile.zjboc.cj.member.AddressInfoService.mobileGetAll", params.get("openApiBusiCode"));
		assertTrue(((String) params.get("openApiTimestamp")).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
		assertFalse(params.containsKey("openApiSessionKey"));

		// An empty token is treated like null: no session key is sent.
		AppSession.getInstance().setSessionToken("");
		assertFalse(RequestSigner.createRequestParams("x").containsKey("openApiSessionKey"));

		AppSession.getInstance().setSessionToken("S-1");
		assertEquals("S-1", RequestSigner.createRequestParams("x").get("openApiSessionKey"));
	}

	@Test
	public void passwordIsDesEncodedAsUpperHex() throws Exception {
		String hex = DesCrypto.encryptToHexString("abc12345");
		// Eight input bytes plus a full padding block make 16 encrypted bytes, which print as 32
		// hex digits.
		assertTrue(hex.matches("[0-9A-F]{32}"));
		Cipher cipher = Cipher.getInstance("DES");
		cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec("YOUR_DES_KEY".getBytes())));
		byte[] encrypted = new byte[16];
		for (int i = 0; i < 16; i++) {
			// Each pair of hex digits parses back into one byte; the cast wraps values from 128 to
			// 255 into negative bytes.
			encrypted[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}
		assertEquals("abc12345", new String(cipher.doFinal(encrypted), "UTF-8"));
		// Worked example: 10 becomes 0A, 27 becomes 1B and -1 becomes FF, so each byte gives two
		// upper-case digits and keeps its leading zero.
		assertEquals("0A1BFF", DesCrypto.toHexString(new byte[] { 10, 27, (byte) 0xff }));
	}
}
