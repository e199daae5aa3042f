/*
 * Checks whether the calling app's process is in the foreground. isAppOnTop takes the first
 * running process marked IMPORTANCE_FOREGROUND from the ActivityManager and compares its process
 * name with the context's package name.
 */
package com.nhncorp.nstatlog.util;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import java.util.List;

public class ActivityUtils {

    private static ActivityManager getActivityManager(Context context) {
        return (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
    }

    public static String getForegroundProcessName(Context context) {
        return findForegroundProcessName(context);
    }

    public static String findForegroundProcessName(Context context) {
        ActivityManager am = getActivityManager(context);

        // A null manager, a null or empty process list, or no foreground process all lead to a
        // null result.
        if (am == null) return null;

        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null && processes.size() != 0) {
            // Returns the first foreground entry in list order and ignores any later foreground
            // processes.
            for (ActivityManager.RunningAppProcessInfo processInformation : processes) {
                if (processInformation.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return processInformation.processName;
                }
            }
        }
        return null;
    }

    public static boolean isAppOnTop(Context context) {
        String topProcessName = getForegroundProcessName(context);

        // No foreground process found means the app is reported as not on top.
        if (topProcessName == null) {
            return false;
        }

        String contextPackageName = context.getPackageName();

        if(contextPackageName == null) {
            return false;
        }

        if (Log.isLoggable("activityUtils", Log.DEBUG)) {
            Log.d("activityUtils", String.format("top activity package name : %s, context package name : %s", topProcessName, contextPackageName));
        }

        // Requires exact equality, so a process named com.example:remote does not match package
        // com.example.
        return contextPackageName.equals(topProcessName);
    }

}
