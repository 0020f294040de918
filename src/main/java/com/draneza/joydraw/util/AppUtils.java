/*
 * Static helpers shared by screens: dp conversion, alert, exit and progress dialogs, asset bitmap
 * loading, a cached version-name lookup, MD5 hex hashing, toasts and opening a URL in another app.
 * The dialog helpers plug in DismissClickListener and FinishActivityClickListener, so callers pass
 * only a message and, where needed, a positive action.
 */
package com.draneza.joydraw.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

public class AppUtils {

	/**
	 * Rounds to the nearest pixel by adding 0.5 before truncating: at density 1.5, 3 dp gives 4.5
	 * + 0.5 = 5 px.
	 */
	public static int dpToPx(Context ctx, float dp) {
		final float scale = ctx.getResources().getDisplayMetrics().density;
		return (int) (dp * scale + 0.5f);
	}

	/**
	 * The cancel button only dismisses the dialog, and the caller's listener handles confirm. The
	 * dialog is already showing when it is returned.
	 */
	public static AlertDialog showConfirmDialog(Context context, String msg,
			DialogInterface.OnClickListener positiveListener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(msg);
		builder.setTitle("提示");
		builder.setPositiveButton("确定", positiveListener);
		builder.setNegativeButton("取消", new DismissClickListener());
		return builder.show();
	}

	public static AlertDialog showTwoButtonDialog(Context context, String msg,
			DialogInterface.OnClickListener positiveListener,
			DialogInterface.OnClickListener negativeListener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(msg);
		builder.setTitle("提示");
		builder.setPositiveButton("确定", positiveListener);
		builder.setNegativeButton("取消", negativeListener);
		return builder.show();
	}

	/**
	 * Returns null when res is null or the asset can't be opened; the IOException is only logged.
	 */
	public static Bitmap loadAssetBitmap(Resources res, String fileName) {
		Bitmap bm = null;
		if (res != null) {
			AssetManager am = res.getAssets();
			try {
				InputStream is = am.open(fileName);
				bm = BitmapFactory.decodeStream(is);
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return bm;
	}

	/**
	 * An empty string marks "not read yet". A failed lookup returns empty without caching, so the
	 * next call tries again.
	 */
	static String cachedVersionName = "";
	public static String getVersionName(Context ctx) {
		if (!cachedVersionName.isEmpty())
			return cachedVersionName;
		String versionName = null;
		try {
			versionName = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
		cachedVersionName = versionName;
		return versionName;
	}

	/**
	 * Hashes the string's bytes in the platform default charset.
	 */
	public final static String md5(String s) {
		return md5Hex(s.getBytes());
	}

	/**
	 * Each digest byte becomes two lowercase hex digits, high nibble first. 0xAB promotes to int
	 * 0xFFFFFFAB, then >>> 4 and & 0xf give 0xA ('a') and & 0xf alone gives 0xB ('b'), so a
	 * 16-byte digest yields 32 characters. Any exception is logged and null is returned.
	 */
	public final static String md5Hex(byte[] bytes) {
		char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
				'a', 'b', 'c', 'd', 'e', 'f' };// 用来将字节转换成 16 进制表示的字符
		try {
			MessageDigest mdTemp = MessageDigest.getInstance("MD5");
			mdTemp.update(bytes);
			byte[] md = mdTemp.digest();
			int j = md.length;
			char str[] = new char[j * 2];
			int k = 0;
			for (int i = 0; i < j; i++) { // 使用消息摘要中每个加密过的字节的高 4
											// 位和低 4 位作为转换成 16 进制字符的索引
				byte byte0 = md[i];
				str[k++] = hexDigits[byte0 >>> 4 & 0xf];
				str[k++] = hexDigits[byte0 & 0xf];
			}
			return new String(str);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * The dialog can't be cancelled, so the positive button is the only way out, and it also
	 * finishes the activity. A null activity shows nothing.
	 */
	public static void showExitDialog(Activity activity, String msg) {
		if (activity == null)
			return;
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(msg);
		builder.setTitle("提示");
		builder.setPositiveButton("确定", new FinishActivityClickListener(activity));
		builder.setCancelable(false);
		builder.show();
	}

	public static void showToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Hands the URL to whichever app handles ACTION_VIEW for it; a null activity does nothing.
	 */
	public static void openUrl(String url, Activity activity) {
		if (activity == null)
			return;
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        activity.startActivity(intent);
	}

	/**
	 * The title is empty, and the dialog comes back already showing for the caller to dismiss.
	 */
	public static ProgressDialog showProgressDialog(Context context, String msg) {
		return ProgressDialog.show(context, "", msg);
	}
}
