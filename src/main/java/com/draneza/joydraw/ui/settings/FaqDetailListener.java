/*
 * Stores the text of each q element as the answer of the most recently added FaqItem in the
 * activity's list.
 */
package com.draneza.joydraw.ui.settings;

import android.sax.EndTextElementListener;

import java.util.LinkedList;

class FaqDetailListener implements EndTextElementListener {
	final FAQActivity activity;

	FaqDetailListener(FAQActivity faqactivity) {
		activity = faqactivity;
	}

	@Override
	public void end(String content) {
		((FaqItem) ((LinkedList) activity.faqs).getLast()).detail = content;
	}
}
