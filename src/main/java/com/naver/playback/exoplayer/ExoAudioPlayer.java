/*
 * Puts an ExoPlayer-backed engine (ExoAudioPlayerImpl) behind the AudioPlayer interface. Most
 * public calls become a Message for a handler on its own HandlerThread, and that handler creates,
 * drives and releases the engine. Engine events come back through an EventListener and are mapped
 * to AudioPlayerState values by setState. setState checks each move against per-state successor
 * lists before posting a callback message. While the state is active, a self-reposting
 * MSG_UPDATE_POSITION message polls position, duration and buffering about every 100 ms, applying
 * fade-out volume and timing stalls. Getters return these cached fields on the caller's thread.
 */
package com.naver.playback.exoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.naver.playback.AudioEffectParams;
import com.naver.playback.PlaybackSource;
import com.naver.playback.exception.AudioLoadingException;
import com.naver.playback.exception.PlaybackException;
import com.naver.playback.fader.FadeOutInterpolator;
import com.naver.playback.logging.DefaultPlaybackWarning;
import com.naver.playback.logging.PlaybackLogger;
import com.naver.playback.player.AudioPlayer;
import com.naver.playback.player.AudioPlayerState;
import com.naver.playback.player.PlayerCallbackHandler;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * The Exoplayer-based implementation of AudioPlayer with audio metadata, audio fadeout
 * and playback stall reporting. All player operations run on a dedicated handler thread.
 */
public class ExoAudioPlayer implements AudioPlayer {
    private static final String TAG = ExoAudioPlayer.class.getSimpleName();

    private Context context;
    /**
     * Built on the handler thread by MSG_CREATE and set to null by MSG_RELEASE. While it is null,
     * command messages are dropped. Methods on other threads copy it into a local before use.
     */
    private ExoAudioPlayerImpl playerImpl;
    /**
     * Receives the notifications: code 1 carries prepared, 2 a state change, 3 an error and 4
     * metadata. It may be null, and then each notification is skipped.
     */
    private PlayerCallbackHandler callbackHandler;
    private AudioProcedureMsgHandler msgHandler;
    /**
     * Starts as IDLE and changes only through setState, which consults canTransition.
     */
    private AudioPlayerState state;
    /**
     * position, duration and bufferingPercent are cached by MSG_UPDATE_POSITION, so getters never
     * touch the engine. MSG_STOP and MSG_RELEASE reset them to 0.
     */
    private long position;
    private long duration;
    private int bufferingPercent;
    /**
     * Holds the target of a seek that has not yet run, or -1. While it is set, getPosition returns
     * it, so the reported position does not jump back between seekTo and MSG_SEEK.
     */
    private long seekPosition;
    /**
     * The last value passed to setSpeed, so getSpeed reflects it before the handler applies it.
     */
    private float speed;
    /**
     * Set by the first load(). Until then an engine STATE_IDLE report is not turned into STOPPED.
     */
    private boolean wasLoadingOnce;
    /**
     * Start time of the current stall in milliseconds, or -1 when no stall is being timed. It is
     * cleared when a stall is reported, when no stall is seen on a tick, and in load().
     */
    private long stallStartTime;  // to monitor audio chopping
    /**
     * Limits stall warnings to one per load: reportStall sets it and load() clears it.
     */
    private boolean choppedOnce;  // to monitor audio chopping
    /**
     * Built in load() from the source's fade-out duration and asked for a volume on each position
     * tick.
     */
    private FadeOutInterpolator fadeOutInterpolator;

