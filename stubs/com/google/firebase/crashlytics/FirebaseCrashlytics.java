// Stand-in for Firebase Crashlytics, which the registry does not serve: keeps the custom keys and
// the user id in memory (no upload) and writes them to the log.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private final Map<String, String> customKeys = new LinkedHashMap<>();
    private String userId;

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void setCustomKey(String key, String value) {
        customKeys.put(key, value);
        Log.d("Crashlytics", key + "=" + value);
    }

    public synchronized void setUserId(String identifier) {
        userId = identifier;
        Log.d("Crashlytics", "userId=" + identifier);
    }

    public void log(String message) {
        Log.d("Crashlytics", message);
    }

    public void recordException(Throwable throwable) {
        Log.w("Crashlytics", "recorded", throwable);
    }

    public synchronized Map<String, String> getCustomKeys() {
        return new LinkedHashMap<>(customKeys);
    }

    public synchronized String getUserId() {
        return userId;
    }
}
