/*
 * Shows a share dialog and sends a title, description, thumbnail and link to a WeChat chat, the
 * WeChat timeline or Weibo. The constructor sets up both SDK clients and a size-capped thumbnail.
 * show registers the helper on the default EventBus and opens ShareDialog with this helper as its
 * click listener. loadThumbnail fetches a new image through ThumbnailLoadListener, whose events
 * replace the thumbnail on a background thread and show and then hide a progress dialog on the
 * main thread. Weibo login results must be forwarded through onActivityResult.
 */
package com.draneza.joydraw.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.draneza.joydraw.MyApplication;
import com.draneza.joydraw.R;
import com.draneza.joydraw.api.ApiEndpoints;
import com.draneza.joydraw.model.CloneableValue;
import com.draneza.joydraw.wbapi.WbEntryActivity;
import com.draneza.joydraw.wbapi.WeiboTokenStore;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

public class ShareDialogHelper implements View.OnClickListener {
	Context context;
	public String description;
	public String shareUrl;
	public String title;
	Bitmap thumbnail;

	/**
	 * Starts false, is reset by loadThumbnail and is set by ThumbnailLoadListener on both success
	 * and failure. The Weibo item does nothing while it is false.
	 */
	boolean imageLoaded = false;

	public com.sina.weibo.sdk.api.a.i weiboApi;

	/**
	 * Static, so one WeChat client per process is created, registered and shared by all instances.
	 */
	public static IWXAPI wxApi;

	private boolean weiboChecked;

	/**
	 * Set by WeiboCancelListener. It lets shareViaWeibo go on to the token step even when the
	 * first weiboApi check failed.
	 */
	boolean cancelled;

	private ProgressDialog progressDialog;

	public ShareDialogHelper(Context context) {
		// Defaults to a fixed title and description, the bundled share_point image and
		// ApiEndpoints.androidJumpUrl.
		this(context, "中国银行", "向您推荐", null, ApiEndpoints.androidJumpUrl);
	}

	public ShareDialogHelper(Context context, String title, String description, 
			Bitmap thumbnail, String url) {
		super();
		this.context = context;
		initWxApi();
		initWeiboAuth();
		initWeiboApi();
		this.title = title;
		this.description = description;
		setThumbnail(thumbnail);
		this.shareUrl = url;
	}

	/**
	 * Levels at or above 10351 get a message with separate text, image and webpage fields, and
	 * lower levels use the other message and request types. Each request is tagged with the
	 * current time in milliseconds.
	 */
	private void sendWeiboMessage(int apiLevel) {
		if (apiLevel >= 10351) {

			com.sina.weibo.sdk.api.i weiboMessage = new com.sina.weibo.sdk.api.i();

			com.sina.weibo.sdk.api.a.l request = new com.sina.weibo.sdk.api.a.l();
			weiboMessage.a = buildTextObject();
			weiboMessage.b = buildImageObject();
			weiboMessage.c = buildWebpageObject();

			request.a = String.valueOf(System.currentTimeMillis());
			request.b = weiboMessage;
			weiboApi.a(request);
		} else {
			com.sina.weibo.sdk.api.h weiboMessage = new com.sina.weibo.sdk.api.h();
			com.sina.weibo.sdk.api.a.j request = new com.sina.weibo.sdk.api.a.j();
			weiboMessage.a = buildWebpageObject();
			weiboMessage.a = buildImageObject();
			weiboMessage.a = buildTextObject();

			request.a = String.valueOf(System.currentTimeMillis());
			request.b = weiboMessage;
			weiboApi.a(request);
		}

	}

