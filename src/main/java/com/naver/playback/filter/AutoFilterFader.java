/*
 * Sweeps a LevelFilter's level along a BaseInterpolator curve. start() launches a background
 * thread that sets the level about every 100 ms from the time elapsed since start. The loop ends
 * when the duration runs out, or when finishNow() or cancel() sets its volatile flag. After an
 * initial onStarted, the listener then gets onCanceled if a cancel was requested, otherwise
 * onFinished.
 */
package com.naver.playback.filter;

import android.os.SystemClock;

import com.naver.playback.fader.BaseInterpolator;

public class AutoFilterFader {

    private final LevelFilter levelFilter;
    private final BaseInterpolator interpolator;

    private FaderListener listener;

    /**
     * finishNow() ends the sweep early but still reports onFinished. cancel() reports onCanceled,
     * and wins when both flags are set.
     */
    private volatile boolean finishRequested;
    private volatile boolean cancelRequested;

    public AutoFilterFader(LevelFilter levelFilter, BaseInterpolator interpolator) {
        this.levelFilter = levelFilter;
        this.interpolator = interpolator;
    }

    public void setListener(FaderListener listener) {
        this.listener = listener;
    }

    public void start() {
        Thread faderThread = new Thread() {

            @Override
            public void run() {
                if (listener != null) {
                    listener.onStarted(levelFilter);
                }
                long startedAtMs = System.currentTimeMillis();
                long autoFadeEndedAtMs = startedAtMs + interpolator.getDurationMs();
                long currentPosInTransition;
                // The level is taken from elapsed time, so a thread that wakes late jumps ahead on
                // the curve instead of slowing the sweep.
                while (autoFadeEndedAtMs >= System.currentTimeMillis() && !cancelRequested && !finishRequested) {
                    currentPosInTransition = System.currentTimeMillis() - startedAtMs;
                    updateLevel(currentPosInTransition);
                    SystemClock.sleep(100L);
                }
                if (listener != null) {
                    if (cancelRequested) {
                        listener.onCanceled(levelFilter);
                    }
                    else {
                        listener.onFinished(levelFilter);
                    }
                }
            }

        };
        faderThread.start();
    }

    private void updateLevel(long currentPosition) {
        float volume = interpolator.getInterpolation(currentPosition);
        levelFilter.setLevel(volume);
    }

    public void finishNow() {
        finishRequested = true;
    }

    public void cancel() {
        cancelRequested = true;
    }

    public interface FaderListener {

        void onStarted(LevelFilter levelFilter);
        void onFinished(LevelFilter levelFilter);
        void onCanceled(LevelFilter levelFilter);

    }
}
