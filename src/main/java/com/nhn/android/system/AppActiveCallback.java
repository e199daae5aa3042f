/*
 * Tracks activity lifecycle callbacks to tell when the application moves between foreground and
 * background. createdCount counts live activities and startedCount counts started ones. Start and
 * stop post checkRunnable to the handler, so the decision runs after the current callback returns.
 * The package-private fields are read and written by AppActiveCheckTask, which makes those
 * transitions. Creating the first activity while not in background broadcasts APP_STARTED, and
 * each resume is passed on to the listeners.
 */
package com.nhn.android.system;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import java.util.List;

@SuppressLint("NewApi")
public class AppActiveCallback implements Application.ActivityLifecycleCallbacks {

    Handler handler;
    Context context;

    int createdCount;
    int startedCount;
    public boolean inBackground;
    public boolean wasScreenOn;
    boolean resumePending;

    public interface ActivityLifeCycleListener {
        void onResumed(Activity activity);
    }

    List listeners;

    void log(String message, int level) {

    }

    Runnable checkRunnable;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Only the first activity (count 0) announces a start, and not while a background state is
        // still recorded.
        if (createdCount == 0 && !inBackground) {
            AppActiveChecker.sendBroadcast(this.context, "com.nhn.android.common.APP_STARTED", false, false);
        }

        createdCount++;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        createdCount--;
        // The check is posted so it sees the count after any queued start and stop checks. Once
        // the last activity is gone, clearing inBackground lets the next creation broadcast
        // APP_STARTED again.
        handler.post(new Runnable() {
            @Override
            public void run() {
                log("Destroyed count=" + createdCount, 0);
                if (createdCount == 0) {
                    if (inBackground) {
                        inBackground = false;
                    }
                }
            }
        });
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (listeners != null) {
            // Elements are cast to ActivityLifeCycleListener, so the list must hold only that
            // type; null entries are skipped.
            for (Object listener : listeners) {
                if (listener != null) {
                    ((ActivityLifeCycleListener) listener).onResumed(activity);
                }
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        handler.post(checkRunnable);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        handler.post(checkRunnable);
    }
}
