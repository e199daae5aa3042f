// Stand-in for the crash/log collector client (nelo2), which the registry does not serve: the
// collector host is not reachable here, so each report goes to Logcat with the custom fields set at
// that moment. Its short method names (V, W, j, Q, ...) are the ones the app's code calls.
package com.nhncorp.nelo2.android;

import android.app.Application;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public final class NeloLog {
    private static final String TAG = "NeloLog";
    private static final Map<String, String> customMessages = new LinkedHashMap<String, String>();
    private static String projectName;
    private static String projectVersion;
    private static String userId;

    private NeloLog() {
    }

    public static synchronized void init(Application application, String host, int port, String project, String version) {
        projectName = project;
        projectVersion = version;
    }

    /** init with the user the reports belong to. */
    public static synchronized void R(Application application, String host, int port, String project, String version, String user) {
        init(application, host, port, project, version);
        userId = user;
    }

    /** Sets the user the following reports belong to. */
    public static synchronized void o0(String user) {
        userId = user;
    }

    public static synchronized void putCustomMessage(String key, String value) {
        customMessages.put(key, value);
    }

    public static void V(String key, String value) {
        putCustomMessage(key, value);
    }

    public static synchronized void removeCustomMessage(String key) {
        customMessages.remove(key);
    }

    public static void W(String key) {
        removeCustomMessage(key);
    }

    public static void debug(Throwable t, String errorCode, String message) {
        send(Log.DEBUG, t, errorCode, message);
    }

    public static void info(Throwable t, String errorCode, String message) {
        send(Log.INFO, t, errorCode, message);
    }

    public static void i(Throwable t, String errorCode, String message) {
        info(t, errorCode, message);
    }

    public static void warn(Throwable t, String errorCode, String message) {
        send(Log.WARN, t, errorCode, message);
    }

    public static void j(Throwable t, String errorCode, String message) {
        warn(t, errorCode, message);
    }

    public static void s0(Throwable t, String errorCode, String message, String location) {
        warn(t, errorCode, message);
    }

    public static void error(Throwable t, String errorCode, String message) {
        send(Log.ERROR, t, errorCode, message);
    }

    public static void Q(Throwable t, String errorCode, String message) {
        error(t, errorCode, message);
    }

    public static void k(Throwable t, String errorCode, String message, String location) {
        error(t, errorCode, message);
    }

    /** Sends the recent Logcat lines under the given code; here they are already in Logcat. */
    public static void sendLogcat(String errorCode, String message) {
        send(Log.INFO, null, errorCode, message);
    }

    private static void send(int priority, Throwable t, String errorCode, String message) {
        StringBuilder sb = new StringBuilder();
        synchronized (NeloLog.class) {
            sb.append('[').append(projectName).append(' ').append(projectVersion);
            if (userId != null) {
                sb.append(" user=").append(userId);
            }
            sb.append("] ");
            if (errorCode != null && errorCode.length() > 0) {
                sb.append(errorCode).append(": ");
            }
            sb.append(message);
            if (!customMessages.isEmpty()) {
                sb.append(' ').append(customMessages);
            }
        }
        Log.println(priority, TAG, t == null ? sb.toString() : sb + "\n" + Log.getStackTraceString(t));
    }
}
