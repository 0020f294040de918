/*
 * Caches strings in SharedPreferences together with the time each one was written, so callers read
 * a value back only while it is still fresh. An optional numeric id selects a separate preferences
 * file for each id.
 */
package com.draneza.joydraw.net;

import android.content.Context;
import android.content.SharedPreferences;

import com.draneza.joydraw.MyApplication;

/**
 * 缓存工具类
 */
public class PrefsCache {
    private static SharedPreferences defaultPrefs;
    private static SharedPreferences namedPrefs;
    private static int currentId;

    private static PrefsCache instance;

    private PrefsCache() {
    }

    /** 单例对象 */
    public static PrefsCache getInstance() {
        if (instance == null) {
            instance = new PrefsCache();
        }
        return instance;
    }
	
	/*
	 * 获取SharedPreferences，id为空时使用默认文件
	 */
	SharedPreferences getPrefs(Integer id)	{
		if (id == null)	{
			if (defaultPrefs == null)	{
				defaultPrefs = MyApplication.getInstance().getSharedPreferences("HRCK_", Context.MODE_PRIVATE);
			}
			
			return defaultPrefs;
		}
		else if (namedPrefs == null || currentId != id)	{
			namedPrefs = MyApplication.getInstance().getSharedPreferences("HRCK_" + id, Context.MODE_PRIVATE);
			currentId = id;
		}
		
		return namedPrefs;
	}
	
	public String getValue(String key, Integer id, long flushSeconds)
	{
		SharedPreferences sp = getPrefs(id);

        // Returns the value only if it was written within flushSeconds. With flushSeconds 60, a
        // value stored 30 s ago is returned and one stored 90 s ago gives "". A missing key has an
        // atime of 0, so it counts as stale for any ordinary window.
        if (System.currentTimeMillis() -  sp.getLong(key + "_atime", 0) <= flushSeconds * 1000)
        {
            return sp.getString(key, "");
        }
        else
        {
            return "";
        }
	}
	
	public void putValue(String key, String value, Integer id)
	{
		SharedPreferences sp = getPrefs(id);
		
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(key, value);

		//写入当前时间
		editor.putLong(key + "_atime", System.currentTimeMillis());

		editor.commit();
	}
}
