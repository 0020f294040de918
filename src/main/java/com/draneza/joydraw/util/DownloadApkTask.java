/*
 * Runs on an AsyncTask background thread: fetches JSON from the URL passed to execute, reads its
 * "url" field and opens that link through AppUtils.openUrl, which needs the context to be an
 * Activity.
 */
package com.draneza.joydraw.util;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class DownloadApkTask extends AsyncTask {
	private Context context;

	public DownloadApkTask(Context context) {
		this.context = context;
	}

	/**
	 * Returns the raw body on HTTP 200 and an empty string on any other status. Every exception is
	 * logged, including a missing "url" key or a non-Activity context, and the body is still
	 * returned when the failure comes after it was read.
	 */
	protected String fetchDownloadInfo(String... params) {
		String result = "";
		HttpClient httpClient = new DefaultHttpClient();
		try {
			HttpGet request = new HttpGet(params[0]);
			HttpResponse response = httpClient.execute(request);
			int statusCode = response.getStatusLine().getStatusCode();
			if (statusCode == HttpStatus.SC_OK) {
				result = EntityUtils.toString(response.getEntity());
				JSONObject object = new JSONObject(result);
				String url = object.getString("url");
				if (!url.equals(""))
					AppUtils.openUrl(url, (Activity) context);
				else
					Log.d("DownloadApkAsyncTask", "download url is empty");
			}
		} catch (Exception e) {
			Log.d("DownloadApkAsyncTask", "download info failed: " + e);
		} finally {
			// Runs on every path, so the client's connections are released on both success and
			// failure.
			httpClient.getConnectionManager().shutdown();
		}
		return result;

	}

	@Override
	protected Object doInBackground(Object... params) {
		return fetchDownloadInfo((String) params[0]);
	}
}
