/*
 * Reads and writes three values, uid, access_token and expires_in, in the shared preferences file
 * named com_weibo_sdk_android, converting them to and from an a_2 object.
 */
package com.draneza.joydraw.wbapi;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.auth.a_2;

/**
 * sp工具类
 */
public class WeiboTokenStore {
    public static a_2 readToken(Context context) {
        if (context == null) {
            return null;
        }

        a_2 token = new a_2();
        // A null context yields null; missing keys fall back to an empty string or 0.
        SharedPreferences pref = context.getSharedPreferences(
                "com_weibo_sdk_android", Context.MODE_APPEND);
        token.a(pref.getString("uid", ""));
        token.b(pref.getString("access_token", ""));
        token.a(pref.getLong("expires_in", 0));
        return token;
    }    

    /**
     * Does nothing when either argument is null; commit writes the three keys synchronously.
     */
    public static void saveToken(Context context, a_2 token) {
        if (context == null || token == null) {
            return;
        }

        SharedPreferences pref = context.getSharedPreferences(
                "com_weibo_sdk_android", Context.MODE_APPEND);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("uid", token.b());
        editor.putString("access_token", token.c());
        editor.putLong("expires_in", token.d());
        editor.commit();
    }    

   
}
