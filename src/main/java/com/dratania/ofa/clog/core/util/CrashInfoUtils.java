/*
 * Helpers that turn a thrown exception into a crash record, render its stack trace as text, and
 * locate the shared crash folder on external storage.
 */
package com.dratania.ofa.clog.core.util;

import android.content.Context;
import android.os.Environment;

import com.dratania.ofa.clog.core.CrachInfo;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashInfoUtils {

	public static CrachInfo buildCrashInfo(Context context,
			Thread thread, Throwable ex) {

		// The record gets the exception's class name, message, app package, current time and stack
		// text; the id is left for a writer to assign.
		CrachInfo info = new CrachInfo();
		info.setClassType(ex.getClass().getName());
		info.setMessage(ex.getMessage());
		info.setPackname(context.getPackageName());
		info.setTime(System.currentTimeMillis());
		info.setStack(stackTraceToString(ex));
		return info;
	}

	/**
	 * 获取异常的堆栈信息
	 */
	public static String stackTraceToString(Throwable throwable) {
		StringBuffer buffer = new StringBuffer();
		StringWriter stringWriter = new StringWriter();
		PrintWriter printWriter = new PrintWriter(stringWriter);
		throwable.printStackTrace(printWriter);

		// Walks getCause until null, appending each cause's own full trace after the top-level
		// trace.
		for (Throwable cause = throwable.getCause(); (cause != null); cause = cause
				.getCause()) {

			cause.printStackTrace(printWriter);
		}
		printWriter.close();
		buffer.append(stringWriter.toString());
		return buffer.toString();
	}

	public static boolean isSdCardMounted() {
		// Only MEDIA_MOUNTED counts, so a read-only mount returns false.
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	/**
	 * Returns the DranezaCrachInfos folder at the external storage root, creating it if absent;
	 * BClogManagerFileImpl adds a per-package subfolder under it.
	 */
	public static File getCrashDir() {
		File f = new File(Environment.getExternalStorageDirectory(),
				"DranezaCrachInfos");

		if (!f.exists()) {
			f.mkdirs();
		}
		return f;
	}

}
