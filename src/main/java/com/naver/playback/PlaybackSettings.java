/*
 * Holds the process-wide playback configuration in static fields and lets other threads block
 * until init has run. Under one lock, init sets up the multi-process shared preferences, stores
 * the configuration and initializes its audio effect preferences. It then marks the settings
 * initialized and wakes every thread parked in waitForConfigurationInitialized on the same
 * condition.
 */
package com.naver.playback;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;

import com.naver.playback.logging.PlaybackLogger;
import com.naver.playback.preferences.MultiProcessSharedPreferences;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Playback library settings
 */

public class PlaybackSettings {

    public static final String MODULE_NAME = "NaverPlaybackLib";

    private static PlaybackConfiguration configuration;
    private static boolean initialized;

    private static ReentrantLock configurationLock = new ReentrantLock();
    private static Condition configurationReady = configurationLock.newCondition();

    public static void init(Context context, @Nullable PlaybackConfiguration configuration) {
        configurationLock.lock();
        try {
            MultiProcessSharedPreferences.INSTANCE.init(context);
            // A null configuration still marks the settings initialized and wakes waiters, while
            // keeping whatever configuration was stored before, which is null if none was.
            if (configuration != null) {
                PlaybackSettings.configuration = configuration;

                AudioEffectPreferences audioEffectPreferences = configuration.getAudioEffectPreferences();
                if (audioEffectPreferences != null) {
                    audioEffectPreferences.init(context);
                }
            }

            initialized = true;
            configurationReady.signalAll();
        } finally {
            configurationLock.unlock();
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static PlaybackConfiguration getConfiguration() {
        return configuration;
    }

    /**
     * The outer check avoids locking once init has run, and the inner loop re-checks under the
     * lock to cope with spurious wakeups. An interrupt is logged and ends the wait even though the
     * flag may still be false.
     */
    public static void waitForConfigurationInitialized() {
        if (!initialized) {
            configurationLock.lock();
            try {
                while (!initialized) {
                    configurationReady.await();
                }
            } catch (Exception e) {
                PlaybackLogger.e(Log.getStackTraceString(e));
            } finally {
                configurationLock.unlock();
            }
        }
    }
}
