package com.draneza.joydraw;

import android.os.Looper;
import android.os.SystemClock;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Shadows that let Android's own behaviour run under Robolectric where Robolectric's differs and the app relies on
 * Android's (robolectric.properties names them).
 */
public class RealHost {

	/** Robolectric's TabHost calls the tab listener again for the tab already shown; HubActivity relies on Android's not doing so. */
	@Implements(TabHost.class)
	public static class RealTabHost extends ShadowViewGroup {
	}

	/** The tab specs that go with Android's TabHost. */
	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}

	/**
	 * Robolectric's SystemClock.sleep only moves its clock on, so a background thread that sleeps between ticks
	 * (the winners ticker's) floods the main looper; off the main thread it really sleeps here, as on Android.
	 */
	@Implements(value = SystemClock.class, isInAndroidSdk = false)
	public static class RealSleep extends ShadowPausedSystemClock {
		@Implementation
		protected static void sleep(long millis) {
			if (Looper.myLooper() == Looper.getMainLooper()) {
				ShadowPausedSystemClock.advanceBy(java.time.Duration.ofMillis(millis));
				return;
			}
			// As Android's: an interrupt does not cut the sleep short; the flag is set again afterwards.
			long end = System.currentTimeMillis() + millis;
			boolean interrupted = false;
			for (long left = millis; left > 0; left = end - System.currentTimeMillis()) {
				try {
					Thread.sleep(left);
				} catch (InterruptedException e) {
					interrupted = true;
				}
			}
			if (interrupted) {
				Thread.currentThread().interrupt();
			}
		}
	}
}
