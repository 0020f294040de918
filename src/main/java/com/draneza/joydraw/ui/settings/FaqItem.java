/*
 * Holds one question and answer; both start empty, so a missing f or q shows blank text.
 */
package com.draneza.joydraw.ui.settings;

class FaqItem {
	String title;
	String detail;
	final FAQActivity activity;

	public FaqItem(FAQActivity activity) {
		this.activity = activity;
		this.title = "";
		this.detail = "";
	}
}
