/*
 * Opens the FAQ screen through the hub's title button under Robolectric, against the test backend
 * that is started once for the class. It then checks that the screen builds a list of at least
 * three entries. It also checks that tapping an entry's title shows its answer and tapping again
 * hides it.
 */
package com.draneza.joydraw.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draneza.joydraw.R;
import com.draneza.joydraw.TestBackend;
import com.draneza.joydraw.ui.HubActivity;
import com.draneza.joydraw.ui.HubActivityTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FAQActivityTest {

	@BeforeClass
	public static void backend() throws Exception {
		TestBackend.start();
	}

	@Test
	public void listsQuestionsAndTapShowsAnswer() throws Exception {
		HubActivity hub = HubActivityTest.startHub();
		hub.findViewById(R.id.title_rightimg2).performClick();
		FAQActivity activity = TestBackend.open(hub, FAQActivity.class);
		LinearLayout list = (LinearLayout) activity.findViewById(R.id.scrollcontainer_faq);
		// Three entries are required, and the checks below use the entry at index 1, whose title
		// must be the prize-claim question.
		assertTrue(list.getChildCount() >= 3);

		View item = list.getChildAt(1);
		View title = item.findViewById(R.id.layout_faq_title);
		TextView answer = (TextView) item.findViewById(R.id.tv_faq_detail);
		assertEquals("中奖后如何领取奖品？", ((TextView) title.findViewById(R.id.tv_linkbar)).getText().toString());
		assertEquals(View.GONE, answer.getVisibility());

		// Each tap on the title flips the answer between GONE and VISIBLE, so the second tap below
		// brings it back to GONE.
		title.performClick();
		assertEquals(View.VISIBLE, answer.getVisibility());
		assertTrue(answer.getText().toString().startsWith("在“账户”页打开我的奖品"));

		title.performClick();
		assertEquals(View.GONE, answer.getVisibility());
	}
}
