/*
 * Dialog button listener that dismisses the dialog and then finishes the Activity it was built
 * with. AppUtils.showExitDialog uses it for its only button.
 */
package com.draneza.joydraw.util;

import android.app.Activity;
import android.content.DialogInterface;

class FinishActivityClickListener implements android.content.DialogInterface.OnClickListener {
	private final Activity activity;

	FinishActivityClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}
}