	/**
	 * A null bitmap falls back to the bundled share_point image. Anything over 300,000 bytes is
	 * scaled per side by 300000/size, so 1,200,000 bytes gives a factor of 0.25 and about 75,000
	 * bytes.
	 */
	private final void setThumbnail(Bitmap bitmap) {
		if (bitmap == null)
			bitmap = BitmapFactory.decodeResource(MyApplication.getInstance().getResources(),
					R.drawable.share_point);
		long size = ImageHelper.getBitmapSize(bitmap);
		if (size > 300000L)
			bitmap = ImageHelper.scaleBitmap(bitmap, 
					300000.0F / size);

		this.thumbnail = bitmap;
	}

	private void initWeiboApi() {
		if (weiboApi == null) {
			// The client is also stored in WbEntryActivity.weiboApi, so that activity works with
			// the same instance.
			weiboApi = com.sina.weibo.sdk.api.a.r.a(context, "YOUR_WEIBO_APP_KEY");
			WbEntryActivity.weiboApi = weiboApi;
		}
	}

	private void sendToWechat(int scene) {
		// Without the WeChat app installed, only a toast is shown.
		if (!wxApi.isWXAppInstalled()) {
			AppUtils.showToast(context, "对不起,您没有安装微信app");
			return;
		}
		WXWebpageObject webpage = new WXWebpageObject();
		// A null or empty link is replaced by a fixed fallback, and the field keeps that fallback
		// for later shares.
		if (shareUrl == null || shareUrl.isEmpty())
			shareUrl = "http://www.sina.com";
		webpage.webpageUrl = shareUrl;
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = title;
		msg.description = description;

		msg.setThumbImage(thumbnail);
		SendMessageToWX.Req req = new SendMessageToWX.Req();

		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
		// Scene 0 targets a chat session, and any other value posts to the timeline.
		req.scene = scene == 0 ? SendMessageToWX.Req.WXSceneSession
				: SendMessageToWX.Req.WXSceneTimeline;
		wxApi.sendReq(req);
	}

	private com.sina.weibo.sdk.a.b_2 authInfo;

