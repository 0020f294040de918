/*
 * Called at the close of each faq element during parsing; its callback leaves the list unchanged.
 */
package com.draneza.joydraw.ui.settings;

import android.sax.EndElementListener;

class FaqEndListener implements EndElementListener {
	final FAQActivity activity;

	FaqEndListener(FAQActivity faqactivity) {
		activity = faqactivity;
	}

	@Override
	public void end() {

	}
}
