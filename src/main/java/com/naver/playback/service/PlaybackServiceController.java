/*
 * Client-side proxy that binds to the configured media service class and exposes its AIDL
 * interface as RxJava types; the constructor refuses to run in a process whose name contains
 * ":playback". When the connection callback stores the remote interface, it seeds the snapshot and
 * speed subjects and registers eventCallback. From then on the service pushes item, state, speed,
 * metadata and error changes into subjects that callers observe. Most commands call the remote
 * interface directly; when it is not bound they request a bind and return an error or a default
 * value. Loading and toggling instead send start intents, deferred until subscription. release
 * stops the service, unbinds and completes the snapshot and speed streams.
 */
package com.naver.playback.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;

import com.naver.audio.Sori;
import com.naver.playback.AudioEffectParams;
import com.naver.playback.IMediaPlaybackService;
import com.naver.playback.IPlaybackEventCallback;
import com.naver.playback.LoopRange;
import com.naver.playback.MetadataSource;
import com.naver.playback.PlaybackConfiguration;
import com.naver.playback.PlaybackSettings;
import com.naver.playback.PlaybackSnapshot;
import com.naver.playback.PlaybackSource;
import com.naver.playback.PlaybackState;
import com.naver.playback.TrackItem;
import com.naver.playback.exception.PlaybackException;
import com.naver.playback.logging.PlaybackLogger;
import com.naver.playback.utils.ProcessUtils;
import com.naver.playback.utils.ServiceUtils;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

class PlaybackServiceController {

    /**
     * App context taken from Sori at construction. release sets it to null, which makes any later
     * release call return at once.
     */
    private Context context;
    /**
     * Set true only at the end of onServiceConnected, and false on disconnect or release.
     * bindService uses it to skip rebinding, so calls made while a bind is still pending each
     * issue another bind request.
     */
    private boolean connected;
    /**
     * Remote interface, null until connected and again after disconnect or release. Methods copy
     * it to a local before the null check, so a disconnect between the check and the call cannot
     * make them call through null.
     */
    private IMediaPlaybackService service;
    /**
     * Both snapshot subjects start at the empty snapshot. This keeps getValue non-null for
     * dispatchState and gives new subscribers a value immediately.
     */
    private BehaviorSubject<PlaybackSnapshot> itemSnapshots = BehaviorSubject.createDefault(PlaybackSnapshot.EMPTY_PLAYBACK_SNAPSHOT);
    private BehaviorSubject<PlaybackSnapshot> stateSnapshots = BehaviorSubject.createDefault(PlaybackSnapshot.EMPTY_PLAYBACK_SNAPSHOT);
    /**
     * Errors are not replayed: a subscriber only sees failures reported after it subscribes.
     */
    private PublishSubject<PlaybackException> playbackErrors = PublishSubject.create();
    /**
     * Starts at 1.0 so speed observers get a value before the service connects.
     */
    private BehaviorSubject<Float> speeds = BehaviorSubject.createDefault(1.0f);
    /**
     * No initial value, so subscribers receive nothing until the service first pushes a source or
     * a metadata map.
     */
    private BehaviorSubject<MetadataSource> metadataSources = BehaviorSubject.create();
    private BehaviorSubject<HashMap<String, String>> metadata = BehaviorSubject.create();

    /**
     * Binding starts right away, so constructing the controller is enough to bring the service up.
     * A null process name passes the check.
     */
    PlaybackServiceController() {
        context = Sori.getContext();

        String name = ProcessUtils.getProcessName(context);
        if (name != null && name.contains(":playback")) {
            throw new IllegalStateException("PlaybackServiceController can't be init on playback service process!");
        }

        bindService();
    }

