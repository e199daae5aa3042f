/*
 * Holds at most one partial wake lock, which keeps the CPU running while the screen may be off.
 * acquire and release synchronize on the same instance.
 */
package com.naver.playback.service;

import android.content.Context;
import android.os.PowerManager;

import com.naver.playback.logging.PlaybackLogger;

class WakeLockHelper {

    private static final String TAG = WakeLockHelper.class.getSimpleName();

    private PowerManager.WakeLock wakeLock;

    /**
     * Does nothing while a lock exists; the lock has no timeout and stays held until release.
     */
    synchronized void acquire(Context context) {
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (pm != null) {
                wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG);
                // Not reference counted, so one release frees it however many acquires came
                // before.
                wakeLock.setReferenceCounted(false);
            }

            if (!wakeLock.isHeld()) {
                PlaybackLogger.d("startWakeLock : mWakeLock.acquire");
                wakeLock.acquire();
            }
        }
    }

    synchronized void release() {
        if (wakeLock != null && wakeLock.isHeld()) {
            PlaybackLogger.d("stopWakeLock : mWakeLock.release");
            wakeLock.release();
            // Clearing the field lets the next acquire create a fresh lock.
            wakeLock = null;
        }
    }
}
