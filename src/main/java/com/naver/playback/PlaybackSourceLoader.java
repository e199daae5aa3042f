/*
 * Base class for fetching a PlaybackSource; subclasses supply loadPlaybackSource. prepare runs the
 * load on the caller's thread. prepareAsync runs it on one worker thread shared by every loader
 * instance and reports to a listener unless cancel was called in the meantime. Both prepareAsync
 * and cancel drop queued loads that have not started, whichever loader queued them.
 */
package com.naver.playback;

import android.util.Log;

import androidx.annotation.CheckResult;

import com.naver.playback.exception.PlaybackException;
import com.naver.playback.exception.PlaybackSourceLoadingException;
import com.naver.playback.logging.DefaultPlaybackError;
import com.naver.playback.logging.PlaybackLogger;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Loads a {@link PlaybackSource}, either directly or on a single shared background thread.
 */

public abstract class PlaybackSourceLoader {

    /**
     * Static, so all loaders queue on one worker thread and load one at a time.
     */
    private static ThreadPoolExecutor executor = (ThreadPoolExecutor) Executors.newFixedThreadPool(1);

    /**
     * Written on the caller's thread and read on the worker thread, hence volatile; it is kept per
     * instance, while the queue is shared.
     */
    private volatile boolean canceled;

    /**
     * {@link PlaybackSource} 정보를 조회한다.
     */
    public PlaybackSource prepare() throws PlaybackException {
        return loadPlaybackSource();
    }

    /**
     * {@link PlaybackSource}를 비동기로 조회한다.
     *
     * @param listener 결과를 반환받기 위한 콜백
     */
    public void prepareAsync(final OnTrackLoadListener listener) {
        // Reset before queuing, so calling prepareAsync again also lets a canceled load that is
        // still running deliver its result.
        canceled = false;
        executor.getQueue().clear();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    PlaybackSource playbackSource = loadPlaybackSource();
                    if (canceled) {
                        PlaybackLogger.d("prepareAsync() canceled..");
                        return;
                    }
                    listener.onLoadComplete(playbackSource);

                } catch (PlaybackException e) {
                    if (canceled) {
                        PlaybackLogger.d("prepareAsync() canceled..");
                        return;
                    }
                    String errorInfo = Log.getStackTraceString(e);
                    PlaybackLogger.w(errorInfo);
                    // A PlaybackException decides for itself whether it is reported; other
                    // exceptions are always reported and reach the listener wrapped with only
                    // their message.
                    if (e.shouldReportError()) {
                        PlaybackLogger.reportError(new DefaultPlaybackError("LOADING_PLAYBACK_SOURCE_ERROR", errorInfo));
                    }
                    listener.onLoadError(e);
                } catch (Exception e) {
                    if (canceled) {
                        PlaybackLogger.d("prepareAsync() canceled..");
                        return;
                    }
                    String errorInfo = Log.getStackTraceString(e);
                    PlaybackLogger.w(errorInfo);
                    PlaybackLogger.reportError(new DefaultPlaybackError("LOADING_PLAYBACK_SOURCE_ERROR", errorInfo));
                    listener.onLoadError(new PlaybackSourceLoadingException(e.getMessage()));
                }
            }
        });
    }

    /**
     * Canceling playback url loading.
     */
    public void cancel() {
        // A load that is already running is not interrupted; its result or error is dropped when
        // it finishes.
        canceled = true;
        executor.getQueue().clear();
    }

    @CheckResult
    protected abstract PlaybackSource loadPlaybackSource() throws PlaybackException;

    public abstract boolean isOnlyAvailableOnline();

    public interface OnTrackLoadListener {
        void onLoadComplete(PlaybackSource playbackSource);

        void onLoadError(PlaybackException playbackError);
    }
}
