/*
 * Appender that sends each level straight to Android logcat through the matching android.util.Log
 * call. LogManager uses it as its default output, and init and release do nothing because nothing
 * is held.
 */
package com.dratania.ofa.log;

import android.util.Log;

/**
 * 输出到Logcat 的Appender,用于获取系统Logcat输出
 */
public class LogcatAppender implements LogAppender {

    @Override
    public void debug(String tag, String message) {
        Log.d(tag, message);
    }

    @Override
    public void error(String tag, String message) {
        Log.e(tag, message);

    }

    @Override
    public void info(String tag, String message) {
        Log.i(tag, message);

    }

    @Override
    public void verbose(String tag, String message) {
        Log.v(tag, message);

    }

    @Override
    public void warn(String tag, String message) {
        Log.w(tag, message);

    }

    @Override
    public void init() {

    }

    @Override
    public void release() {

    }

}