    /**
     * Allowed successor states for each current state, read by canTransition. RELEASED has no
     * list, so nothing leaves it.
     */
    private final List<AudioPlayerState> idleNextStates =
            Arrays.asList(AudioPlayerState.PREPARING, AudioPlayerState.RELEASED);
    private final List<AudioPlayerState> preparingNextStates =
            Arrays.asList(AudioPlayerState.PLAYING, AudioPlayerState.PAUSED, AudioPlayerState.STOPPED,
                    AudioPlayerState.ERROR, AudioPlayerState.RELEASED);
    /**
     * PLAYING is the only state whose list includes COMPLETED, so an ENDED report while PAUSED or
     * PREPARING is dropped.
     */
    private final List<AudioPlayerState> playingNextStates =
            Arrays.asList(AudioPlayerState.PREPARING, AudioPlayerState.PAUSED, AudioPlayerState.COMPLETED,
                    AudioPlayerState.STOPPED, AudioPlayerState.ERROR, AudioPlayerState.RELEASED);
    private final List<AudioPlayerState> pausedNextStates =
            Arrays.asList(AudioPlayerState.PREPARING, AudioPlayerState.PLAYING, AudioPlayerState.STOPPED,
                    AudioPlayerState.ERROR, AudioPlayerState.RELEASED);
    /**
     * COMPLETED may move to PLAYING but not to PAUSED. A READY report with playWhenReady after the
     * end is applied, while a paused READY report is ignored.
     */
    private final List<AudioPlayerState> completedNextStates =
            Arrays.asList(AudioPlayerState.PREPARING, AudioPlayerState.PLAYING, AudioPlayerState.STOPPED,
                    AudioPlayerState.ERROR, AudioPlayerState.RELEASED);
    /**
     * After STOPPED or ERROR, only a new load (PREPARING) or release is accepted, so later engine
     * reports change nothing.
     */
    private final List<AudioPlayerState> stoppedNextStates =
            Arrays.asList(AudioPlayerState.PREPARING, AudioPlayerState.RELEASED);
    private final List<AudioPlayerState> errorNextStates =
            Arrays.asList(AudioPlayerState.PREPARING, AudioPlayerState.RELEASED);

    /**
     * Uses DefaultAudioPlayerExtensions.
     */
    public ExoAudioPlayer(Context ctx) {
        this(ctx, new DefaultAudioPlayerExtensions());
    }

    /**
     * The engine is built asynchronously by queuing MSG_CREATE. Commands sent right after
     * construction queue behind it and find playerImpl set. setEffectParams and setPan test
     * playerImpl on the caller's thread, so they can still see null.
     */
    public ExoAudioPlayer(Context ctx, ExoAudioPlayerExtensions extensions) {
        context = ctx.getApplicationContext();
        state = AudioPlayerState.IDLE;
        position = 0;
        duration = 0;
        bufferingPercent = 0;
        seekPosition = -1;
        speed = PlaybackParameters.DEFAULT.speed;
        wasLoadingOnce = false;
        stallStartTime = -1;
        choppedOnce = false;

        HandlerThread thread = new HandlerThread("audio-player-thread");
        thread.start();
        msgHandler = new AudioProcedureMsgHandler(thread.getLooper());

        Message msg = msgHandler.obtainMessage(MSG_CREATE, extensions);
        msgHandler.sendMessage(msg);
    }

    /**
     * Message codes for AudioProcedureMsgHandler. Public methods post most of them, and the
     * MSG_UPDATE_POSITION case also reposts its own code.
     */
    private static final int MSG_CREATE = 1;
    private static final int MSG_LOAD = 2;
    private static final int MSG_PLAY = 3;
    private static final int MSG_PAUSE = 4;
    private static final int MSG_STOP = 5;
    private static final int MSG_SEEK = 6;
    private static final int MSG_SET_VOLUME = 7;
    private static final int MSG_SET_EFFECT_PARAMS = 8;
    private static final int MSG_SET_SPEED = 9;
    private static final int MSG_UPDATE_POSITION = 10;
    private static final int MSG_RELEASE = 11;

