/*
 * Static helpers record and report whether the app is active. They read the live
 * AppActiveCallback, or flags persisted through IActivePreference that outlast the process.
 * Changes go out as local broadcasts (APP_STARTED, APP_ACTIVATED, APP_DEACTIVATED) with SCREEN_ON
 * and USER_BROADCAST extras. checkForeground stores whether another app or a screen-off state took
 * the app out of the foreground. checkPreviousActivation later turns those flags into
 * APP_ACTIVATED and clears them, and checkStartup sends APP_STARTED once per stored terminated
 * flag.
 */
package com.nhn.android.system;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.PowerManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.List;

public class AppActiveChecker {

    /**
     * When either field is null, the methods below take their fallback branches or return false.
     */
    static IActivePreference preferences;
    static AppActiveCallback callback;

    public interface IActivePreference {
        void setTerminatedCheck(Context context, boolean v);

        void setScreenOffCheck(Context context, boolean v);

        void setActiveAppCheck(Context context, boolean v);

        boolean isActiveAppCheck();

        boolean isScreenOffCheck();

        boolean isTerminatedCheck();
    }

    /**
     * Resets the screen-off and other-app flags only when hasActiveState returns true.
     */
    public static void clearFlags(Context context) {
        if (hasActiveState()) {
            preferences.setScreenOffCheck(context, false);
            preferences.setActiveAppCheck(context, false);
        }
    }

    /**
     * Type 0 also sets the terminated flag, so a later checkStartup with startType 1 sends
     * APP_STARTED. Other types only clear flags.
     */
    public static void checkTerminated(Context context, int type) {
        if (preferences != null) {
            clearFlags(context);
            if (type == 0) {
                preferences.setTerminatedCheck(context, true);
                return;
            }
        }
    }

    /**
     * Stores each flag as a boolean under its own key and commits synchronously. The terminated
     * flag defaults to true when absent; the other two default to false.
     */
    public static class ActivePreference implements IActivePreference {

        SharedPreferences prefs;

        @Override
        public void setTerminatedCheck(Context context, boolean v) {
            SharedPreferences.Editor editor = this.prefs.edit();
            editor.putBoolean("keyAppTerminatedCheck", v);
            editor.commit();
        }

        @Override
        public boolean isScreenOffCheck() {
            return this.prefs.getBoolean("keyScreenOffCheck", false);
        }

        @Override
        public void setScreenOffCheck(Context context, boolean v) {
            SharedPreferences.Editor editor = this.prefs.edit();
            editor.putBoolean("keyScreenOffCheck", v);
            editor.commit();
        }

        @Override
        public void setActiveAppCheck(Context context, boolean v) {
            SharedPreferences.Editor editor = this.prefs.edit();
            editor.putBoolean("keyActiveAppCheck", v);
            editor.commit();
        }

        @Override
        public boolean isActiveAppCheck() {
            return this.prefs.getBoolean("keyActiveAppCheck", false);
        }

        @Override
        public boolean isTerminatedCheck() {
            return this.prefs.getBoolean("keyAppTerminatedCheck", true);
        }
    }

    public static final int NO_FLAG = 0;

    /**
     * With a callback, returns true in background and otherwise the inverse of wasScreenOn; for
     * example, in foreground with wasScreenOn true it returns false. With only preferences,
     * returns true if activeAppCheck is set, else the screen-off flag. With neither, returns
     * false.
     */
    public static boolean hasActiveState() {
        boolean z = true;
        if (callback != null) {
            if (!callback.inBackground) {
                z = !callback.wasScreenOn;
            }
            return z;
        } else if (preferences == null) {
            return false;
        } else {
            if (!preferences.isActiveAppCheck()) {
                z = preferences.isScreenOffCheck();
            }
            return z;
        }
    }

