package com.navercorp.npush;

import android.util.Log;

/**
 * Logcat output of the GCM side of the push library, under the tag "GCM".
 */
class GcmLogger {

	private static final String TAG = "GCM";

	static void verbose(String message) {
		Log.v(TAG, message);
	}

	static void warn(String message) {
		Log.w(TAG, message);
	}

	static void error(String message) {
		Log.e(TAG, message);
	}

	static void error(String message, Throwable t) {
		Log.e(TAG, message, t);
	}
}
