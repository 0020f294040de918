package com.dratania.ofa.clog.core.util;

import android.content.Context;
import android.os.Environment;

import com.dratania.ofa.clog.core.CrachInfo;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashInfoUtils {

	public static CrachInfo buildCrashInfo(Context context,
			Thread paramThread, Throwable ex) {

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
	public static String stackTraceToString(Throwable paramThrowable) {
		StringBuffer localStringBuffer = new StringBuffer();
		StringWriter localStringWriter = new StringWriter();
		PrintWriter localPrintWriter = new PrintWriter(localStringWriter);
		paramThrowable.printStackTrace(localPrintWriter);

		for (Throwable localThrowable = paramThrowable.getCause(); (localThrowable != null); localThrowable = localThrowable
				.getCause()) {

			localThrowable.printStackTrace(localPrintWriter);
		}
		localPrintWriter.close();
		String localString = localStringWriter.toString();
		localStringBuffer.append(localString);
		return localStringBuffer.toString();
	}

	public static boolean isSdCardMounted() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	public static File getCrashDir() {
		File f = new File(Environment.getExternalStorageDirectory(),
				"DranezaCrachInfos");

		if (!f.exists()) {
			f.mkdirs();
		}
		return f;
	}

}
