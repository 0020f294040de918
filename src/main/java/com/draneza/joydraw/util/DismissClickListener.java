/*
 * Dialog button listener that only dismisses the dialog; AppUtils.showConfirmDialog uses it for
 * cancel.
 */
package com.draneza.joydraw.util;

import android.content.DialogInterface;

class DismissClickListener implements android.content.DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
