// Stand-in for the WeChat SDK's API factory: a share completes as if confirmed in the WeChat app, which answers the app's .wxapi.WXEntryActivity.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

public class WXAPIFactory {

	static final String ERR_CODE = "_wxapi_baseresp_errcode";
	static final String TRANSACTION = "_wxapi_baseresp_transaction";

	public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
		return new IWXAPI() {

			@Override
			public boolean registerApp(String appId) {
				return true;
			}

			@Override
			public boolean isWXAppInstalled() {
				return true;
			}

			// ERR_OK for a share with a web page, ERR_COMM for anything else
			@Override
			public boolean sendReq(BaseReq req) {
				boolean ok = req instanceof SendMessageToWX.Req && ((SendMessageToWX.Req) req).message != null
						&& ((SendMessageToWX.Req) req).message.mediaObject != null;
				context.startActivity(new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity")
						.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
						.putExtra(ERR_CODE, ok ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_COMM)
						.putExtra(TRANSACTION, req.transaction));
				return ok;
			}

			@Override
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				if (intent == null || !intent.hasExtra(ERR_CODE))
					return false;
				BaseResp resp = new BaseResp();
				resp.errCode = intent.getIntExtra(ERR_CODE, BaseResp.ErrCode.ERR_COMM);
				handler.onResp(resp);
				return true;
			}
		};
	}
}
