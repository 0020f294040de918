// Stand-in for the Weibo SDK: the close button of the web authorization dialog (a cancel).
package com.sina.weibo.sdk.a;

import android.view.View;

class f implements View.OnClickListener {

	private final e dialog;

	f(e dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		if (dialog.listener != null)
			dialog.listener.a();
	}
}