    /**
     * Runs one message at a time on the audio-player-thread looper, so the cases never overlap one
     * another.
     */
    private class AudioProcedureMsgHandler extends Handler {
        private AudioProcedureMsgHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CREATE: {
                    ExoAudioPlayerExtensions extensions = (ExoAudioPlayerExtensions) msg.obj;
                    playerImpl = new ExoAudioPlayerImpl(context, new ExoAudioPlayerImpl.EventListener() {
                        @Override
                        public void onPrepared() {
                            PlayerCallbackHandler callbackHandler = ExoAudioPlayer.this.callbackHandler;
                            if (callbackHandler != null) {
                                final Message callbackMsg = callbackHandler.obtainMessage(1);
                                callbackMsg.obj = new PlayerCallbackHandler.AudioPlayerPreparedMsg(ExoAudioPlayer.this);
                                callbackHandler.sendMessage(callbackMsg);
                            }
                            // Polling starts once the engine reports prepared.
                            startPositionUpdates();
                        }

                        @Override
                        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                            PlaybackLogger.i(TAG, "onPlayerStateChanged() : " + playWhenReady + "_" +playbackState);
                            // READY maps to PLAYING or PAUSED depending on playWhenReady, ENDED
                            // maps to COMPLETED, and IDLE maps to STOPPED only after a load. Other
                            // engine states leave the state unchanged, and every mapping still
                            // passes through canTransition.
                            if (playbackState == Player.STATE_READY) {
                                if (playWhenReady) {
                                    setState(AudioPlayerState.PLAYING);
                                } else {
                                    setState(AudioPlayerState.PAUSED);
                                }
                            } else if (playbackState == Player.STATE_ENDED) {
                                setState(AudioPlayerState.COMPLETED);
                            } else if (wasLoadingOnce && playbackState == Player.STATE_IDLE) {
                                setState(AudioPlayerState.STOPPED);
                            }
                        }

                        @Override
                        public void onPlayerError(PlaybackException e) {
                            PlaybackLogger.i(TAG, "onPlayerError() : " + e);
                            // The ERROR state message (code 2) is posted before the error message
                            // (code 3), so a receiver on the callback handler gets them in that
                            // order.
                            setState(AudioPlayerState.ERROR);
                            notifyError(e);
                        }

                        @Override
                        public void onMetadata(HashMap<String, String> metadata) {
                            PlayerCallbackHandler callbackHandler = ExoAudioPlayer.this.callbackHandler;
                            if (callbackHandler == null) {
                                return;
                            }
                            final Message callbackMsg = callbackHandler.obtainMessage(4);
                            callbackMsg.obj = new PlayerCallbackHandler.AudioPlayerMetadataChangedMsg(ExoAudioPlayer.this, metadata);
                            callbackHandler.sendMessage(callbackMsg);
                        }
                    }, extensions);

                    break;
                }

                case MSG_LOAD: {
                    // A null source is ignored, leaving the PREPARING state set by load(). If the
                    // engine throws while loading, the state becomes ERROR and an
                    // AudioLoadingException carrying the stack trace is reported.
                    if (playerImpl == null) {
                        return;
                    }
                    PlaybackSource playbackSrc = (PlaybackSource) msg.obj;
                    if (playbackSrc != null) {
                        try {
                            playerImpl.load(playbackSrc);
                        } catch (Exception e) {
                            PlaybackLogger.e(TAG, Log.getStackTraceString(e));
                            setState(AudioPlayerState.ERROR);
                            notifyError(new AudioLoadingException(playbackSrc, Log.getStackTraceString(e)));
                        }
                    }
                    break;
                }

                case MSG_PLAY: {
                    if (playerImpl == null) {
                        return;
                    }
                    playerImpl.play();
                    break;
                }

                case MSG_PAUSE: {
                    if (playerImpl == null) {
                        return;
                    }
                    playerImpl.pause();
                    break;
                }

                case MSG_STOP: {
                    if (playerImpl == null) {
                        return;
                    }
                    // As in MSG_RELEASE, the volume is stepped down before stopping. No state is
                    // set here: STOPPED comes only from the engine's later STATE_IDLE report.
                    playerImpl.stepVolumeDown();
                    playerImpl.stop();

                    position = 0;
                    duration = 0;
                    seekPosition = -1;
                    bufferingPercent = 0;

                    break;
                }

                case MSG_SEEK: {
                    if (playerImpl == null) {
                        return;
                    }
                    // obj holds the Long boxed by seekTo. Clearing seekPosition after the engine
                    // seek makes getPosition fall back to polled values. Restarting polling undoes
                    // the cancel in seekTo.
                    long positionMsec = (long) msg.obj;
                    playerImpl.seekTo(positionMsec);
                    seekPosition = -1;
                    startPositionUpdates();
                    break;
                }

                case MSG_SET_VOLUME: {
                    if (playerImpl == null) {
                        return;
                    }
                    // obj holds the Float boxed by setVolume.
                    float volume = (float) msg.obj;
                    playerImpl.setVolume(volume);
                    break;
                }

                case MSG_SET_EFFECT_PARAMS: {
                    if (playerImpl == null) {
                        return;
                    }
                    AudioEffectParams effectParams = (AudioEffectParams) msg.obj;
                    playerImpl.setAudioEffectParams(effectParams);
                    break;
                }

