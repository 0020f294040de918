// Stand-in for the Weibo SDK's share API factory: the share completes as if confirmed in the Weibo app, which answers the app's .wbapi.WbEntryActivity.
package com.sina.weibo.sdk.api.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class r {

	static final String ERR_CODE = "_weibo_resp_errcode";
	static final String TRANSACTION = "_weibo_transaction";

	public static i a(Context context, String appKey) {
		return new Api(context);
	}

	private static class Api implements i {

		private final Context context;

		Api(Context context) {
			this.context = context;
		}

		@Override
		public boolean a() {
			return true;
		}

		// the Weibo app is installed, so no download is offered
		@Override
		public void a(f listener) {
		}

		@Override
		public boolean d() {
			return true;
		}

		@Override
		public boolean a(boolean showDownloadDialog) {
			return true;
		}

		@Override
		public boolean b() {
			return true;
		}

		@Override
		public int c() {
			return 10351;
		}

		@Override
		public boolean a(l request) {
			return answer(request.a, request.b != null);
		}

		@Override
		public boolean a(j request) {
			return answer(request.a, request.b != null && request.b.a != null);
		}

		// 0 = sent, 2 = failed (a request without a message)
		private boolean answer(String transaction, boolean hasMessage) {
			Intent intent = new Intent().setClassName(context, context.getPackageName() + ".wbapi.WbEntryActivity")
					.putExtra(ERR_CODE, hasMessage ? 0 : 2).putExtra(TRANSACTION, transaction);
			if (!(context instanceof Activity))
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
			return hasMessage;
		}

		@Override
		public boolean a(Intent intent, h handler) {
			if (intent == null || !intent.hasExtra(ERR_CODE))
				return false;
			e response = new e();
			response.b = intent.getIntExtra(ERR_CODE, 2);
			handler.a(response);
			return true;
		}
	}
}