	private void initWeiboAuth() {
		// Built once per instance from the app key, the redirect URL and the permission scopes
		// requested at login.
		if (authInfo == null)
			authInfo = new com.sina.weibo.sdk.a.b_2(context, "YOUR_WEIBO_APP_KEY",
						"https://api.weibo.com/oauth2/default.html",
						"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
	}

	com.sina.weibo.sdk.auth.a_2 weiboToken;
	private com.sina.weibo.sdk.a.a.a_2 ssoHandler;

	private ShareDialog shareDialog;

	/**
	 * When the first weiboApi check fails, a WeiboCancelListener is registered, and sharing
	 * continues only if that check passed or the user has already cancelled. With a stored token
	 * that passes its own check, two more weiboApi checks gate sending, and weiboApi.c() supplies
	 * the level for sendWeiboMessage. Without such a token, and only when context is an Activity,
	 * the SSO handler starts a login that reports to WeiboAuthListener.
	 */
	final void shareViaWeibo() {
		boolean weiboInstalled = weiboApi.a();

		if (!weiboInstalled)
			weiboApi.a(new WeiboCancelListener(this));

		// d() is called on each attempt until it returns true or the user cancels.
		if (!weiboChecked && !cancelled) {
			weiboChecked = weiboApi.d();
		}
		if (weiboInstalled || cancelled) {

			weiboToken = WeiboTokenStore.readToken(context);
			if (weiboToken != null && weiboToken.a()) {
				if (weiboApi.a(true)) {
					if (weiboApi.b()) {
						sendWeiboMessage(weiboApi.c());
					}
				}
			} else {
				if (context instanceof Activity) {
					ssoHandler = new com.sina.weibo.sdk.a.a.a_2((Activity) context, authInfo);
					ssoHandler.a(new WeiboAuthListener(this));
				}
			}
		}
	}

	private TextObject buildTextObject() {
		TextObject textObject = new TextObject();
		textObject.g = description;
		return textObject;
	}

	private ImageObject buildImageObject() {
		ImageObject imageObject = new ImageObject();
		imageObject.b(thumbnail);
		return imageObject;
	}

	private WebpageObject buildWebpageObject() {
		// Returns null when there is no link, so the message then carries no webpage part.
		if (shareUrl == null)
			return null;
		WebpageObject mediaObject = new WebpageObject();
		mediaObject.c = com.sina.weibo.sdk.c.g.a();
		mediaObject.d = title;
		mediaObject.e = description;
		mediaObject.a(thumbnail);
		mediaObject.a = shareUrl;
		mediaObject.g =  description + "-";
		return mediaObject;
	}

	private void initWxApi() {
		if (wxApi == null) {
			wxApi = WXAPIFactory.createWXAPI(MyApplication.getInstance(),
							"YOUR_WECHAT_APP_ID", true);
			wxApi.registerApp("YOUR_WECHAT_APP_ID");
		}
	}

	private void dismissProgress() {
		if (this.progressDialog != null && this.progressDialog.isShowing())
			this.progressDialog.dismiss();
	}

	/**
	 * The dialog is created on first use and shown again after that.
	 */
	private void showProgress() {
		if (this.progressDialog == null)
			this.progressDialog = AppUtils.showProgressDialog(context, "");
		else
			this.progressDialog.show();
	}

	/**
	 * The registration check means repeated show calls register the helper only once, while each
	 * call builds a new ShareDialog.
	 */
	public Dialog show() {
		if (!de.greenrobot.event.EventBus.getDefault().isRegistered(this))
			de.greenrobot.event.EventBus.getDefault().register(this);
		shareDialog = new ShareDialog(this, context);
		shareDialog.setItemClickListener(this);
		shareDialog.show();

		return shareDialog;
	}


	/**
	 * The host activity must forward its results here so a Weibo login started in shareViaWeibo
	 * can finish. Before any login attempt this does nothing.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (ssoHandler != null) {
			ssoHandler.a(requestCode, resultCode, data);
		}
	}

	/**
	 * Posts code 1 first so the main-thread handler shows progress while the image loads.
	 */
	public final void loadThumbnail(String url) {
		imageLoaded = false;
		de.greenrobot.event.EventBus.getDefault().post(new CloneableValue(1));
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().loadImage(url, new ThumbnailLoadListener(this));
	}
	
	
	@Override
	public void onClick(View v) {
		// View ids are compared with drawable resource ids, so ShareDialog's items must use these
		// values as their ids. Until the thumbnail has loaded, a Weibo tap returns early and
		// leaves the dialog open; every other tap ends by dismissing it.
		switch (v.getId()) {
		case R.drawable.share_weibo:
			if (imageLoaded)
				shareViaWeibo();
			else
				return;
			break;
		case R.drawable.share_wechat:
			sendToWechat(0);
			break;
		case R.drawable.share_pengyou:
			sendToWechat(1);
			break;
		}
		if (shareDialog != null && shareDialog.isShowing())
			shareDialog.dismiss();
	}

	// code 0 carries a loaded image, 1 shows the progress dialog, 2 dismisses it
	public void onEventBackgroundThread(CloneableValue cv) {
		// Handles only code 0, off the main thread, so scaling a large bitmap doesn't hold up the
		// UI. Codes 1 and 2 bracket that work with the progress dialog. A null value from a failed
		// load falls back to the default image.
		if (cv.code == 0) {
			de.greenrobot.event.EventBus.getDefault().post(new CloneableValue(1));
			Bitmap bitmap = (Bitmap) cv.value;
			setThumbnail(bitmap);
			de.greenrobot.event.EventBus.getDefault().post(new CloneableValue(2)); 
					
		}
	}
	/**
	 * Runs on the main thread as dialogs require; code 0 is ignored here.
	 */
	public void onEventMainThread(CloneableValue cv) {
		switch (cv.code) {
		case 1:
			showProgress();
			break;
		case 2:
			dismissProgress();
			break;
		}
	}
}
