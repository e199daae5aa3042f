/*
 * Moves a Turntable's volume along a BaseInterpolator curve. start() launches a new background
 * thread that writes a volume about every 100 ms, based on the time elapsed since the thread
 * began. The listener gets onStarted first, then either onCanceled or onFinished once the loop
 * ends. cancel() and release() stop the loop through a volatile flag that the thread reads.
 * isFinished() reports whether that closing step has been reached.
 */
package com.naver.playback.fader;

import android.os.SystemClock;

public class AutoVolumeFader {

    private final Turntable turntable;
    private final BaseInterpolator interpolator;

    /**
     * Set from the caller's thread and checked by the fader thread on every pass, so it is
     * volatile.
     */
    private volatile boolean cancelRequested;
    private FaderListener listener;
    private boolean finished;

    public AutoVolumeFader(Turntable turntable, BaseInterpolator interpolator) {
        this.turntable = turntable;
        this.interpolator = interpolator;
        finished = false;
    }

    public void setListener(FaderListener listener) {
        this.listener = listener;
    }

    public void start() {
        Thread faderThread = new Thread() {

            @Override
            public void run() {
                finished = false;
                if (listener != null) {
                    listener.onStarted(turntable);
                }
                long startedAtMs = System.currentTimeMillis();
                long autoFadeEndedAtMs = startedAtMs + interpolator.getDurationMs();
                long currentPosInTransition;
                // Elapsed time, not a step count, drives the volume, so a late wake-up skips ahead
                // instead of stretching the fade.
                while (autoFadeEndedAtMs >= System.currentTimeMillis() && !cancelRequested) {
                    currentPosInTransition = System.currentTimeMillis() - startedAtMs;
                    updateVolume(currentPosInTransition);
                    SystemClock.sleep(100L);
                }
                finished = true;
                // Read once into a local so that a release() clearing the listener after this
                // point cannot make the null check and the calls see different values.
                FaderListener currentListener = listener;
                if (currentListener != null) {
                    if (cancelRequested) {
                        currentListener.onCanceled(turntable);
                    }
                    else {
                        currentListener.onFinished(turntable);
                    }
                }
            }

        };
        faderThread.start();
    }

    private void updateVolume(long currentPosition) {
        float volume = interpolator.getInterpolation(currentPosition);
        turntable.setVolume(volume);
    }

    public boolean isFinished() {
        return finished;
    }

    public void cancel() {
        cancelRequested = true;
    }

    public void release() {
        listener = null;
        cancelRequested = true;
    }

    public interface FaderListener {

        void onStarted(Turntable turntable);
        void onFinished(Turntable turntable);
        void onCanceled(Turntable turntable);

    }
}
