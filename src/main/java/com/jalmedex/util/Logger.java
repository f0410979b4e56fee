/*
 * Wraps android.util.Log with a static level filter: each method logs only when logLevel is at
 * least its own level, so higher settings enable more output. At the initial LEVEL_NONE every call
 * is silent.
 */
package com.jalmedex.util;

import android.util.Log;

/**
 * 日志记录
 */
public class Logger {
	private static int logLevel = Logger.LEVEL_NONE;

	public static final int LEVEL_NONE = 0;
	public static final int LEVEL_VERBOSE = 1;
	/**
	 * Levels rise by one, from LEVEL_VERBOSE = 1 to LEVEL_ERROR = 5.
	 */
	public static final int LEVEL_DEBUG = LEVEL_VERBOSE + 1;
	public static final int LEVEL_INFO = LEVEL_DEBUG + 1;
	public static final int LEVEL_WARN = LEVEL_INFO + 1;
	public static final int LEVEL_ERROR = LEVEL_WARN + 1;

	private static long lastElapsedTime = 0;

	/**
	 * 打印VERBOSE级别的日志
	 */
	public static void verbose(String tag, String msg) {
		if (logLevel >= LEVEL_VERBOSE)
			Log.v(tag, msg);
	}

	/**
	 * 打印DEBUG级别的日志
	 */
	public static void debug(String tag, String msg) {
		if (logLevel >= LEVEL_DEBUG)
			Log.d(tag, msg);
	}

	/**
	 * 打印INFO级别的日志
	 */
	public static void info(String tag, String msg) {
		if (logLevel >= LEVEL_INFO)
			Log.i(tag, msg);
	}

	/**
	 * 打印WARN级别的日志
	 */
	public static void warn(String tag, String msg) {
		if (logLevel >= LEVEL_WARN)
			Log.w(tag, msg);
	}

	/**
	 * 打印WARN级别的日志
	 */
	public static void warnThrowable(String tag, Throwable t) {
		if (logLevel >= LEVEL_WARN)
			Log.w(tag, "", t);
	}

	/**
	 * 打印WARN级别的日志
	 */
	public static void warnWithThrowable(String tag, String msg, Throwable t) {
		// Calls with a null message are dropped even when the level allows them.
		if (logLevel >= LEVEL_WARN && msg != null)
			Log.w(tag, msg, t);
	}

	/**
	 * 打印ERROR级别的日志
	 */
	public static void error(String tag, String msg) {
		if (logLevel >= LEVEL_ERROR)
			Log.e(tag, msg);
	}

	/**
	 * 打印ERROR级别的日志
	 */
	public static void errorThrowable(String tag, Throwable t) {
		if (logLevel >= LEVEL_ERROR)
			Log.e(tag, "", t);
	}

	/**
	 * 打印ERROR级别的日志
	 */
	public static void errorWithThrowable(String tag, String msg, Throwable t) {
		if (logLevel >= LEVEL_ERROR && msg != null)
			Log.e(tag, msg, t);
	}


	/**
	 * 用于记录调用消耗的时间和消息
	 */
	public static void elapsed(String tag, String msg) {

		long current = System.currentTimeMillis();
		// lastElapsedTime starts at zero, so the first call reports the full current time in
		// milliseconds; later calls report the gap since the previous call.
		long elapsed = current - lastElapsedTime;
		lastElapsedTime = current;
		// Output goes through error, so it appears only at LEVEL_ERROR, though the timer advances
		// at every level.
		Logger.error(tag, "[Elapsed：" + elapsed + "]" + msg);
	}

}