    /**
     * Returns quietly when already connected or when no configuration is set, so callers below use
     * it as a cheap retry. BIND_AUTO_CREATE creates the service if it is not running. The
     * connection result arrives later through serviceConnection.
     */
    private void bindService() {
        if (connected) {
            return;
        }

        PlaybackConfiguration config = PlaybackSettings.getConfiguration();
        if (config == null) return;
        Intent intent = new Intent(context, config.getMediaServiceClazz());
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Android delivers these callbacks on the main thread.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            PlaybackLogger.d("## PlaybackServiceController.onServiceConnected()");

            // Seeding and listener registration sit in separate try blocks, so a failure reading
            // the initial snapshot or speed still lets eventCallback be registered.
            service = IMediaPlaybackService.Stub.asInterface(iBinder);
            try {
                // The snapshot is fetched twice. The item stream takes it as is, while the state
                // stream passes it through the transition filter, where it may be dropped.
                itemSnapshots.onNext(service.getPlaybackSnapshot());
                dispatchState(service.getPlaybackSnapshot());
                speeds.onNext(service.getSpeed());
            } catch (Exception e) {
                PlaybackLogger.w(Log.getStackTraceString(e));
            }
            try {
                service.setResultListener(eventCallback);
            } catch (Exception e) {
                PlaybackLogger.w(Log.getStackTraceString(e));
            }
            // connected is set even if seeding or registration failed, so bindService does not try
            // again while this binding lasts.
            connected = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            PlaybackLogger.d("## PlaybackServiceController.onServiceDisconnected()");

            // The empty snapshot also goes through the transition filter, so state observers only
            // see it if moving from the current state to its state is allowed.
            dispatchState(PlaybackSnapshot.EMPTY_PLAYBACK_SNAPSHOT);
            connected = false;
            service = null;
        }
    };

    /**
     * Receives pushes from the service and forwards each into the matching subject. For a service
     * in another process these run on Binder threads, so subscribers are notified off the main
     * thread unless they observe elsewhere.
     */
    private IPlaybackEventCallback.Stub eventCallback = new IPlaybackEventCallback.Stub() {
        @Override
        public void onItemChanged(PlaybackSnapshot state) {
            itemSnapshots.onNext(state);
        }

        @Override
        public void onStateChanged(PlaybackSnapshot state) {
            dispatchState(state);
        }

        @Override
        public void onSpeedChanged(float speed) {
            speeds.onNext(speed);
        }

        @Override
        public void onMetadataSourceChanged(MetadataSource source) {
            metadataSources.onNext(source);
        }

        @Override
        public void onMetadata(Map data) {
            // The untyped AIDL map is cast to HashMap to fit the subject's element type.
            metadata.onNext((HashMap) data);
        }

        @Override
        public void onPlaybackError(PlaybackException error) {
            playbackErrors.onNext(error);
        }
    };

    // Only forwards snapshots whose state is a valid transition from the current one.
    private void dispatchState(PlaybackSnapshot state) {
        // The check is made against stateSnapshots' current value, so a rejected snapshot leaves
        // the previous one as the base for the next check.
        if (PlaybackState.Utils.isValidStateTransition(stateSnapshots.getValue().getPlayback().getState(), state.getPlayback().getState())) {
            stateSnapshots.onNext(state);
        }
    }

    /**
     * Delegates to sendLoadCommand, where autoPlay chooses between the "play" and "load" commands.
     */
    Completable loadTrack(TrackItem i, boolean autoPlay) {
        return sendLoadCommand(i, autoPlay);
    }

    /**
     * Does not need the binding: it starts a bind if none exists, then sends a start intent
     * carrying the command and the track. Because of defer, the configuration is read and the
     * intent sent only when the Completable is subscribed, once per subscription. An unsubscribed
     * result sends nothing.
     */
    private Completable sendLoadCommand(final TrackItem trackItem, final boolean autoPlay) {
        if (service == null) bindService();

        return Completable.defer(new Callable<CompletableSource>() {
            public CompletableSource call() {
                PlaybackConfiguration config = PlaybackSettings.getConfiguration();
                if (config == null) {
                    return Completable.error(new IllegalStateException("service has not been binding"));
                }
                Intent intent = new Intent(context, config.getMediaServiceClazz());
                intent.setAction("com.naver.playback.ACTION_SERVICE");
                if (autoPlay) {
                    intent.putExtra("com.naver.playback.command", "play");
                } else {
                    intent.putExtra("com.naver.playback.command", "load");
                }
                // The track travels as a Parcelable extra, so the cast fails at subscription if
                // the TrackItem is not Parcelable.
                intent.putExtra("com.naver.playback.track_item", (Parcelable) trackItem);
                ServiceUtils.startForegroundServiceSafety(context, intent);
                return Completable.complete();
            }
        });
    }

    /**
     * The remote call runs right here when pause() is called, and the returned Completable only
     * replays its outcome. When unbound, it requests a bind and fails at once instead of waiting.
     * play, the volume and pan setters and most setters below follow the same pattern.
     */
    Completable pause() {
        IMediaPlaybackService service = this.service;
        if (service == null) {
            bindService();
            return Completable.error(new IllegalStateException("service has not been binding"));
        }

        try {
            service.pause();
            return Completable.complete();
        } catch (Exception e) {
            return Completable.error(e);
        }
    }

    Completable play() {
        IMediaPlaybackService service = this.service;
        if (service == null) {
            bindService();
            return Completable.error(new IllegalStateException("service has not been binding"));
        }

        try {
            service.play();
            return Completable.complete();
        } catch (Exception e) {
            return Completable.error(e);
        }
    }

    /**
     * Sent as a "toggle_play" start intent rather than a Binder call. Like loading, it works
     * before the binding exists and runs only on subscription. A missing configuration errors with
     * a different message than the bind failures.
     */
    public Completable togglePlay() {
        if (service == null) bindService();

        return Completable.defer(new Callable<CompletableSource>() {
            public CompletableSource call() {
                PlaybackConfiguration config = PlaybackSettings.getConfiguration();
                if (config == null) {
                    return Completable.error(new IllegalStateException("configuration == null"));
                }
                Intent intent = new Intent(context, config.getMediaServiceClazz());
                intent.setAction("com.naver.playback.ACTION_SERVICE");
                intent.putExtra("com.naver.playback.command", "toggle_play");
                ServiceUtils.startForegroundServiceSafety(context, intent);
                return Completable.complete();
            }
        });
    }

    /**
     * Always fails with "Unsupported", though it still triggers a bind.
     */
    public Completable playNext() {
        bindService();
        return Completable.error(new IllegalArgumentException("Unsupported"));
    }

    /**
     * Hot stream: a new subscriber first receives the latest accepted snapshot, then only
     * snapshots that pass dispatchState.
     */
    Observable<PlaybackSnapshot> getStateSnapshots() {
        return stateSnapshots;
    }

    /**
     * Never errors. When unbound or when the remote call throws, it yields the empty snapshot, so
     * both cases reach callers as the same value.
     */
    Single<PlaybackSnapshot> getPlaybackSnapshot() {
        IMediaPlaybackService service = this.service;
        if (service == null) {
            bindService();
            return Single.just(PlaybackSnapshot.EMPTY_PLAYBACK_SNAPSHOT);
        }

        try {
            return Single.just(service.getPlaybackSnapshot());
        } catch (Exception e) {
            return Single.just(PlaybackSnapshot.EMPTY_PLAYBACK_SNAPSHOT);
        }
    }

    /**
     * Replays the last item snapshot; unlike the state stream, item snapshots are not filtered.
     */
    Observable<PlaybackSnapshot> getItemSnapshots() {
        return itemSnapshots;
    }

    Observable<PlaybackException> getPlaybackErrors() {
        return playbackErrors;
    }

    public Completable setVolume(float volume) {
        IMediaPlaybackService service = this.service;
        if (service == null) {
            bindService();
            return Completable.error(new IllegalStateException("service has not been binding"));
        }
        try {
            service.setVolume(volume);
            return Completable.complete();
        } catch (Exception e) {
            return Completable.error(e);
        }
    }

    public Single<Float> getVolume() {
        IMediaPlaybackService service = this.service;
        if (service == null) {
            bindService();
            return Single.error(new IllegalStateException("service has not been binding"));
        }
        try {
            return Single.just(service.getVolume());
        } catch (Exception e) {
            return Single.error(e);
        }
    }

    public Completable setPan(float pan) {
        IMediaPlaybackService service = this.service;
        if (service == null) {
            bindService();
            return Completable.error(new IllegalStateException("service has not been binding"));
        }
        try {
            service.setPan(pan);
            return Completable.complete();
        } catch (Exception e) {
            return Completable.error(e);
        }
    }

    public Single<Float> getPan() {
        // bindService is called first in every case. Since it returns early when connected, the
        // effect matches the other getters.
        bindService();
        IMediaPlaybackService service = this.service;
        if (service == null) return Single.error(new IllegalStateException("service has not been binding"));
        try {
            return Single.just(service.getPan());
        } catch (Exception e) {
            return Single.error(e);
        }
    }

    Completable setSpeed(float speed) {
        IMediaPlaybackService service = this.service;
        if (service == null) {
            bindService();
            return Completable.error(new IllegalStateException("service has not been binding"));
        }
        try {
            service.setSpeed(speed);
            return Completable.complete();
        } catch (Exception e) {
            return Completable.error(e);
        }
    }

    /**
     * Refreshes the cached speed before returning the shared subject, emitting only when the value
     * differs. For example, a cached 1.0 and a remote 1.5 emit 1.5 once, and a second call emits
     * nothing. Unbound or failing calls return the subject unchanged; only RemoteException is
     * caught.
     */
    Observable<Float> getSpeed() {
        IMediaPlaybackService service = this.service;
        if (service == null) {
            bindService();
            return speeds;
        }
        try {
            float speed = service.getSpeed();
            if (speed != speeds.getValue()) {
                speeds.onNext(speed);
            }
            return speeds;
        } catch (RemoteException e) {
            PlaybackLogger.w(Log.getStackTraceString(e));
            return speeds;
        }
    }

    Observable<HashMap<String, String>> getMetadata() {
        return metadata;
    }

    /**
     * Emits one reading taken when this method runs, not a running stream. 0 stands for both
     * unbound and failed calls; getDuration and getBufferingPercent behave the same way.
     */
    Observable<Long> getPosition() {
        IMediaPlaybackService service = this.service;
        if (service == null) {
            bindService();
            return Observable.just(0L);
        }
        try {
            return Observable.just(service.getPosition());
        } catch (RemoteException e) {
            PlaybackLogger.w(Log.getStackTraceString(e));
            return Observable.just(0L);
        }
    }

    Observable<Long> getDuration() {
        IMediaPlaybackService service = this.service;
        if (service == null) {
            bindService();
            return Observable.just(0L);
        }
        try {
            return Observable.just(service.getDuration());
        } catch (RemoteException e) {
            PlaybackLogger.w(Log.getStackTraceString(e));
            return Observable.just(0L);
        }
    }

    /**
     * Any failure from the remote seek is reported as a bare IllegalArgumentException, so the
     * caught exception's type and message are not carried along.
     */
    Completable seek(long position, boolean fastSeek) {
        IMediaPlaybackService service = this.service;
        if (service == null) {
            bindService();
            return Completable.error(new IllegalStateException("service has not been binding"));
        }

        try {
            service.seek(position, fastSeek);
            return Completable.complete();
        } catch (Exception e) {
            return Completable.error(new IllegalArgumentException());
        }
    }

    Observable<Integer> getBufferingPercent() {
        IMediaPlaybackService service = this.service;
        if (service == null) {
            bindService();
            return Observable.just(0);
        }

        try {
            return Observable.just(service.getBufferingPercent());
        } catch (RemoteException e) {
            PlaybackLogger.w(Log.getStackTraceString(e));
            return Observable.just(0);
        }
    }

    /**
     * Three outcomes are possible. Unbound yields a placeholder from createEmptyPlaybackSource as
     * a success, a null from the service completes empty, and an exception errors.
     */
    Maybe<PlaybackSource> getPlaybackSource() {
        IMediaPlaybackService service = this.service;
        if (service == null) {
            bindService();
            return Maybe.just(PlaybackSource.createEmptyPlaybackSource());
        }

        try {
            final PlaybackSource retVal = service.getPlaybackSource();
            return (retVal != null ? Maybe.just(retVal) : Maybe.<PlaybackSource>empty());
        } catch (Exception e) {
            return Maybe.error(e);
        }
    }

    /**
     * The service reports rejection through its boolean result, which becomes an
     * IllegalStateException without a message. A thrown exception is passed on unchanged.
     */
    Completable setLoopRange(long startPosition, long endPosition) {
        IMediaPlaybackService service = this.service;
        if (service == null) {
            bindService();
            return Completable.error(new IllegalStateException("service has not been binding"));
        }

        try {
            boolean success = service.setLoopRange(startPosition, endPosition);
            if (success) {
                return Completable.complete();
            } else {
                return Completable.error(new IllegalStateException());
            }
        } catch (Exception e) {
            return Completable.error(e);
        }
    }

    Completable clearLoopRange() {
        IMediaPlaybackService service = this.service;
        if (service == null) {
            bindService();
            return Completable.error(new IllegalStateException("service has not been binding"));
        }
        try {
            service.clearLoopRange();
            return Completable.complete();
        } catch (Exception e) {
            return Completable.error(e);
        }
    }

    /**
     * Unlike getPlaybackSource, an unbound controller errors here. A null range from a bound
     * service completes empty.
     */
    Maybe<LoopRange> getLoopRange() {
        IMediaPlaybackService service = this.service;
        if (service == null) {
            bindService();
            return Maybe.error(new IllegalStateException("service has not been binding"));
        }
        try {
            LoopRange range = service.getLoopRange();
            return (range != null ? Maybe.just(range) : Maybe.<LoopRange>empty());
        } catch (Exception e) {
            return Maybe.error(e);
        }
    }

    Completable updateMetadataSource(int type, String path, MetadataSource metadataSource) {
        IMediaPlaybackService service = this.service;
        if (service == null) {
            bindService();
            return Completable.error(new IllegalStateException("service has not been binding"));
        }

        try {
            service.updateMetadataSource(type, path, metadataSource);
            return Completable.complete();
        } catch (Exception e) {
            return Completable.error(e);
        }
    }

    Completable stop(boolean reset) {
        IMediaPlaybackService service = this.service;
        if (service == null) {
            bindService();
            return Completable.error(new IllegalStateException("service has not been binding"));
        }

        try {
            service.stop(reset);
            return Completable.complete();
        } catch (Exception e) {
            return Completable.error(e);
        }
    }

    public Completable setEffectParameters(AudioEffectParams params) {
        IMediaPlaybackService service = this.service;
        if (service == null) {
            bindService();
            return Completable.error(new IllegalStateException("service has not been binding"));
        }
        try {
            service.setEffectParams(params);
            return Completable.complete();
        } catch (Exception e) {
            return Completable.error(e);
        }
    }

    public Maybe<AudioEffectParams> getEffectParameters() {
        IMediaPlaybackService service = this.service;
        if (service == null) {
            bindService();
            return Maybe.error(new IllegalStateException("service has not been binding"));
        }
        try {
            AudioEffectParams params = service.getEffectParams();
            return (params != null ? Maybe.just(params) : Maybe.<AudioEffectParams>empty());
        } catch (Exception e) {
            return Maybe.error(e);
        }
    }

    public Completable setCacheEnabled(boolean enabled) {
        IMediaPlaybackService service = this.service;
        if (service == null) {
            bindService();
            return Completable.error(new IllegalStateException("service has not been binding"));
        }
        try {
            service.setCacheEnabled(enabled);
            return Completable.complete();
        } catch (Exception e) {
            return Completable.error(e);
        }
    }

    /**
     * Reports false both when caching is off and when the service is unbound or the call fails.
     */
    public Single<Boolean> isCacheEnabled() {
        IMediaPlaybackService service = this.service;
        if (service == null) {
            bindService();
            return Single.just(false);
        }
        try {
            return Single.just(service.isCacheEnabled());
        } catch (Exception e) {
            return Single.just(false);
        }
    }

    public Completable clearCache() {
        IMediaPlaybackService service = this.service;
        if (service == null) {
            bindService();
            return Completable.error(new IllegalStateException("service has not been binding"));
        }
        try {
            service.clearCache();
            return Completable.complete();
        } catch (Exception e) {
            return Completable.error(e);
        }
    }

    Single<String> dumpLogReportState() {
        IMediaPlaybackService service = this.service;
        if (service == null) {
            bindService();
            return Single.error(new IllegalStateException("service has not been binding"));
        }
        try {
            return Single.just(service.dumpLogReportState());
        } catch (Exception e) {
            return Single.error(e);
        }
    }

    /**
     * A second call returns at the context check, because context is nulled at the end. The
     * service is told to stop with reset before unbinding, and failures of either step are
     * ignored. unbindService does not trigger onServiceDisconnected, so the fields are cleared
     * here directly.
     */
    void release() {
        if (context == null) return;

        try {
            IMediaPlaybackService service = this.service;
            if (service != null) service.stop(true);
        } catch (Exception ignored) {
        }
        try {
            context.unbindService(serviceConnection);
        } catch (Exception ignored) {
        }
        // Completing these ends every subscription to the snapshot and speed streams; they cannot
        // emit again after this.
        itemSnapshots.onComplete();
        stateSnapshots.onComplete();
        speeds.onComplete();
        connected = false;
        service = null;
        context = null;
    }
}