                case MSG_SET_SPEED: {
                    if (playerImpl == null) {
                        return;
                    }
                    float speed = (float) msg.obj;
                    playerImpl.setSpeed(speed);
                    break;
                }

                case MSG_UPDATE_POSITION: {
                    // Without an engine, position and duration are zeroed and no next tick is
                    // scheduled, which ends the polling chain.
                    if (playerImpl == null) {
                        position = 0;
                        duration = 0;
                        break;
                    }

                    long oldPosition = position;

                    long newPosition = playerImpl.getPosition();
                    // A negative reading is ignored and the last good value is kept, and the same
                    // holds for duration below.
                    if (newPosition >= 0) {
                        position = newPosition;
                    }

                    long newDuration = playerImpl.getDuration();
                    if (newDuration >= 0) {
                        duration = newDuration;
                    }

                    bufferingPercent = playerImpl.getBufferingPercent();

                    // A volume change is queued only when the interpolator's value differs from
                    // the engine's current volume. setVolume posts MSG_SET_VOLUME behind this
                    // tick.
                    if (fadeOutInterpolator != null && fadeOutInterpolator.isEnabled()) {
                        float currentVolume = playerImpl.getVolume();
                        float newVolume = fadeOutInterpolator.getVolume(position, duration);
                        if (newVolume != currentVolume) {
                            setVolume(newVolume);
                        }
                    }

                    // A stalled tick is one where the state is PLAYING, buffering is below 100,
                    // the position is not 0 and the position equals the previous tick's. Example:
                    // the position sticks at 5000 ms from a tick at t=0, so stallStartTime becomes
                    // 0. Later ticks keep it until the first tick past 1000 ms, which calls
                    // reportStall and resets the timer, so a longer stall starts timing again.
                    if (state == AudioPlayerState.PLAYING &&
                            bufferingPercent < 100 &&
                            position != 0 && position == oldPosition) {
                        // audio chopping has started. timer will be running until the chopping finished.
                        long currTime = System.currentTimeMillis();
                        if (stallStartTime == -1) {
                            stallStartTime = currTime;
                        }
                        if ((currTime - stallStartTime) > 1000L) {
                            reportStall();
                            stallStartTime = -1;
                        }
                    } else {
                        stallStartTime = -1;
                    }

                    // schedule next update
                    msgHandler.removeMessages(MSG_UPDATE_POSITION);
                    // The removeMessages call above drops any duplicate tick, so only one chain of
                    // 100 ms ticks exists. The chain stops in IDLE, STOPPED, ERROR or RELEASED.
                    if (isActiveState()) {
                        Message updateMsg = msgHandler.obtainMessage(MSG_UPDATE_POSITION);
                        msgHandler.sendMessageDelayed(updateMsg, 100);
                    }

                    break;
                }

                case MSG_RELEASE: {
                    // If release() discarded MSG_CREATE before it ran, no engine exists and only
                    // the looper is quit.
                    if (playerImpl == null) {
                        getLooper().quitSafely();
                        return;
                    }

                    playerImpl.stepVolumeDown();
                    playerImpl.release();
                    // The field is nulled so that getters on other threads fall back to their
                    // no-engine values.
                    playerImpl = null;
                    position = 0;
                    duration = 0;
                    seekPosition = -1;
                    bufferingPercent = 0;

                    // The handler thread ends after the release, once messages the release posted
                    // have run.
                    getLooper().quitSafely();
                    break;
                }

