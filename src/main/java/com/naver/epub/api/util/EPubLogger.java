/*
 * Sends debug, info and error messages to Android Log and plain messages to standard output, and
 * drops all of them while the static enabled flag is false.
 */
package com.naver.epub.api.util;

import android.util.Log;

final public class EPubLogger {
	/**
	 * A mutable global switch; setting it to false silences every method here.
	 */
	public static boolean enabled = true;

	public static void debug(String tag, String msg) {
		if (enabled) {
			Log.d(tag, msg);
		}
	}

	public static void error(String tag, String msg, Throwable e) {
		if (enabled) {
			Log.e(tag, msg, e);
		}
	}

	public static void info(String tag, String msg) {
		if (enabled) {
			Log.i(tag, msg);
		}
	}

	public static void print(String msg) {
		if (enabled) {
			System.out.println(msg);
		}
	}
}
