/*
 * Stores the login username, an optional password and a remember flag in a private preferences
 * file. initPreferences must run before any other call, because reads and getEditor all need prefs
 * to be set.
 */
package com.draneza.joydraw.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.draneza.joydraw.MyApplication;

public class LoginPreferences {
	private static SharedPreferences prefs;
	private static SharedPreferences.Editor editor;

	static Context appContext = MyApplication.getInstance();

	public static int initPreferences() {
		if (prefs == null)
			prefs = appContext.getSharedPreferences(".login", Context.MODE_PRIVATE);
		return 0;
	}

	/**
	 * When remember is false the saved password is removed. When it is true but the password is
	 * null, any stored password is kept. Returns the result of commit, which writes synchronously.
	 */
	public static boolean saveLogin(String username, String password, boolean remember) {
		getEditor().putString("username", username);
		if (!remember)
			getEditor().remove("password");
		else if (password != null)
			getEditor().putString("password", password);
		getEditor().putBoolean("remember", remember);

		return getEditor().commit();
	}

	/**
	 * The editor is created once and then reused; it stays null while prefs is null.
	 */
	public static SharedPreferences.Editor getEditor() {
		if (editor == null && prefs != null)
			editor = prefs.edit();
		return editor;
	}

	public static String getSavedUsername() {
		return prefs.getString("username", "");
	}

	public static String getSavedPassword() {
		return prefs.getString("password", "");
	}

	public static boolean isRemembered() {
		return prefs.getBoolean("remember", false);
	}
}
