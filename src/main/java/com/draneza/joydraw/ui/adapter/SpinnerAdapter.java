/*
 * Spinner adapter that parses entry strings into parallel id and label lists while adding a
 * display string for each to the ArrayAdapter. getCount reads the label list and getItemId reads
 * the id list. If an entry fails to parse, the constructor catches the exception and the entries
 * loaded before it remain.
 */
package com.draneza.joydraw.ui.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.draneza.joydraw.R;

import java.util.ArrayList;
import java.util.List;

public class SpinnerAdapter extends ArrayAdapter {
	List<Long> ids;
	List labels;

	public SpinnerAdapter(Context context, List entries) {
		super(context, R.layout.textview_spinner, new ArrayList<String>());
		setDropDownViewResource(android.R.layout.select_dialog_item);
		try {
			loadItems(entries);
		} catch (Exception e) {
		}
		notifyDataSetChanged();
	}

	// Long values show only their last four characters
	public String maskValue(String value) {
		// Example: a 16-character value becomes six asterisks plus its last four characters; a
		// value of 10 characters or fewer is returned unchanged, and null throws
		// NullPointerException.
		if (value.length() > 10) {
			return "******"
					+ value.substring((value.length() - 4), value.length());
		}
		return value;
	}

	// Entries are either "id;label" or a plain label with id 0
	public void loadItems(List entries) {
		ids = new ArrayList<Long>();
		labels = new ArrayList<String>();
		for (String label : (List<String>)entries) {
			if (label.contains(";")) {
				// "12;Home" gives id 12 and label "Home"; text after a second semicolon is
				// dropped, and a non-numeric id throws NumberFormatException. The label list keeps
				// unmasked text while the spinner shows the masked one.
				String[] id_label = label.split(";");
				ids.add(Long.parseLong(id_label[0]));
				labels.add(id_label[1]);
				add(maskValue(id_label[1]));
			} else {
				ids.add(0L);
				labels.add(label);
				add(label);
			}
		}
	}

	@Override
	public int getCount() {
		return labels.size();
	}

	@Override
	public long getItemId(int position) {
		// Both out-of-range positions and plain labels yield 0.
		return position < ids.size() && position >= 0 ? ids.get(position) : 0L;
	}
}
