/*
 * Exercises several app parts directly under Robolectric: an activity with the exit dialog helper,
 * a row-wrapping layout, the OAuth URL encoder and a GIF view that loads its image from the test
 * backend. The backend is started once for the class, so its host settings are in place before the
 * app's classes read them. The GIF test replaces the JVM-wide ResponseCache to see which URI is
 * fetched and which bytes come back, and it restores the cache in a finally block.
 */
package com.draneza.joydraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.draneza.joydraw.ui.custom.GifView;
import com.draneza.joydraw.ui.custom.JackMultiLineLayout;
import com.draneza.joydraw.ui.tabs.ActDetailActivity;
import com.draneza.joydraw.user.utils.core.oauth.ParamList;
import com.draneza.joydraw.user.utils.core.oauth.UrlEncoder;
import com.draneza.joydraw.util.AppUtils;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.CacheRequest;
import java.net.CacheResponse;
import java.net.ResponseCache;
import java.net.URI;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Screens, widgets and helpers of the first commit that nothing in the app reaches (jobs 50, 51). */
@RunWith(RobolectricTestRunner.class)
public class UnreferencedPartsTest {

	@BeforeClass
	public static void startServer() throws Exception {
		TestBackend.start(); // the app reads its settings when its classes load
	}

	@Test
	public void actDetailShowsAndExitDialogFinishes() {
		// setup() runs create, start and resume, so the layout is inflated; finding the title view
		// shows that the activity built its screen.
		Activity detail = Robolectric.buildActivity(ActDetailActivity.class).setup().get();
		assertNotNull(detail.findViewById(R.id.tv_cpdetail_title));

		AppUtils.showExitDialog(detail, "网络异常");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("网络异常", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
		// Showing the dialog alone must not finish the activity; only the positive button below
		// does.
		assertFalse(detail.isFinishing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper lets any work the click queued run before the dialog and
		// finishing state are checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertTrue(detail.isFinishing());
	}

	@Test
	public void multiLineLayoutWrapsRowsOf40dp() {
		// A plain Activity supplies a context with the app's resources for building the layout by
		// hand.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		JackMultiLineLayout layout = new JackMultiLineLayout(activity);
		int margin = (int) activity.getResources().getDimension(R.dimen.common_margin);
		// The width leaves 300 px of content between the two side margins, so two 120-px children
		// fit (240 px) but a third (360 px) does not and wraps to a second row.
		int width = 300 + 2 * margin;
		for (int i = 0; i < 3; i++) {
			// Each child reports 120x10 whatever it is offered, so the 40 dp row height checked
			// below comes from the layout itself.
			layout.addView(new View(activity) {
				@Override
				protected void onMeasure(int w, int h) {
					setMeasuredDimension(120, 10);
				}
			});
		}
		layout.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
		layout.layout(0, 0, width, layout.getMeasuredHeight());
		int row = AppUtils.dpToPx(activity, 40);
		// Two rows plus a margin above and below: with margin m and row r px the sum is 2m + 2r.
		assertEquals(2 * margin + 2 * row, layout.getHeightSum());
		View first = layout.getChildAt(0), second = layout.getChildAt(1), third = layout.getChildAt(2);
		assertEquals(first.getTop(), second.getTop());
		// The second child starts right after the first on the same row: margin + 120. The third
		// child returns to the left margin one row lower.
		assertEquals(margin + 120, second.getLeft());
		assertEquals(margin, third.getLeft());
		assertEquals(first.getTop() + row, third.getTop());
	}

	@Test
	public void urlEncoderJoinsEncodedPairsInOrder() {
		ParamList params = new ParamList();
		params.put("redirect_uri", "http://a.example/cb?x=1");
		params.put("name", "张 三");
		// Pairs keep insertion order and are joined by &; reserved characters become %XX, the
		// Chinese name becomes its UTF-8 bytes and the space becomes +. A null list encodes to an
		// empty string.
		assertEquals("redirect_uri=http%3A%2F%2Fa.example%2Fcb%3Fx%3D1&name=%E5%BC%A0+%E4%B8%89", UrlEncoder.encodeUrl(params));
		assertEquals("", UrlEncoder.encodeUrl(null));
	}

	@Test
	public void gifViewFetchesItsGifFromTheBackendAndRedraws() throws Exception {
		List<URI> asked = new ArrayList<>();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		// HttpURLConnection consults the default ResponseCache. get returns null, so each fetch
		// goes to the network, and put records the URI and collects the response body into body.
		ResponseCache.setDefault(new ResponseCache() { // sees what the view's HttpURLConnection fetches
			public CacheResponse get(URI uri, String method, Map<String, List<String>> headers) {
				return null;
			}

			public CacheRequest put(URI uri, URLConnection conn) {
				asked.add(uri);
				return new CacheRequest() {
					public OutputStream getBody() {
						return body;
					}

					public void abort() {
					}
				};
			}
		});
		try {
			Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
			GifView gif = new GifView(activity, null);
			// GifView starts its fetch when it is constructed, and the test waits until it has
			// invalidated itself after reading the image.
			TestBackend.idleUntil(() -> shadowOf(gif).wasInvalidated());
			assertTrue(shadowOf(gif).wasInvalidated());
			assertEquals(Arrays.asList(URI.create("http://" + System.getProperty("joydraw.host")
					+ "/html/upload/images/dial_100_gift_chargecard_img.gif")), asked);
			// A GIF file starts with the ASCII header GIF89a, so the first six captured bytes show
			// that the body really is the image.
			assertEquals("GIF89a", new String(body.toByteArray(), 0, 6, "US-ASCII"));
		} finally {
			// Resetting in finally keeps the capturing cache from reaching later tests in the same
			// JVM.
			ResponseCache.setDefault(null);
		}
	}
}
