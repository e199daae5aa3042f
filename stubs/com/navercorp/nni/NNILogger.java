// Stand-in for the NNI push SDK's logger (com.navercorp.nni), which the registry does not serve:
// writes to Logcat under the tag "NNI".
package com.navercorp.nni;

import android.util.Log;

public final class NNILogger {
    private static final String TAG = "NNI";

    private NNILogger() {
    }

    public static void verbose(String message) {
        Log.v(TAG, message);
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void error(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}