    /**
     * When running tasks are supported, uses the most recent task's top activity. Otherwise
     * returns the name of the first process with importance 100 (IMPORTANCE_FOREGROUND), or null
     * if none is found.
     */
    public static String getForegroundPackage(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService("activity");
        if (am == null) {
            return null;
        }
        if (SystemInfo.isRunningTasksSupported()) {
            List<ActivityManager.RunningTaskInfo> pidList = am.getRunningTasks(1);
            if (pidList == null || pidList.size() == 0) {
                return null;
            }
            ActivityManager.RunningTaskInfo topActivity = pidList.get(0);
            return topActivity.topActivity.getPackageName();
        }
        List<ActivityManager.RunningAppProcessInfo> krp = am.getRunningAppProcesses();
        if (krp == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo rapi : krp) {
            if (rapi.importance == 100) {
                return rapi.processName;
            }
        }
        return null;
    }

    /**
     * Without preferences, the answer is the callback's background flag alone. With preferences,
     * it compares the foreground package to this app's package, and an unknown foreground package
     * counts as false.
     */
    public static boolean isOtherAppForeground(Context context) {
        String packageName;
        if (preferences == null) {
            if (callback == null || !callback.inBackground) {
                return false;
            }
            return true;
        } else {
            packageName = getForegroundPackage(context);
            if (packageName == null || packageName.equals(context.getPackageName())) {
                return false;
            }
            return true;
        }
    }

    /**
     * Another package on top sets activeAppCheck and broadcasts APP_DEACTIVATED with SCREEN_ON
     * false. This app on top with the screen off sets screenOffCheck and broadcasts with SCREEN_ON
     * true. This app on top with the screen on clears both flags. Returns false only when
     * preferences or the foreground package is unknown.
     */
    public static boolean checkForeground(Context context) {
        if (preferences == null) {
            return false;
        }
        String packageName = getForegroundPackage(context);
        if (packageName == null) {
            return false;
        }

        if (packageName.compareTo(context.getPackageName()) != 0) {
            preferences.setActiveAppCheck(context, true);
            sendBroadcast(context, "com.nhn.android.common.APP_DEACTIVATED", false, false);
        } else {
            preferences.setActiveAppCheck(context, false);
            if (((PowerManager) context.getSystemService("power")).isScreenOn()) {
                preferences.setScreenOffCheck(context, false);
            } else {
                preferences.setScreenOffCheck(context, true);
                sendBroadcast(context, "com.nhn.android.common.APP_DEACTIVATED", true, false);
            }
        }
        return true;
    }

    /**
     * Uses at most one stored flag per call. activeAppCheck wins and gives APP_ACTIVATED with
     * SCREEN_ON false; otherwise screenOffCheck gives it with SCREEN_ON true. Each flag is cleared
     * after its broadcast, so a repeat call sends nothing.
     */
    public static boolean checkPreviousActivation(Context context) {
        if (preferences == null) {
            return false;
        }
        if (preferences.isActiveAppCheck()) {
            sendBroadcast(context, "com.nhn.android.common.APP_ACTIVATED", false, false);
            preferences.setActiveAppCheck(context, false);
        } else if (!preferences.isScreenOffCheck()) {
            return true;
        } else {
            sendBroadcast(context, "com.nhn.android.common.APP_ACTIVATED", true, false);
            preferences.setScreenOffCheck(context, false);
        }
        return true;
    }

    /**
     * Sent through LocalBroadcastManager, so only receivers registered within this process receive
     * it.
     */
    public static void sendBroadcast(Context context, String action, boolean isActiveAction, boolean isSelfAction) {
        Intent intent = new Intent();
        intent.setAction(action);
        intent.putExtra("SCREEN_ON", isActiveAction);
        intent.putExtra("USER_BROADCAST", isSelfAction);

        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Example: with startType 1, the terminated flag set and no other-app flag, APP_STARTED is
     * sent and true is returned. Clearing the flag makes a second call return false, so each start
     * is reported once.
     */
    public static boolean checkStartup(Context context, int startType, boolean isKillEvent) {
        if (preferences == null) {
            return false;
        }
        if (startType != 1 || !preferences.isTerminatedCheck()) {
            return false;
        }
        if (!preferences.isActiveAppCheck()) {
            sendBroadcast(context, "com.nhn.android.common.APP_STARTED", false, false);
        }
        preferences.setTerminatedCheck(context, false);
        return true;
    }
}
