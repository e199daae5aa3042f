/*
 * Plays one audio track at a time. open() cancels the previous load and builds a new Playback,
 * then the track's source loader fetches a PlaybackSource, after which loadSource() creates an
 * AudioPlayer from the factory and loads it. Player events arrive through a PlayerCallbackHandler
 * on a dedicated HandlerThread, and most listener notifications are posted to a Handler on that
 * same thread. mPlayback is swapped for a new Playback on each change, and callbacks compare a
 * captured playback id or player instance with the current one to drop results from an outdated
 * track. Ducking, loop ranges, speed, effects and cache settings are layered on the current player
 * and persisted through preference objects.
 */
package com.naver.playback.service;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import com.naver.playback.AudioEffectParams;
import com.naver.playback.AudioEffectPreferences;
import com.naver.playback.LoopRange;
import com.naver.playback.MetadataSource;
import com.naver.playback.Playback;
import com.naver.playback.PlaybackConfiguration;
import com.naver.playback.PlaybackSettings;
import com.naver.playback.PlaybackSnapshot;
import com.naver.playback.PlaybackSource;
import com.naver.playback.PlaybackSourceLoader;
import com.naver.playback.PlaybackState;
import com.naver.playback.TimelineOptions;
import com.naver.playback.TrackItem;
import com.naver.playback.cache.CacheConfig;
import com.naver.playback.exception.NetworkDisconnectedException;
import com.naver.playback.exception.PlaybackException;
import com.naver.playback.logging.DefaultPlaybackError;
import com.naver.playback.logging.PlaybackLogger;
import com.naver.playback.player.AudioPlayer;
import com.naver.playback.player.AudioPlayerFactory;
import com.naver.playback.player.AudioPlayerState;
import com.naver.playback.player.PlayerCallbackHandler;
import com.naver.playback.utils.DefaultLoopCallback;
import com.naver.playback.utils.FileUtils;
import com.naver.playback.utils.HandlerThreadCompat;
import com.naver.playback.utils.LoopTaskHelper;
import com.naver.playback.utils.NetworkUtil;

import java.io.File;
import java.util.HashMap;

/** package class */
class MediaController {

    /**
     * Held only by open() and loadSource(), so those two cannot interleave; the other public
     * methods read and write fields without it.
     */
    private final Object mLock = new Object();
    private Context mContext;
    private AudioPlayerFactory mAudioPlayerFactory;
    private AudioEffectPreferences mEffectPreferences;

    /**
     * Shared by mCallbackHandler and mHandler, so player callbacks and the listener notifications
     * posted through mHandler run on this one thread, one at a time.
     */
    private HandlerThread mCallbackThread;
    private PlayerCallbackHandler mCallbackHandler;
    private Handler mHandler;
    private PlaybackPreferences mPlaybackPreferences;
    private LoopTaskHelper mLoopTaskHelper;

    /**
     * Current player; it is set to null before an old instance is stopped or released, so that
     * instance's late callbacks fail the identity check.
     */
    private AudioPlayer mAudioPlayer;
    /**
     * Loader of the most recent open(); cancelled when another track is opened, on stop() and on
     * release().
     */
    private PlaybackSourceLoader mSourceLoader;
    /**
     * Effect parameters handed to each new player; reloaded from mEffectPreferences whenever those
     * preferences change.
     */
    private AudioEffectParams mEffectParams;
    /**
     * Each change builds a new Playback that keeps the id and timestamp; isStale() compares
     * captured ids against this one.
     */
    private Playback mPlayback;
    private PlaybackConfiguration mConfiguration;

    private PlaybackEventListener mEventListener;
    /**
     * Used both to restart playback on completion and by the background loop check; null when
     * looping is off.
     */
    private LoopRange mLoopRange;

    /**
     * Level last requested through setVolume(), kept uncapped so it can be restored when ducking
     * ends.
     */
    private float mVolume;
    /**
     * While true, normalizeVolume() caps the level at 0.3; reset for every new player.
     */
    private boolean mAudioDucked;
    /**
     * True when open() is called without autoPlay, or when pause() arrives while the source is
     * still being prepared; loadSource() pauses the new player right after load() when it is set.
     */
    private boolean mPendingPause;

