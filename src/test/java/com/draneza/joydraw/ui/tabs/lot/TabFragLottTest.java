/*
 * Walks the hub's lottery tab while signed out. The menu fills from the backend in a fixed order,
 * a synthetic pull on the refresh layout rebuilds its rows, and the wheel button asks for the bank
 * sign-in before starting PointActivity. That screen's prizes list is then measured and laid out
 * by hand so its texts can be read. names collects the name text of each menu row that has one,
 * skipping rows without it, and touch sends one event at x = 100 to a view.
 */
package com.draneza.joydraw.ui.tabs.lot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.draneza.joydraw.R;
import com.draneza.joydraw.TestBackend;
import com.draneza.joydraw.api.AppSession;
import com.draneza.joydraw.ui.HubActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabFragLottTest {

	@BeforeClass
	public static void startBackend() throws Exception {
		TestBackend.start();
	}

	List<String> names(ViewGroup menu) {
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < menu.getChildCount(); i++) {
			View name = menu.getChildAt(i).findViewById(R.id.tv_item_hot_name);
			if (name != null) {
				out.add(((TextView) name).getText().toString());
			}
		}
		return out;
	}

	void touch(View v, int action, float y) {
		v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 100, y, 0));
	}

	@Test
	public void menuRefreshesOnPullAndPointsWheelShowsGiftGrid() throws Exception {
		// Clearing the session user makes the hub start signed out, which the sign-in step further
		// down relies on.
		AppSession.getInstance().setUser(null);
		HubActivity hub = Robolectric.buildActivity(HubActivity.class).setup().get();
		((TabHost) hub.findViewById(android.R.id.tabhost)).setCurrentTab(1);
		TestBackend.idleUntil(() -> hub.findViewById(R.id.layout_frag_lott) != null
				&& ((ViewGroup) hub.findViewById(R.id.layout_frag_lott)).getChildCount() > 0);
		ViewGroup menu = (ViewGroup) hub.findViewById(R.id.layout_frag_lott);
		// the points wheel, then the recommended activities; none whose places are gone (count 0)
		assertEquals(List.of("网银积分抽奖", "信用卡砸蛋抽奖", "新春有礼报名活动"), names(menu));

		// The first row is kept to detect the rebuild: a different object at index 0 shows the
		// rows were replaced, so the refresh has finished.
		View first = menu.getChildAt(0), refresh = hub.findViewById(R.id.srlayout_frag);
		// Down at y 10, a move to 200 and up at 400 make a drag long enough for the refresh layout
		// to start a refresh.
		touch(refresh, MotionEvent.ACTION_DOWN, 10);
		touch(refresh, MotionEvent.ACTION_MOVE, 200);
		touch(refresh, MotionEvent.ACTION_UP, 400);
		TestBackend.idleUntil(() -> menu.getChildAt(0) != first && menu.getChildCount() > 0);
		assertNotSame(first, menu.getChildAt(0));
		assertEquals(3, names(menu).size());

		// "网银抽奖" asks for the sign-in, then opens the points wheel
		hub.findViewById(R.id.radio_bt2).performClick();
		TestBackend.completeBankDialog("zhangsan", "abc123");
		TestBackend.idleUntil(() -> AppSession.getInstance().getUser() != null);
		Intent intent = TestBackend.started(hub, PointActivity.class);
		// The extra is read with a default of 0, so a missing extra fails here instead of passing
		// as -1.
		assertEquals(-1, intent.getIntExtra("extras_actid", 0));

		// its prizes tab: every web-banking gift with its stock, three a row
		PointActivity wheel = Robolectric.buildActivity(PointActivity.class, intent).setup().get();
		ListView grid = (ListView) wheel.findViewById(R.id.list_image_prize);
		TestBackend.idleUntil(() -> grid.getAdapter() != null);
		wheel.findViewById(0x102).performClick();
		// The list is measured and laid out by hand at 1000 × 5000 px so that its rows exist
		// before texts reads them.
		grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
		grid.layout(0, 0, 1000, 5000);
		List<String> texts = TestBackend.texts(grid);
		assertEquals(2, grid.getAdapter().getCount());
		assertTrue(texts.toString(), texts.contains("话费充值10元") && texts.contains("蓝牙耳机"));
		// At least one text must show a remaining count over 200, as in 剩余:37/200.
		assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("剩余:\\d+/200")));
	}
}
