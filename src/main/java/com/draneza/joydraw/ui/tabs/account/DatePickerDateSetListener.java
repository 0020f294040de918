/*
 * Writes a picked date back into its text field as year-month-day, with a two-digit month and day.
 * This is the form DatePickerClickListener parses.
 */
package com.draneza.joydraw.ui.tabs.account;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

class DatePickerDateSetListener implements DatePickerDialog.OnDateSetListener {
	private final TextView dateView;
	final DatePickerClickListener owner;

	DatePickerDateSetListener(DatePickerClickListener owner, TextView view) {
		this.owner = owner;
		this.dateView = view;
	}

	public String formatMonth(int month) {
		// The picker's month is 0-based, so index 2 becomes 03.
		month += 1;
		return month < 10 ? "0" + month : month + "";
	}

	public String formatDay(int day) {
		// Pads single digits: 7 becomes 07, while 12 stays 12.
		return day < 10 ? "0" + day : day + "";
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		String dateText = year + "-" + formatMonth(month) + "-" + formatDay(day);
		dateView.setText(dateText);
	}
}
