/*
 * Appends a fresh, empty FaqItem at the start of each faq element, so the title and detail
 * listeners can fill it through getLast.
 */
package com.draneza.joydraw.ui.settings;

import android.sax.StartElementListener;

import org.xml.sax.Attributes;

class FaqStartListener implements StartElementListener {
	final FAQActivity activity;

	FaqStartListener(FAQActivity faqactivity) {
		activity = faqactivity;
	}

	@Override
	public void start(Attributes attributes) {
		FaqItem item = new FaqItem(activity);
		activity.faqs.add(item);
	}
}
