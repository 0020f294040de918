/*
 * Stores the text of each f element as the question of the most recently added FaqItem, which the
 * start listener created.
 */
package com.draneza.joydraw.ui.settings;

import android.sax.EndTextElementListener;

import java.util.LinkedList;

class FaqTitleListener implements EndTextElementListener {
	final FAQActivity activity;

	FaqTitleListener(FAQActivity faqactivity) {
		activity = faqactivity;
	}

	@Override
	public void end(String content) {
		((FaqItem) ((LinkedList) activity.faqs).getLast()).title = content;
	}
}