                default:
                    break;
            }
        }
    }

    /**
     * -----------------------------------------------------------------------------------------
     * AudioPlayer interface
     */
    @Override
    public void setEventCallback(PlayerCallbackHandler callbackHandler) {
        // Stored without synchronization. Every reader copies it into a local first, so a
        // concurrent change cannot null it mid-call.
        this.callbackHandler = callbackHandler;
    }

    @Override
    public void load(PlaybackSource playbackSrc) {
        // playbackSrc must not be null, because it is dereferenced here. Stall tracking, the
        // interpolator and the PREPARING state are set on the caller's thread before the engine
        // work is queued, so getState reports PREPARING at once.
        long fadeOutTime = playbackSrc.getFadeOutDuration();
        fadeOutInterpolator = new FadeOutInterpolator(fadeOutTime);
        wasLoadingOnce = true;
        stallStartTime = -1;
        choppedOnce = false;
        setState(AudioPlayerState.PREPARING);

        Message msg = msgHandler.obtainMessage(MSG_LOAD, playbackSrc);
        msgHandler.sendMessage(msg);
    }

    @Override
    public void play() {
        // PLAYING is set only when the engine later reports READY with playWhenReady, not by this
        // call.
        Message msg = msgHandler.obtainMessage(MSG_PLAY);
        msgHandler.sendMessage(msg);
    }

    @Override
    public void pause() {
        Message msg = msgHandler.obtainMessage(MSG_PAUSE);
        msgHandler.sendMessage(msg);
    }

    @Override
    public void stop() {
        Message msg = msgHandler.obtainMessage(MSG_STOP);
        msgHandler.sendMessage(msg);
    }

    @Override
    public long getPosition() {
        // seekPosition is read once into a local, so the test and the return agree even if the
        // handler clears it meanwhile. Example: after seekTo(30000) this returns 30000 until
        // MSG_SEEK runs, then the polled position.
        long seekPosition = this.seekPosition;
        return seekPosition != -1 ? seekPosition : position;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public int getBufferingPercent() {
        return bufferingPercent;
    }

    public boolean hasCompleted() {
        // The engine is queried directly on the caller's thread. Before creation or after release
        // the result is false.
        ExoAudioPlayerImpl playerImpl = this.playerImpl;
        if (playerImpl == null) {
            return false;
        }

        return playerImpl.hasCompleted();
    }

    @Override
    public void seekTo(long positionMsec) {
        // An earlier seek still in the queue is dropped, so only the latest target runs. Polling
        // is cancelled so a tick cannot overwrite position before the seek, and MSG_SEEK restarts
        // it.
        msgHandler.removeMessages(MSG_SEEK);
        seekPosition = positionMsec;

        // cancel scheduled position update
        msgHandler.removeMessages(MSG_UPDATE_POSITION);

        Message msg = msgHandler.obtainMessage(MSG_SEEK, positionMsec);
        msgHandler.sendMessage(msg);
    }

    @Override
    public boolean isPlaying() {
        return (state == AudioPlayerState.PLAYING);
    }

    @Override
    public void setVolume(float volume) {
        // The fade-out also calls this from the handler thread, which queues the change behind the
        // current message.
        Message msg = msgHandler.obtainMessage(MSG_SET_VOLUME, volume);
        msgHandler.sendMessage(msg);
    }

    @Override
    public float getVolume() {
        ExoAudioPlayerImpl playerImpl = this.playerImpl;
        // Returns 0 when no engine exists.
        return playerImpl != null ? playerImpl.getVolume() : 0.0f;
    }

    @Override
    public void setEffectParams(AudioEffectParams params) {
        // Checked on the caller's thread, so params passed before MSG_CREATE has run are dropped
        // rather than queued.
        if (playerImpl == null) {
            return;
        }

        Message msg = msgHandler.obtainMessage(MSG_SET_EFFECT_PARAMS, params);
        msgHandler.sendMessage(msg);
    }

    public AudioEffectParams getEffectParams() {
        ExoAudioPlayerImpl playerImpl = this.playerImpl;
        return playerImpl != null ? playerImpl.getEffectParams() : null;
    }

    @Override
    public void setPan(float amount) {
        // Unlike the other setters, this calls the engine directly on the caller's thread, and it
        // does nothing without an engine.
        ExoAudioPlayerImpl playerImpl = this.playerImpl;
        if (playerImpl == null) {
            return;
        }

        playerImpl.setPan(amount);
    }

    @Override
    public float getPan() {
        ExoAudioPlayerImpl playerImpl = this.playerImpl;
        return playerImpl != null ? playerImpl.getPan() : 0.0f;
    }

    @Override
    public void setSpeed(float speed) {
        // Any queued speed change is dropped so only the newest is applied.
        msgHandler.removeMessages(MSG_SET_SPEED);
        this.speed = speed;

        Message msg = msgHandler.obtainMessage(MSG_SET_SPEED, speed);
        msgHandler.sendMessage(msg);
    }

    @Override
    public float getSpeed() {
        return speed;
    }

    @Override
    public AudioPlayerState getState() {
        return state;
    }

    private void notifyError(PlaybackException e) {
        // Posts callback code 3 with the exception, or does nothing without a callback handler.
        PlayerCallbackHandler callbackHandler = this.callbackHandler;
        if (callbackHandler == null) {
            return;
        }

        final Message errorMsg = callbackHandler.obtainMessage(3);
        errorMsg.obj = new PlayerCallbackHandler.AudioPlayerErrorMsg(this, e);
        callbackHandler.sendMessage(errorMsg);
    }

    /**
     * Called from callers' threads (load, release) and from the handler and engine callbacks,
     * hence synchronized. A refused transition changes neither the state nor the callback, and
     * only accepted changes post code 2.
     */
    private synchronized void setState(AudioPlayerState newState) {
        if (!canTransition(this.state, newState)) {
            return;
        }

        PlaybackLogger.d(TAG, "ExoAudioPlayer.setState() : " + newState);

        state = newState;
        PlayerCallbackHandler callbackHandler = this.callbackHandler;
        if (callbackHandler == null) {
            return;
        }

        final Message stateChangedMsg = callbackHandler.obtainMessage(2);
        stateChangedMsg.obj = new PlayerCallbackHandler.AudioPlayerStateChangedMsg(this, newState);
        callbackHandler.sendMessage(stateChangedMsg);
    }

    private boolean canTransition(AudioPlayerState curState, AudioPlayerState nextState) {
        // RELEASED has no case and falls to default, which refuses every transition, so release is
        // final.
        switch (curState) {
            case IDLE:
                return idleNextStates.contains(nextState);
            case PREPARING:
                return preparingNextStates.contains(nextState);
            case PLAYING:
                return playingNextStates.contains(nextState);
            case PAUSED:
                return pausedNextStates.contains(nextState);
            case COMPLETED:
                return completedNextStates.contains(nextState);
            case STOPPED:
                return stoppedNextStates.contains(nextState);
            case ERROR:
                return errorNextStates.contains(nextState);
            default:
                return false;
        }
    }

    /**
     * Replaces any delayed tick with an immediate one, so polling resumes now and not up to 100 ms
     * later, still as a single chain.
     */
    private void startPositionUpdates() {
        // cancel scheduled position update
        msgHandler.removeMessages(MSG_UPDATE_POSITION);

        Message msg = msgHandler.obtainMessage(MSG_UPDATE_POSITION);
        msgHandler.sendMessage(msg);
    }

    @Override
    public void release() {
        // Every list allows RELEASED, so only a second release() returns here. Clearing the queue
        // first keeps pending commands and ticks from running against an engine being released.
        if (!canTransition(state, AudioPlayerState.RELEASED)) {
            return;
        }

        msgHandler.removeCallbacksAndMessages(null);
        setState(AudioPlayerState.RELEASED);

        Message msg = msgHandler.obtainMessage(MSG_RELEASE);
        msgHandler.sendMessage(msg);
    }

    @Override
    public HashMap<String, String> getAudioMetadata() {
        ExoAudioPlayerImpl playerImpl = this.playerImpl;
        return playerImpl != null ? playerImpl.getAudioMetadata() : null;
    }

    private void reportStall() {
        // Both the log line and the PLAYBACK_STALLING_WARNING carry position, duration and
        // buffering at the moment of the report.
        if (choppedOnce) {
            return;
        }
        choppedOnce = true;

        final String msg = "Audio choppy happened [" + position + ", " + duration + ", " + bufferingPercent + "%]";
        PlaybackLogger.w("Audio choppy happened during playback... " + "[" + position + ", " + duration + ", " + bufferingPercent + "%]");
        PlaybackLogger.reportWarning(new DefaultPlaybackWarning("PLAYBACK_STALLING_WARNING", msg));
    }

    private boolean isActiveState() {
        // Decides whether the polling chain continues. States other than the four listed, such as
        // PAUSED and COMPLETED, keep it going, so values still refresh while paused.
        switch (state) {
            case IDLE:
            case STOPPED:
            case ERROR:
            case RELEASED:
                return false;
            default:
                return true;
        }
    }

    @Override
    public String toString() {
        return "ExoAudioPlayer { " +
                "position=" + position +
                ", duration=" + duration +
                ", curState=" + state +
                ", wasLoadingOnce=" + wasLoadingOnce +
                ", isAudioChoppingOnce=" + choppedOnce +
                ", seekingPos=" + seekPosition +
                "}";
    }

}
