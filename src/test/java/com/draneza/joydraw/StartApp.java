package com.draneza.joydraw;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draneza.joydraw.ui.HubActivity;
import com.draneza.joydraw.ui.StartPagerActivity;

import java.io.FileOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (not a test: it asserts nothing). It starts the backend stand-in, then the app as
 * Android would: the application, then the launcher HubActivity, which opens the start screen over the hub. It saves
 * a screenshot of each screen to target/ and prints the texts on it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	/** Before the application starts: the app reads its settings once, when its classes load. */
	@BeforeClass
	public static void startBackend() throws Exception {
		TestBackend.start();
	}

	@Test
	public void start() throws Exception {

		Activity hub = Robolectric.buildActivity(HubActivity.class).setup().get();
		Activity start = TestBackend.open(hub, StartPagerActivity.class);
		settle();
		show("start screen", start, "target/start-1.png");

		ViewGroup pager = (ViewGroup) start.findViewById(R.id.start_viewpager);
		((android.support.v4.view.ViewPager) pager).setCurrentItem(2, false);
		settle();
		for (int i = 0; i < pager.getChildCount(); i++) {
			pager.getChildAt(i).findViewById(R.id.img_start).performClick();
		}
		System.out.println("start screen finished: " + start.isFinishing());
		settle();
		show("hub", hub, "target/start-2.png");
		TestBackend.server.stop();
	}

	static void settle() throws InterruptedException {
		for (int i = 0; i < 20; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
	}

	static void show(String name, Activity activity, String file) throws Exception {
		View root = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("== " + name + " (" + file + ")");
		printTexts(root);
	}

	static void printTexts(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
