/*
 * Receives WeChat callbacks with no UI of its own. onCreate hands the launching intent to the
 * shared API held in ShareDialogHelper, which calls back onReq or onResp, and then the activity
 * finishes. A successful share is reported to the server using the session user's activity id and
 * a toast is shown; cancel and denial only show toasts.
 */
package com.draneza.joydraw.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.draneza.joydraw.MyApplication;
import com.draneza.joydraw.api.AppSession;
import com.draneza.joydraw.net.activity.ShareActivityRequest;
import com.draneza.joydraw.net.http.RequestManager;
import com.draneza.joydraw.util.AppUtils;
import com.draneza.joydraw.util.ShareDialogHelper;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI wxApi;
	
	/**
     * 分享成功后向服务器发送请求
     */
    private void sendShareRequest(){
           //组装请求对象
    	ShareActivityRequest req = new ShareActivityRequest(AppSession.getInstance().getUser().getActivityId());
		
           //添加请求监听器
        WxShareListener listener = new WxShareListener(this, null);
        //发送请求
        RequestManager.getInstance().send(req, listener);
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// ShareDialogHelper.wxApi must be assigned before WeChat starts this activity, or
		// handleIntent throws a NullPointerException.
		wxApi = ShareDialogHelper.wxApi;
		wxApi.handleIntent(getIntent(), this);
		super.onCreate(savedInstanceState);
		// Closing at once is possible because toasts use the application context, which outlives
		// this activity.
		finish();
	}

	@Override
	public void onReq(BaseReq req) {
		Log.i("WXEntryActivity", "transaction" + req.transaction);
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.i("WXEntryActivity", "resp");
		
		// ERR_COMM, ERR_UNSUPPORT and any unlisted code produce no toast and no request.
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_COMM:
			break;
		case BaseResp.ErrCode.ERR_OK:
			// Only this branch reaches the server; sendShareRequest sends a ShareActivityRequest
			// built from the current session user's activity id.
			sendShareRequest();	
			AppUtils.showToast(MyApplication.getInstance(),"分享成功");
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			AppUtils.showToast(MyApplication.getInstance(),"分享取消");
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			AppUtils.showToast(MyApplication.getInstance(),"分享拒绝");
			break;
		case BaseResp.ErrCode.ERR_UNSUPPORT:
			break;
		}

	}

}
