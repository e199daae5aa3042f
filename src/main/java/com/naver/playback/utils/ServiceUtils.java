/*
 * Starts services while catching the RuntimeException a start can throw, then logs it and reports
 * it through PlaybackLogger; also checks whether a service class is running.
 * startForegroundServiceSafety takes the foreground path only when the configuration and
 * background restriction allow it. Otherwise it falls back to a plain startService.
 */
package com.naver.playback.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.naver.playback.PlaybackConfiguration;
import com.naver.playback.PlaybackSettings;
import com.naver.playback.logging.DefaultPlaybackError;
import com.naver.playback.logging.DefaultPlaybackWarning;
import com.naver.playback.logging.PlaybackLogger;

import java.util.List;

public class ServiceUtils {

    public static void startServiceSafety(Context context, Intent intent) {
        try {
            context.startService(intent);
        } catch (RuntimeException e) {
            final String message = Log.getStackTraceString(e);
            PlaybackLogger.e(message);
            PlaybackLogger.reportError(new DefaultPlaybackError("FOREGROUND_SERVICE_ERROR", message));
        }
    }


    public static void startForegroundServiceSafety(Context context, Intent intent) {
        try {

            final PlaybackConfiguration configuration = PlaybackSettings.getConfiguration();
            // The foreground start needs both conditions: either no configuration or one without
            // preventServiceExecutionOnBg, and an app that is not background restricted; if either
            // fails, control skips to the plain startService below.
            if ((configuration == null || !configuration.isPreventServiceExecutionOnBg())
                && !ProcessUtils.isBackgroundRestricted(context)) {
                final String command = intent.getStringExtra("com.naver.playback.command");
                // Each foreground start is reported as a FOREGROUND_SERVICE_TRACE warning carrying
                // the command extra and the first three stack frames, which begin with this method
                // followed by its caller.
                PlaybackLogger.reportWarning(
                    new DefaultPlaybackWarning(
                        "FOREGROUND_SERVICE_TRACE",
                        "startForegroundServiceSafety() : ["
                            + command
                            + "] "
                            + "\n"
                            + buildStackTraceHead(
                            new Throwable(), 3
                        )
                    )
                );
                ContextCompat.startForegroundService(context, intent);
                return;
            }

        } catch (RuntimeException e) {
            final String message = Log.getStackTraceString(e);
            PlaybackLogger.e(message);
            PlaybackLogger.reportError(new DefaultPlaybackError("FOREGROUND_SERVICE_ERROR", message));

            // After a failed foreground attempt the method returns, so no plain startService is
            // tried.
            return;
        }
        // In this fallback path a start failure is swallowed without logging or reporting.
        try {
            context.startService(intent);
        } catch (RuntimeException ignored) {

        }
    }

    /**
     * Joins at most maxLineSize frames, each followed by a newline; a shorter trace gives all its
     * frames, and an exception gives null, which string concatenation prints as "null".
     */
    private static String buildStackTraceHead(Throwable throwable, int maxLineSize)  {
        try {

            StackTraceElement[] elements = throwable.getStackTrace();
            StringBuilder builder = new StringBuilder();
            int size = 0;
            for (StackTraceElement element : elements) {
                if (size >= maxLineSize) {
                    break;
                }
                builder.append(element).append('\n');
                size++;
            }
            return builder.toString();
        } catch(Exception e){
            return null;
        }
    }

    @SuppressWarnings({"ConstantConditions"})
    public static boolean checkServiceRunning(Context context, Class<?> clazz) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // Integer.MAX_VALUE asks for every running service the system returns; each entry is
        // matched by comparing the fully qualified class name with the service component's class
        // name.
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo serviceInfo : services) {
            if (clazz.getName()
                .equals(serviceInfo.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
