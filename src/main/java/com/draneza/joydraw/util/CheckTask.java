package com.draneza.joydraw.util;

import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;

import com.draneza.joydraw.api.AppConfig;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * Version check. The server answers {"url": download url} when a newer version than ours exists,
 * else an empty url. manual (from Settings) also reports "latest" and failures; otherwise it is
 * silent unless there is an update.
 */
public class CheckTask extends AsyncTask<String, Void, String> {
	private Context context;
	private boolean manual;
	private String checkUrl;

	public CheckTask(Context context, boolean manual) {
		this.context = context;
		this.manual = manual;
	}

	@Override
	protected String doInBackground(String... params) {
		try {
			int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
			checkUrl = AppConfig.baseUrl + "/version?versionCode=" + versionCode;
			HttpResponse response = new DefaultHttpClient().execute(new HttpGet(checkUrl));
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				return new JSONObject(EntityUtils.toString(response.getEntity())).optString("url");
			}
		} catch (Exception e) {
			Log.d("CheckTask", "version check failed: " + e);
		}
		return null;
	}

	@Override
	protected void onPostExecute(String url) {
		if (url != null && !url.isEmpty()) {
			// DownloadApkTask asks the same address again and opens the url it gets.
			AppUtils.showConfirmDialog(context, "发现新版本，是否下载更新?", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					new DownloadApkTask(context).execute(new String[] { checkUrl });
				}
			});
		} else if (manual) {
			AppUtils.showConfirmDialog(context, url == null ? "检查更新失败，请稍后再试" : "当前已是最新版本", null);
		}
	}
}