    /**
     * Seek position and loop bounds applied when the next player reports prepared; the seek
     * position is cleared after use, the loop bounds are not.
     */
    private TimelineOptions mTimelineOptions;

    /**
     * Starts the callback thread, so release() is needed to quit it; throws IllegalStateException
     * if PlaybackSettings has no configuration.
     */
    MediaController(Context context, AudioPlayerFactory factory,
            AudioEffectPreferences effectPreferences) {
        mContext = context;
        mAudioPlayerFactory = factory;
        mEffectPreferences = effectPreferences;

        mCallbackThread = new HandlerThread("media_controller_callback_handler_thread");
        mCallbackThread.start();
        mCallbackHandler = new PlayerCallbackHandler(mCallbackThread.getLooper());
        mHandler = new Handler(mCallbackThread.getLooper());
        mPlaybackPreferences = new PlaybackPreferences(mContext);

        mLoopTaskHelper = new LoopTaskHelper();

        mVolume = 1.0F;
        mPendingPause = false;

        mConfiguration = PlaybackSettings.getConfiguration();
        if (mConfiguration == null) {
            throw new IllegalStateException("configuration == null");
        }

        // update cache storage preferences
        boolean useExternal = mConfiguration.getCacheConfig() != null && mConfiguration
                .getCacheConfig().isExternalStorageEnabled();
        // Stored as false when the configuration has no cache config at all.
        mPlaybackPreferences.isExternalCacheStorageEnabled(useExternal);

        // Without effect preferences, mEffectParams stays null until setEffectParams() is called.
        if (effectPreferences != null) {
            effectPreferences
                    .setOnPreferenceChangeListener(new AudioEffectPreferences.OnPreferenceChangeListener() {
                        @Override
                        public void onChanged(AudioEffectPreferences preferences, String key) {
                            // restore effect parameters immediately
                            mEffectParams = mEffectPreferences.loadPreferences();
                        }
                    });

            mEffectParams = effectPreferences.loadPreferences();
        }
    }

    /**
     * PREPARING maps to LOADING_SOURCE because by then the source has already been fetched; any
     * state not listed yields IDLE.
     */
    private static PlaybackState toPlaybackState(AudioPlayerState playerState) {
        switch (playerState) {
            case PREPARING:
                return PlaybackState.LOADING_SOURCE;
            case PLAYING:
                return PlaybackState.PLAYING;
            case PAUSED:
                return PlaybackState.PAUSED;
            case STOPPED:
                return PlaybackState.STOPPED;
            case COMPLETED:
                return PlaybackState.COMPLETED;
            case ERROR:
                return PlaybackState.ERROR;
        }
        return PlaybackState.IDLE;
    }

    public void setEventListener(PlaybackEventListener listener) {
        mEventListener = listener;
    }

