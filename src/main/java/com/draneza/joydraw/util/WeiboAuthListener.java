package com.draneza.joydraw.util;

import android.os.Bundle;
import android.widget.Toast;

import com.draneza.joydraw.wbapi.WeiboTokenStore;

/**
 * Result of the Weibo authorization started by ShareDialogHelper.shareViaWeibo. A valid token is
 * saved and the share goes on; anything else only shows a toast.
 */
class WeiboAuthListener implements com.sina.weibo.sdk.a.d {
	final ShareDialogHelper shareHelper;

	WeiboAuthListener(ShareDialogHelper shareHelper) {
		this.shareHelper = shareHelper;
	}

	@Override
	public void a(Bundle values) {
		com.sina.weibo.sdk.auth.a_2 token = new com.sina.weibo.sdk.auth.a_2();
		token.a(values.getString("uid", ""));
		token.b(values.getString("access_token", ""));
		// expires_in is in seconds from now; the token keeps the time it runs out.
		String expiresIn = values.getString("expires_in", "0");
		token.a(System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000L);
		if (token.a()) {
			WeiboTokenStore.saveToken(shareHelper.context, token);
			shareHelper.weiboToken = token;
			shareHelper.shareViaWeibo();
		} else {
			Toast.makeText(shareHelper.context, "微博授权失败", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void a(com.sina.weibo.sdk.b.a_2 e) {
		Toast.makeText(shareHelper.context, "微博授权失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void a() {
		Toast.makeText(shareHelper.context, "取消微博授权", Toast.LENGTH_SHORT).show();
	}
}
