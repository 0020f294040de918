/*
 * Opens a date picker for the tapped date field, starting from the date the field already shows.
 * DatePickerDateSetListener writes the picked date back into that field.
 */
package com.draneza.joydraw.ui.tabs.account;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

class DatePickerClickListener implements View.OnClickListener {
	final SearchTradeActivity activity;

	DatePickerClickListener(SearchTradeActivity activity) {
		this.activity = activity;
	}

	private void showDatePicker(TextView dateView) {
		DatePickerDateSetListener listener = new DatePickerDateSetListener(this, dateView);

		int year = 2015, month = 1, day = 1;
		// The text must read year-month-day; if it has fewer than three parts or a part is not a
		// number, the defaults above are kept.
		try {
			String dateText = dateView.getText().toString();
			String[] datePair = dateText.split("-");
			int[] dateArray = new int[3];
			for (int i = 0; i < 3; i++) {
				dateArray[i] = Integer.parseInt(datePair[i]);
			}
			year = dateArray[0];
			month = dateArray[1];
			day = dateArray[2];
		} catch (Exception e) {
		}
		// The dialog counts months from 0, so a shown month of 03 opens on index 2.
		DatePickerDialog dialog = new DatePickerDialog(activity, listener, year, month - 1, day);
		dialog.show();
	}

	@Override
	public void onClick(View v) {
		showDatePicker((TextView) v);
	}
}
