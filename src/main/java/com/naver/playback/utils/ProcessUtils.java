/*
 * Looks up facts about the calling app's process through ActivityManager.
 */
package com.naver.playback.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.util.List;

public class ProcessUtils {
    
    public static String getProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // The running list has one entry per process, and the entry whose pid equals this
            // process's pid supplies the name; null is returned when there is no match or when the
            // service or the list is unavailable.
            if (process.pid == android.os.Process.myPid()) {
                return process.processName;
            }
        }
        return null;
    }

    public static boolean isBackgroundRestricted(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return false;
        }
        // ActivityManager.isBackgroundRestricted exists from API 28 (P); older versions and a
        // missing service report false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return activityManager.isBackgroundRestricted();
        }
        return false;
    }
}