    public void open(final TrackItem item, boolean autoPlay) {
        synchronized (mLock) {
            PlaybackLogger.i("## MediaController.open() : " + item);

            // A playback that is loading or ready is marked SKIPPED before being replaced; the
            // change still has to pass PlaybackState.Utils.isValidStateTransition.
            if (isLoading() || isReadyToPlay()) {
                applyPlaybackState(PlaybackState.SKIPPED);
            }

            // preempt player instance
            final AudioPlayer preparingAudioPlayer = mAudioPlayer;
            // Clearing the field first makes the old player's pending callbacks fail the
            // mAudioPlayer == player check.
            mAudioPlayer = null;

            // release player instance immediately
            if (preparingAudioPlayer != null) {
                preparingAudioPlayer.stop();
                preparingAudioPlayer.release();
            }

            // create a new playback
            final Playback playback = createPlayback(item, autoPlay);
            // load source
            if (mSourceLoader != null) {
                mSourceLoader.cancel();
            }

            // Each open() gets a fresh loader from the item; the listener captures this playback
            // so results from a superseded open() are dropped by isStale().
            final PlaybackSourceLoader loader = item.createSourceLoader();
            mSourceLoader = loader;

            mSourceLoader.prepareAsync(new PlaybackSourceLoader.OnTrackLoadListener() {
                @Override
                public void onLoadComplete(final PlaybackSource source) {
                    if (isStale(playback.getId())) {
                        // skip callback since the source is outdated
                        return;
                    }

                    loadSource(source);
                }

                @Override
                public void onLoadError(PlaybackException error) {
                    if (isStale(playback.getId())) {
                        // skip callback since the source is outdated
                        return;
                    }

                    applyPlaybackState(PlaybackState.ERROR);

                    // check network state if app cannot connect to sever
                    if (loader.isOnlyAvailableOnline() && NetworkUtil
                            .getNetworkState(mContext) == NetworkUtil.NetworkState.DISCONNECTED) {
                        // For online-only sources with no network, the listener gets a
                        // NetworkDisconnectedException instead of the loader's error. Both errors
                        // here reach the listener directly, on whichever thread the loader reports
                        // on, not through mHandler.
                        mEventListener
                                .onError(new NetworkDisconnectedException("NetworkState == DISCONNECTED"));
                        return;
                    }

                    mEventListener.onError(error);
                }
            });
        }
    }

