/*
 * Wraps a PlaybackServiceController, whose operations return reactive sources, and turns them into
 * plain blocking calls for DefaultPlayer. The constructor subscribes to five controller streams
 * (state, item, error, speed and metadata) and relays each value to the one registered listener on
 * the Android main thread. Every command waits on the calling thread with blockingAwait,
 * blockingGet or blockingFirst. Apart from open, failures are caught and replaced by a default
 * value, and most are logged as warnings with their stack trace. release disposes the
 * subscriptions before releasing the controller.
 */
package com.naver.playback.service;

import android.util.Log;

import com.naver.audio.SoriPlayer;
import com.naver.playback.AudioEffectParams;
import com.naver.playback.LoopRange;
import com.naver.playback.MetadataSource;
import com.naver.playback.PlaybackSnapshot;
import com.naver.playback.PlaybackSource;
import com.naver.playback.TrackItem;
import com.naver.playback.exception.PlaybackException;
import com.naver.playback.logging.PlaybackLogger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * <p>
 * This adapter connects the "SoriPlayer" and the "PlaybackServiceController".
 * </p>
 */

class DefaultServiceAdapter {

    /**
     * Owned by this adapter and created with it; release tears it down.
     */
    private PlaybackServiceController controller = new PlaybackServiceController();
    /**
     * Collects the five event subscriptions so release can cancel them all in one call.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Read on each delivery rather than captured, so events that arrive before setEventListener is
     * called, or after release clears it, are dropped.
     */
    private SoriPlayer.EventListener listener;


    DefaultServiceAdapter() {
        // subscribeOn moves the subscription work onto the io scheduler and observeOn moves each
        // delivery onto the main thread, so listener callbacks from these five streams run on the
        // Android main thread.
        disposables.add(controller.getStateSnapshots().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PlaybackSnapshot>() {
                    @Override
                    public void accept(PlaybackSnapshot snapshot) throws Exception {
                        if (listener != null) {
                            listener.onPlaybackStateChanged(snapshot);
                        }
                    }
                })

        );

