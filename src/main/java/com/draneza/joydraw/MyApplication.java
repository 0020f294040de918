/*
 * Application entry point that records itself as a global instance, copies display dimensions into
 * AppConfig and starts the image-loading and preferences helpers when the process starts. Its
 * public static fields hold user and bank identity values that the whole app shares.
 */
package com.draneza.joydraw;

import android.app.Application;
import android.util.DisplayMetrics;
import android.util.Log;

import com.draneza.joydraw.api.AppConfig;
import com.draneza.joydraw.util.ImageHelper;
import com.dratania.ofa.util.PreferenceUtil;

public class MyApplication extends Application {

	static MyApplication instance;

	public static MyApplication getInstance() {
		return instance;
	}

	private void initScreenSize() {
		DisplayMetrics dm = getResources().getDisplayMetrics();
		AppConfig.screenWidth = dm.widthPixels;
		AppConfig.screenHeight = dm.heightPixels;
		Log.i("MyApplication",
				dm.densityDpi + ":dpi+=+desi:" + dm.density);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned before the helpers run, so anything calling getInstance() from here on gets
		// this object; PrefsCache, for one, depends on it.
		instance = this;
		initScreenSize();
		ImageHelper.initImageLoader(this);
		PreferenceUtil.setContext(this);
		
	}

	public static String bankUserId;
	public static String mobileNo;
	public static String idType;
	public static String customerName;
	public static String bankAccessToken;

	public static String idNo;
	public static String userId, accessToken, refreshToken, userName;
}
