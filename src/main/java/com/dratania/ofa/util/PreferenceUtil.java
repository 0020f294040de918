/*
 * Writes strings to private SharedPreferences through a static context. setContext must run first
 * and rejects null; saveString's key names the preferences file, and commit writes synchronously.
 */
package com.dratania.ofa.util;

import android.content.Context;

public class PreferenceUtil
{
	private static Context appContext;

	public static void setContext(Context context)
	{
		if (context == null)
		{
			throw new IllegalArgumentException("context can not be null");
		}
		appContext = context;
	}

	public static void saveString(String key, String name, String value)
	{
		appContext.getSharedPreferences(key, Context.MODE_PRIVATE).edit()
				.putString(name, value).commit();
	}
}