        disposables.add(controller.getItemSnapshots().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PlaybackSnapshot>() {
                    @Override
                    public void accept(PlaybackSnapshot snapshot) throws Exception {
                        if (listener != null) {
                            listener.onPlaybackItemChanged(snapshot);
                        }
                    }
                }));

        disposables.add(controller.getPlaybackErrors().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PlaybackException>() {
                    @Override
                    public void accept(PlaybackException error) throws Exception {
                        if (listener != null) {
                            listener.onError(error);
                        }
                    }
                }));

        disposables.add(controller.getSpeed().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Float>() {
                    @Override
                    public void accept(Float speed) throws Exception {
                        // Null speeds are skipped because the listener takes a primitive float,
                        // and unboxing null would throw.
                        if (listener != null && speed != null) {
                            listener.onPlaybackSpeedChanged(speed);
                        }
                    }
                }));

        disposables.add(controller.getMetadata().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HashMap<String, String>>() {
                    @Override
                    public void accept(HashMap<String, String> metadata) throws Exception {
                        // Null metadata maps are skipped rather than forwarded.
                        if (listener != null && metadata != null) {
                            listener.onMetadata(metadata);
                        }
                    }
                }));
    }

    void open(TrackItem track, boolean autoPlay) {
        // Unlike the other commands this has no try/catch, so an error from loading is rethrown by
        // blockingAwait to DefaultPlayer.open and its caller.
        controller.loadTrack(track, autoPlay).blockingAwait();
    }

    void play() {
        try {
            // Blocks the calling thread until the controller finishes; an error is logged with its
            // stack trace and swallowed, so the method returns normally either way.
            controller.play().blockingAwait();
        } catch (Exception e) {
            PlaybackLogger.w(Log.getStackTraceString(e));
        }
    }

    void pause() {
        try {
            controller.pause().blockingAwait();
        } catch (Exception e) {
            PlaybackLogger.w(Log.getStackTraceString(e));
        }
    }

    void togglePlay() {
        try {
            controller.togglePlay().blockingAwait();
        } catch (Exception e) {
            PlaybackLogger.w(Log.getStackTraceString(e));
        }
    }

    PlaybackSnapshot getPlaybackSnapshot() {
        try {
            return controller.getPlaybackSnapshot().blockingGet();
        } catch (Exception e) {
            PlaybackLogger.w(Log.getStackTraceString(e));
            // A failed query yields the shared empty snapshot instead of null.
            return PlaybackSnapshot.EMPTY_PLAYBACK_SNAPSHOT;
        }
    }

    public void setVolume(float ratio) {
        try {
            controller.setVolume(ratio).blockingAwait();
        } catch (Exception e) {
            PlaybackLogger.w(Log.getStackTraceString(e));
        }
    }

    public float getVolume() {
        try {
            return controller.getVolume().blockingGet();
        } catch (Exception e) {
            PlaybackLogger.w(Log.getStackTraceString(e));
            // On failure 0 is returned, which cannot be told apart from a real ratio of 0.
            return 0;
        }
    }

    public void setPan(float ratio) {
        try {
            controller.setPan(ratio).blockingAwait();
        } catch (Exception e) {
            PlaybackLogger.w(Log.getStackTraceString(e));
        }
    }

    public float getPan() {
        try {
            return controller.getPan().blockingGet();
        } catch (Exception e) {
            PlaybackLogger.w(Log.getStackTraceString(e));
            return 0;
        }
    }

    void setSpeed(float ratio) {
        try {
            controller.setSpeed(ratio).blockingAwait();
        } catch (Exception e) {
            PlaybackLogger.w(Log.getStackTraceString(e));
        }
    }

    float getSpeed() {
        try {
            // blockingFirst(1.0f) takes the first speed the stream emits, or 1.0 if it completes
            // without emitting; an error also gives 1.0.
            return controller.getSpeed().blockingFirst(1.0f);
        } catch (Exception e) {
            PlaybackLogger.w(Log.getStackTraceString(e));
            return 1.0f;
        }
    }

    long getPosition() {
        try {
            // blockingFirst without a default throws when the stream completes empty; that case
            // and any other error give 0, with no warning logged.
            return controller.getPosition().blockingFirst();
        } catch (Exception e) {
            // no elements
            return 0;
        }
    }

    long getDuration() {
        try {
            return controller.getDuration().blockingFirst();
        } catch (Exception e) {
            // no elements
            return 0;
        }
    }

    void seek(long position, boolean cancelPending) {
        try {
            controller.seek(position, cancelPending).blockingAwait();
        } catch (Exception e) {
            PlaybackLogger.w(Log.getStackTraceString(e));
        }

    }

    int getBufferingPercent() {
        try {
            // Takes the first percentage the stream emits; any error gives 0 after logging.
            return controller.getBufferingPercent().blockingFirst();
        } catch (Exception e) {
            PlaybackLogger.w(Log.getStackTraceString(e));
            return 0;
        }
    }

    PlaybackSource getPlaybackSource() {
        try {
            return controller.getPlaybackSource().blockingGet();
        } catch (Exception e) {
            PlaybackLogger.w(Log.getStackTraceString(e));
            return null;
        }
    }

    boolean setLoopRange(long min, long max) {
        try {
            // The result reflects only whether the controller completed: completion gives true,
            // and any error gives false after logging.
            controller.setLoopRange(min, max).blockingAwait();
            return true;
        } catch (Exception e) {
            PlaybackLogger.w(Log.getStackTraceString(e));
            return false;
        }
    }

    void clearLoopRange() {
        try {
            controller.clearLoopRange().blockingAwait();
        } catch (Exception e) {
            PlaybackLogger.w(Log.getStackTraceString(e));
        }
    }

    LoopRange getLoopRange() {
        try {
            return controller.getLoopRange().blockingGet();
        } catch (Exception e) {
            // Errors give null without a log entry.
            return null;
        }
    }

    void setEventListener(SoriPlayer.EventListener listener) {
        // Replaces any previous listener; passing null stops delivery of all five event types.
        this.listener = listener;
    }

    void updateMetadataSource(int mode, String id, MetadataSource source) {
        try {
            controller.updateMetadataSource(mode, id, source).blockingAwait();
        } catch (Exception e) {
            PlaybackLogger.w(Log.getStackTraceString(e));
        }

    }

    void stop(boolean needReset) {
        try {
            // needReset is passed straight to the controller; DefaultPlayer supplies its silent
            // flag here.
            controller.stop(needReset).blockingAwait();
        } catch (Exception e) {
            PlaybackLogger.w(Log.getStackTraceString(e));
        }
    }

    public void setEffectParams(AudioEffectParams params) {
        try {
            controller.setEffectParameters(params).blockingAwait();
        } catch (Exception e) {
            PlaybackLogger.w(Log.getStackTraceString(e));
        }

    }

    public AudioEffectParams getEffectParams() {
        try {
            return controller.getEffectParameters().blockingGet();
        } catch (Exception e) {
            PlaybackLogger.w(Log.getStackTraceString(e));
            return null;
        }
    }

    public void setCacheEnabled(boolean enabled) {
        try {
            controller.setCacheEnabled(enabled).blockingAwait();
        } catch (Exception e) {
            PlaybackLogger.w(Log.getStackTraceString(e));
        }
    }

    public boolean isCacheEnabled() {
        try {
            // A failed query reports caching as disabled.
            return controller.isCacheEnabled().blockingGet();
        } catch (Exception e) {
            PlaybackLogger.w(Log.getStackTraceString(e));
            return false;
        }
    }

    public void clearCache() {
        try {
            controller.clearCache().blockingAwait();
        } catch (Exception e) {
            PlaybackLogger.w(Log.getStackTraceString(e));
        }
    }

    public String dumpLogReportState() {
        try {
            return controller.dumpLogReportState().blockingGet();
        } catch (Exception e) {
            PlaybackLogger.w(Log.getStackTraceString(e));
            return null;
        }
    }

    void release() {
        // Disposing first cancels the event subscriptions before the controller is released, so
        // releasing the controller sends nothing through them to the listener.
        disposables.dispose();
        controller.release();
        listener = null;
    }
}