    /**
     * Installs a PREPARING_SOURCE playback that carries only the item's metadata, so listeners can
     * show the track before its audio source exists; also sets the initial mPendingPause.
     */
    private Playback createPlayback(TrackItem item, boolean autoPlay) {
        // create a new playback with metadata source
        Playback playback = new Playback(
                PlaybackSource.createEmptyPlaybackSource(item.getMetadataSource()),
                PlaybackState.PREPARING_SOURCE);
        mPlayback = playback;
        mPendingPause = !autoPlay;

        // Posted without a staleness check, so this notification is delivered even if another
        // open() follows quickly.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                PlaybackLogger.i("## Notify Preparing source..");
                mEventListener.onChangeState(new PlaybackSnapshot.Builder(playback).build());
            }
        });

        return playback;
    }

    /**
     * Called from the loader callback: swaps the fetched source into mPlayback, moves to
     * LOADING_SOURCE, replaces the player, wires its callbacks and starts loading.
     */
    private void loadSource(final PlaybackSource source) {
        synchronized (mLock) {
            PlaybackLogger.i("## MediaController.loadingSource() : " + source.getAudioUrl());

            updateSource(source);

            applyPlaybackState(PlaybackState.LOADING_SOURCE);

            // prepare audio player
            final AudioPlayer preparingAudioPlayer = mAudioPlayer;
            mAudioPlayer = null;

            // release old instance first
            if (preparingAudioPlayer != null) {
                // Unlike open(), the previous player is only released here, not stopped first.
                preparingAudioPlayer.release();
            }

            CacheConfig cacheConfig = null;
            // Caching applies only when it is enabled for the user and the source names a cache
            // target; otherwise the factory gets a null cache config.
            if (isCacheEnabled() && !TextUtils.isEmpty(source.getCacheTargetId())) {
                cacheConfig = mConfiguration.getCacheConfig();
            }

            // reset audio ducking property
            mAudioDucked = false;

            // create a new player instance
            mAudioPlayer = mAudioPlayerFactory.create(mContext, source, mEffectParams, cacheConfig);

            // One PlayerCallbackHandler serves every player, so this listener replaces the
            // previous one; each callback first checks that the reporting player is still
            // mAudioPlayer.
            mCallbackHandler.setEventListener(
                    new PlayerCallbackHandler.PlaybackEventListener() {
                        @Override
                        public void onPrepared(final AudioPlayer player) {
                            if (mAudioPlayer != player) {
                                // skip callback since the player instance is outdated
                                return;
                            }

                            // Captured before posting so the posted check can tell whether another
                            // track was opened in between.
                            final Playback playback = mPlayback;
                            if (playback == null) {
                                return;
                            }

                            if (mTimelineOptions != null) {
                                // A negative seek position means no seek was reserved, and the
                                // value is narrowed to int. Clearing it stops a later prepare from
                                // seeking again.
                                int currentPosition = (int) mTimelineOptions.getSeekPosition();

                                long loopStartPos = mTimelineOptions.getLoopStartPos();
                                long loopEndPos = mTimelineOptions.getLoopEndPos();

                                if (currentPosition >= 0) {
                                    seekTo(currentPosition);
                                    mTimelineOptions.clearSeekPosition();
                                }

                                // Loop bounds are reapplied on every prepare; an invalid pair
                                // clears any loop range instead.
                                setLoopRange(loopStartPos, loopEndPos);
                            }

                            // restore speed preferences
                            player.setSpeed(mPlaybackPreferences.getPlaybackSpeed(1.0F));

                            // notify to listeners
                            final PlaybackSnapshot snapshot = new PlaybackSnapshot.Builder(playback)
                                    .setPosition(player.getPosition())
                                    .setDuration(player.getDuration())
                                    .build();

                            // Position and duration were read before posting, so the snapshot
                            // reflects the moment of preparation; the speed saved in preferences,
                            // 1.0 by default, was applied just before.
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (isStale(playback.getId())) {
                                        // skip callback since the playback instance is outdated
                                        return;
                                    }

                                    mEventListener.onPrepared(snapshot);
                                }
                            });
                        }

                        @Override
                        public void onPlaybackStateChanged(AudioPlayer player,
                                AudioPlayerState newState) {
                            PlaybackLogger.d("## PlayerCallbackHandler.onPlaybackStateChanged() : + "
                                    + player + "_" + newState);

                            // Events from a replaced player are logged and dropped.
                            if (mAudioPlayer != player) {
                                PlaybackLogger
                                        .d("### skip PlayerCallbackHandler.onPlaybackStateChanged() : "
                                                + newState);

                                return;
                            }

                            final LoopRange range = mLoopRange;
                            // With an active loop range, completion sends the player back to the
                            // start and plays again, so COMPLETED is not applied; for a 2000–8000
                            // range the player seeks to 2000. Otherwise the state is read from
                            // player.getState(), not newState, and mapped through
                            // toPlaybackState().
                            if (newState == AudioPlayerState.COMPLETED && LoopRange.Utils
                                    .isLoopingEnabled(range)) {
                                // run loop
                                player.seekTo(range.getStartPos());
                                player.play();
                            } else {
                                PlaybackState playbackState = toPlaybackState(player.getState());
                                applyPlaybackState(playbackState);
                            }
                        }

                        @Override
                        public void onError(AudioPlayer player, final PlaybackException error) {
                            if (mAudioPlayer != player) {
                                // skip callback since the player instance is outdated
                                return;
                            }

                            final Playback playback = mPlayback;
                            if (playback == null) {
                                return;
                            }

                            // report error logging
                            DefaultPlaybackError playbackError = new DefaultPlaybackError(
                                    "PLAYER_INTERNAL_ERROR",
                                    playback.getSource(), Log.getStackTraceString(error));

                            // The report goes to PlaybackLogger with the playback's source and
                            // stack trace before the posted staleness check, so it is logged even
                            // if the playback is superseded.
                            PlaybackLogger.reportError(playbackError);

                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (isStale(playback.getId())) {
                                        // skip callback since the playback instance is outdated
                                        return;
                                    }

                                    mEventListener.onError(error);
                                }
                            });
                        }

                        @Override
                        public void onMetadata(AudioPlayer player,
                                final HashMap<String, String> metadata) {
                            if (mAudioPlayer != player) {
                                // skip callback since the player instance is outdated
                                return;
                            }

                            final Playback playback = mPlayback;
                            if (playback == null) {
                                return;
                            }

                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (isStale(playback.getId())) {
                                        // skip callback since the playback instance is outdated
                                        return;
                                    }

                                    // Timed metadata from the player is forwarded unchanged.
                                    mEventListener.onTimedMetadata(metadata);
                                }
                            });
                        }

                        @Override
                        public void onReleased(AudioPlayer player) {
                            // Release is only logged; no state change follows.
                            PlaybackLogger.d("## PlayerCallbackHandler.onReleased() : + " + player);
                        }
                    });

            // load source
            mAudioPlayer.setEventCallback(mCallbackHandler);
            mAudioPlayer.load(source);

            // A pause requested before this player existed is applied right after load() is
            // called.
            if (mPendingPause) {
                mAudioPlayer.pause();
            }
        }
    }

    /**
     * A captured id is stale once the current playback is gone, as after release(), or has a
     * different id.
     */
    private boolean isStale(long playbackId) {
        Playback playback = mPlayback;
        return playback == null || playback.getId() != playbackId;
    }

    /**
     * Before the player is ready the position is 0, on COMPLETED it is the full duration so
     * progress shows the end, otherwise it is the player's current position.
     */
    private long positionFor(PlaybackState playbackState) {
        switch (playbackState) {
            case IDLE:
            case PREPARING_SOURCE:
            case LOADING_SOURCE:
                return 0;
            case COMPLETED:
                return getDuration();
        }

        return getPosition();
    }

    /**
     * Zero while the source is still idle or loading, otherwise the player's duration.
     */
    private long durationFor(PlaybackState playbackState) {
        switch (playbackState) {
            case IDLE:
            case PREPARING_SOURCE:
            case LOADING_SOURCE:
                return 0;
        }

        return getDuration();
    }

    /**
     * Keeps id, timestamp and state, so a source arriving for the current playback does not make
     * pending callbacks stale.
     */
    private void updateSource(PlaybackSource source) {
        Playback playback = mPlayback;
        if (playback == null) {
            return;
        }

        mPlayback = new Playback(playback.getId(), source, playback.getTimestamp(),
                playback.getState());
    }

    /**
     * Rebuilds only the metadata part of the source, keeping id, timestamp and state; listeners
     * are not notified here.
     */
    private void applyMetadataSource(MetadataSource source) {
        Playback playback = mPlayback;
        if (playback == null) {
            return;
        }

        PlaybackSource.Builder sourceBuilder = playback.getSource()
                .newBuilder()
                .setMetadataSource(source);

        mPlayback = new Playback(playback.getId(),
                sourceBuilder.build(),
                playback.getTimestamp(),
                playback.getState());
    }

    /**
     * Skipped when there is no playback or when PlaybackState.Utils.isValidStateTransition rejects
     * the change. Position and duration are read before posting, so the snapshot matches the
     * moment of the change.
     */
    private void applyPlaybackState(final PlaybackState state) {
        Playback playback = mPlayback;
        if (playback == null) {
            return;
        }

        if (!PlaybackState.Utils.isValidStateTransition(playback.getState(), state)) {
            return;
        }

        final long position = positionFor(state);
        final long duration = durationFor(state);

        final Playback updated = new Playback(playback.getId(), playback.getSource(),
                playback.getTimestamp(), state);
        mPlayback = updated;

        PlaybackLogger.i("## MediaController.applyPlaybackState() : " + state);

        // No staleness check here, so every accepted transition is delivered.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                PlaybackLogger.i("## Notify onChangeState() from MediaController : " + state);

                mEventListener.onChangeState(new PlaybackSnapshot.Builder(updated)
                        .setPosition(position)
                        .setDuration(duration)
                        .build());
            }
        });
    }

    /**
     * Does nothing until loadSource() has created a player.
     */
    public void play() {
        AudioPlayer player = mAudioPlayer;
        if (player == null) {
            return;
        }

        player.play();
    }

    /**
     * While the source is being fetched there is no player yet, so the request is kept in
     * mPendingPause for loadSource() to apply.
     */
    public void pause() {
        Playback playback = mPlayback;
        // check pending pause
        if (playback != null && playback.getState() == PlaybackState.PREPARING_SOURCE) {
            mPendingPause = true;
        }

        AudioPlayer player = mAudioPlayer;
        if (player == null) {
            return;
        }

        player.pause();
    }

    /**
     * With an active loop range, a target outside [start, end] moves to the start: for
     * 10000–20000, seekTo(25000) seeks to 10000. The position is narrowed to int for the player.
     */
    public void seekTo(long position) {
        AudioPlayer player = mAudioPlayer;
        if (player == null) {
            return;
        }

        // check looping status
        LoopRange range = mLoopRange;
        if (LoopRange.Utils.isLoopingEnabled(range) && isOutsideLoop(position, range)) {
            position = LoopRange.Utils.parseStartPosSafety(range);
        }

        player.seekTo((int) position);
    }

    /**
     * Both bounds are inclusive and are read through the safe parsers of LoopRange.Utils.
     */
    private boolean isOutsideLoop(long position, LoopRange range) {
        return position < LoopRange.Utils.parseStartPosSafety(range)
                || position > LoopRange.Utils.parseEndPosSafety(range);
    }

    public boolean isPlaying() {
        AudioPlayer player = mAudioPlayer;
        if (player == null) {
            return false;
        }

        return player.getState() == AudioPlayerState.PLAYING;
    }

    /**
     * True from open() until the state leaves PREPARING_SOURCE and LOADING_SOURCE.
     */
    public boolean isLoading() {
        Playback playback = mPlayback;
        if (playback != null) {
            switch (playback.getState()) {
                case PREPARING_SOURCE:
                case LOADING_SOURCE:
                    return true;
            }
        }

        return false;
    }

    /**
     * True once the player has reached a playable state, including after completion.
     */
    public boolean isReadyToPlay() {
        Playback playback = mPlayback;
        if (playback != null) {
            switch (playback.getState()) {
                case PLAYING:
                case PAUSED:
                case COMPLETED:
                    return true;
            }
        }

        return false;
    }

    /**
     * 0 when there is no player.
     */
    public int getBufferingPercent() {
        AudioPlayer player = mAudioPlayer;
        if (player == null) {
            return 0;
        }

        return player.getBufferingPercent();
    }

    /**
     * The level is stored even without a player. loadSource() does not push mVolume to a new
     * player; it is applied only here and in notifyAudioDucking().
     */
    public void setVolume(float level) {
        mVolume = level;

        AudioPlayer player = mAudioPlayer;
        if (player == null) {
            return;
        }

        player.setVolume(normalizeVolume(level));
    }

    /**
     * Returns the player's volume, which can be the ducked cap rather than mVolume; 1.0 when there
     * is no player.
     */
    public float getVolume() {
        AudioPlayer player = mAudioPlayer;
        if (player == null) {
            return 1.0F;
        }

        return player.getVolume();
    }

    public void setPan(float pan) {
        AudioPlayer player = mAudioPlayer;
        if (player == null) {
            return;
        }

        player.setPan(pan);
    }

    public float getPan() {
        AudioPlayer player = mAudioPlayer;
        if (player == null) {
            return 0.0F;
        }

        return player.getPan();
    }

    /**
     * Cancels any pending load first. With no player, only a playback still in PREPARING_SOURCE is
     * moved to STOPPED; otherwise only player.stop() is called and the state is left to the
     * player's callbacks.
     */
    public void stop() {
        PlaybackLogger.d("MediaController.stop()");

        // cancel loading first
        PlaybackSourceLoader loader = mSourceLoader;
        if (loader != null) {
            loader.cancel();
            mSourceLoader = null;
        }

        AudioPlayer player = mAudioPlayer;
        if (player == null) {
            Playback playback = mPlayback;
            if (playback != null && playback.getState() == PlaybackState.PREPARING_SOURCE) {
                applyPlaybackState(PlaybackState.STOPPED);
            }

            return;
        }

        player.stop();
    }

    /**
     * Applied to the current player at once and persisted; null clears the stored preferences.
     */
    public void setEffectParams(AudioEffectParams newParams) {
        mEffectParams = newParams;

        AudioPlayer player = mAudioPlayer;
        if (player != null) {
            player.setEffectParams(newParams);
        }

        // update or clear preferences
        AudioEffectPreferences preferences = mEffectPreferences;
        if (preferences != null) {
            if (newParams != null) {
                preferences.savePreferences(newParams);
            } else {
                preferences.clearPreferences();
            }
        }
    }

    public AudioEffectParams getEffectParams() {
        return mEffectParams;
    }

    /**
     * Ignored, and not persisted, when there is no player; the saved speed is reapplied to each
     * new player in onPrepared.
     */
    public void setSpeed(float speed) {
        AudioPlayer player = mAudioPlayer;
        if (player == null) {
            return;
        }

        player.setSpeed(speed);

        // update preferences
        mPlaybackPreferences.setPlaybackSpeed(speed);
    }

    /**
     * A stored speed takes priority over the player's, with -1.0 as the "nothing stored" default;
     * 1.0 when neither exists.
     */
    public float getSpeed() {
        float storedSpeed = mPlaybackPreferences.getPlaybackSpeed(-1.0F);
        // get speed from preferences
        if (storedSpeed != -1.0F) {
            return storedSpeed;
        }

        // get speed from player
        AudioPlayer player = mAudioPlayer;
        if (player == null) {
            return 1.0F;
        }

        return player.getSpeed();
    }

    /**
     * null when there is no player.
     */
    public HashMap<String, String> getAudioMetadata() {
        AudioPlayer player = mAudioPlayer;
        if (player == null) {
            return null;
        }

        return player.getAudioMetadata();
    }

    public long getPosition() {
        AudioPlayer player = mAudioPlayer;
        if (player == null) {
            return 0;
        }

        return player.getPosition();
    }

    public long getDuration() {
        AudioPlayer player = mAudioPlayer;
        if (player == null) {
            return 0;
        }

        return player.getDuration();
    }

    /**
     * Order matters: cancel loading, stop the loop check, detach and release the player, notify,
     * drop queued work, then quit the thread.
     */
    public void release() {
        PlaybackLogger.d("MediaController.release()");

        // cancel loading first
        PlaybackSourceLoader loader = mSourceLoader;
        if (loader != null) {
            loader.cancel();
            mSourceLoader = null;
        }

        mLoopTaskHelper.stopTask();

        AudioPlayer player = mAudioPlayer;
        if (player != null) {
            player.setEventCallback(null);
            player.release();
        }

        // update state
        if (mPlayback != null && mEventListener != null) {
            // Delivered directly on the caller's thread, before the queued notifications below are
            // discarded.
            mEventListener.onChangeState(PlaybackSnapshot.EMPTY_PLAYBACK_SNAPSHOT);
        }

        // Pending player events and posted notifications are dropped; once the looper has quit,
        // later posts to mHandler are not delivered.
        mCallbackHandler.removeCallbacksAndMessages(null);
        mHandler.removeCallbacksAndMessages(null);

        HandlerThread callbackThread = mCallbackThread;
        if (callbackThread != null) {
            HandlerThreadCompat.quit(callbackThread);
            mCallbackThread = null;
        }

        // With mPlayback null, isStale() treats every captured id as stale.
        mAudioPlayer = null;
        mPlayback = null;
    }

    public Playback getPlayback() {
        return mPlayback;
    }

    /**
     * Metadata for a different playlist is ignored.
     */
    public void updateMetadataSource(int playlistType, String playlistId, MetadataSource source) {
        // check if the same playlist
        if (!isSameSource(playlistType, playlistId)) {
            return;
        }

        applyMetadataSource(source);
    }

    /**
     * TextUtils.equals treats two null ids as equal; false when nothing is open.
     */
    boolean isSameSource(int playlistType, String playlistId) {
        Playback playback = getPlayback();
        if (playback == null) {
            return false;
        }

        PlaybackSource source = playback.getSource();
        return playlistType == source.getType() && TextUtils.equals(source.getId(), playlistId);
    }

    /**
     * Only stored; it affects the cache config chosen by later loadSource() calls.
     */
    public void setCacheEnabled(boolean enabled) {
        mPlaybackPreferences.setLocalCacheEnabled(enabled);
    }

    /**
     * The user's preference wins, falling back to the configuration's default, which is false when
     * there is no cache config.
     */
    public boolean isCacheEnabled() {
        PlaybackConfiguration configuration = mConfiguration;
        if (configuration == null) {
            throw new IllegalStateException("configuration == null");
        }

        boolean cacheEnabledByDefault = configuration.getCacheConfig() != null && configuration
                .getCacheConfig().isCacheEnabledByDefault();
        return mPlaybackPreferences.isLocalCacheEnabled(cacheEnabledByDefault);
    }

    /**
     * Deletes the default cache directory through FileUtils; it logs and returns when there is no
     * cache config or no directory.
     */
    public void clearCache() {
        PlaybackConfiguration configuration = mConfiguration;
        if (configuration.getCacheConfig() == null) {
            PlaybackLogger.e("clearCache() failed : cacheConfig == null");
            return;
        }

        File cacheDirectory = configuration.getCacheConfig().getDefaultCacheDirectory(mContext);
        if (cacheDirectory == null) {
            PlaybackLogger.e("clearCache() failed : cacheDirectory == null");
            return;
        }

        FileUtils.delete(cacheDirectory);

        PlaybackLogger.i("clearCache() succeed");
    }

    /**
     * Consumed by the next onPrepared; replaces any earlier reservation.
     */
    public void reserveTimeLineOptions(TimelineOptions timelineOptions) {
        mTimelineOptions = timelineOptions;
    }

    /**
     * Does not validate the range; the long overload does. The background check run by
     * mLoopTaskHelper acts only while playing: it seeks to the start when the position reaches the
     * earlier of duration and end, or falls more than 1000 below the start. For 5000–15000 on a
     * 12000-long track it jumps back at 12000; 4500 is tolerated, 3900 is not. The check uses the
     * range passed here. Always returns true.
     */
    public boolean setLoopRange(final LoopRange range) {
        mLoopRange = range;

        mLoopTaskHelper
                .startTask(100L, new DefaultLoopCallback() {
                    @Override
                    public void onBackgroundScheduled() {
                        if (!isPlaying()) {
                            return;
                        }

                        long position = getPosition();
                        long duration = getDuration();
                        long startPos = range.getStartPos();
                        long endPos = range.getEndPos();

                        if (position >= Math.min(duration, endPos)
                                || position < startPos - 1000L) {
                            PlaybackLogger.i("### run range loop : " + position + " -> [" + startPos
                                    + "-" + endPos + "]");
                            seekTo((int) startPos);
                        }
                    }
                });

        return true;
    }

    public boolean setLoopRange(long startPos, long endPos) {
        // Rejects negative bounds, empty or reversed ranges and a start at or past the duration,
        // clearing any loop instead; with no player getDuration() is 0, so every range is
        // rejected. (3000, 3000) clears and returns false.
        if (startPos < 0
                || endPos < 0
                || startPos >= endPos
                || startPos >= getDuration()) {
            PlaybackLogger.d("invalid loop range : clear loop range");
            clearLoopRange();
            return false;
        }

        PlaybackLogger.i("### setLoopRange() : " + startPos + "-" + endPos);

        LoopRange range = new LoopRange(startPos, endPos);
        setLoopRange(range);

        return true;
    }

    /**
     * Stops the background check and disables the restart on completion.
     */
    public void clearLoopRange() {
        mLoopTaskHelper.stopTask();
        mLoopRange = null;
    }

    public LoopRange getLoopRange() {
        return mLoopRange;
    }

    /**
     * Reapplies mVolume through normalizeVolume(), so ending ducking restores the requested level.
     */
    public void notifyAudioDucking(boolean start) {
        PlaybackLogger.d("### notifyAudioDucking() : " + start);

        mAudioDucked = start;

        AudioPlayer player = mAudioPlayer;
        if (player == null) {
            return;
        }

        player.setVolume(normalizeVolume(mVolume));
    }

    /**
     * While ducked, 0.8 becomes 0.3 and 0.2 stays 0.2; otherwise the level is unchanged.
     */
    private float normalizeVolume(float volume) {
        // cap the volume while audio is ducked
        return mAudioDucked ? Math.min(volume, 0.3F) : volume;
    }
}
