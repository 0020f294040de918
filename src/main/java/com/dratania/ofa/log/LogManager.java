/*
 * Static logging front end. Each message goes to logcat while logging is enabled, and warn or
 * error messages also go to every registered extra appender whatever that flag says. Extra
 * appenders are keyed by class name, so one instance per class is kept, with init run on add and
 * release on remove. Levels are android.util.Log constants, which dispatch maps to appender
 * methods.
 */
package com.dratania.ofa.log;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class LogManager {
    /**
     * Gates only the logcat output; extra appenders do not check it.
     */
    private static boolean enabled = true;
    /*** key = classname*/
    private static HashMap<String, LogAppender> appenders = new HashMap<>();
    /*** 默认输出 logcat*/
    private static final LogAppender defaultAppender = new LogcatAppender();

    private static void log(int level, String tag, String message) {
        if (isEnabled()) {
            // 调用系统输出
            dispatch(defaultAppender, level, tag, message);
        }
        // For example, a debug message with logging enabled reaches logcat only, while a warn
        // message reaches logcat and each extra appender.
        if (level == Log.ERROR || level == Log.WARN) {
            // 仅write log in warn or error
            for (Map.Entry<String, LogAppender> entry : appenders.entrySet()) {
                LogAppender appender = entry.getValue();
                if (appender != null) {
                    dispatch(appender, level, tag, message);
                }
            }
        }


    }


    /**
     * A second instance of an already registered class is ignored without init, and a
     * LogcatAppender is rejected because logcat is already the default output.
     */
    public static void addAppender(LogAppender appender) {
        String appenderClassName = appender.getClass().getName();
        String defaultAppenderClassName = defaultAppender.getClass().getName();
        if (!appenders.containsKey(appenderClassName)
                && !defaultAppenderClassName.equalsIgnoreCase(appenderClassName)
                ) {
            appender.init();
            appenders.put(appenderClassName, appender);
        }
    }

    private static void dispatch(LogAppender appender, int level, String tag,
            String message) {
        // Levels other than these five, such as Log.ASSERT, are dropped without output.
        switch (level) {
        case Log.ERROR:
            appender.error(tag, message);
            break;
        case Log.INFO:
            appender.info(tag, message);
            break;
        case Log.DEBUG:
            appender.debug(tag, message);
            break;
        case Log.VERBOSE:
            appender.verbose(tag, message);
            break;
        case Log.WARN:
            appender.warn(tag, message);
            break;
        default:
            break;
        }
    }

    public static void debug(String message) {
        debug("logger", message);
    }

    public static void debug(String tag, String message) {
        log(Log.DEBUG, tag, message);
    }

    public static boolean isEnabled() {
        return enabled;
    }


    /**
     * The lookup is by class name, so any instance of a registered class removes the entry, and
     * release is called on the instance passed in.
     */
    public static void removeAppender(LogAppender appender) {
        String appenderClassName = appender.getClass().getName();
        if (appenders.containsKey(appenderClassName)) {
            appender.release();
            appenders.remove(appenderClassName);
        }
    }

}
