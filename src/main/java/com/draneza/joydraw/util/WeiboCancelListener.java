/*
 * Callback that ShareDialogHelper.shareViaWeibo registers; it shows a short toast and sets
 * cancelled, which lets the next Weibo attempt proceed.
 */
package com.draneza.joydraw.util;

import android.widget.Toast;

class WeiboCancelListener implements com.sina.weibo.sdk.api.a.f {

	final ShareDialogHelper shareHelper;
	WeiboCancelListener(ShareDialogHelper shareHelper) {
		this.shareHelper = shareHelper;
	}
	@Override
	public void a() {
		Toast.makeText(shareHelper.context, "\t取消下载",
				Toast.LENGTH_SHORT).show();
		shareHelper.cancelled = true;
	}
}
