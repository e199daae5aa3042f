/*
 * Wraps one ExoAudioPlayer for a single track and pairs it with a Playback record built from the
 * same source. Control calls go straight to the player. Player events come back through a
 * PlayerCallbackHandler built on the given looper, are mapped to PlaybackState, and are stored in
 * the record. They are then passed to the caller's listener with this Turntable as the subject.
 * Snapshots combine the record with the player's live position and duration.
 */
package com.naver.playback.fader;

import android.content.Context;
import android.os.Looper;

import com.naver.playback.AudioEffectParams;
import com.naver.playback.Playback;
import com.naver.playback.PlaybackConfiguration;
import com.naver.playback.PlaybackSettings;
import com.naver.playback.PlaybackSnapshot;
import com.naver.playback.PlaybackSource;
import com.naver.playback.PlaybackState;
import com.naver.playback.exception.PlaybackException;
import com.naver.playback.exoplayer.ExoAudioPlayer;
import com.naver.playback.exoplayer.ExoAudioPlayerFactory;
import com.naver.playback.player.AudioPlayer;
import com.naver.playback.player.AudioPlayerState;
import com.naver.playback.player.PlayerCallbackHandler;

import java.util.HashMap;

public class Turntable {

    private final Context context;
    private final Playback playback;
    /**
     * Caller-supplied id returned by getTrackItemId(); it is kept apart from the Playback record's
     * own id.
     */
    private final long trackItemId;
    private final ExoAudioPlayer audioPlayer;

    // Public
    //***********************************************************************************************

    public Turntable(Context context, PlaybackSource source, Looper looper, AudioEffectParams audioEffectParams, final PlaybackEventListener listener, long trackItemId) {

        PlayerCallbackHandler callbackHandler = new PlayerCallbackHandler(looper);
        // The adapter forwards each player event to the caller's listener with this Turntable in
        // place of the AudioPlayer. Each forwarding method calls the listener without a null
        // check, so the listener must not be null.
        callbackHandler.setEventListener(new PlayerCallbackHandler.PlaybackEventListener() {
            @Override
            public void onPrepared(AudioPlayer audioPlayer) {
                listener.onPrepared(Turntable.this);
            }

            @Override
            public void onPlaybackStateChanged(AudioPlayer audioPlayer, AudioPlayerState playerState) {
                // Maps the state delivered with the event. The Playback record is updated before the
                // listener is called, so a listener that queries it sees the new state.
                PlaybackState turntableState = parsePlaybackState(playerState);
                playback.setState(turntableState);
                listener.onPlaybackStateChanged(Turntable.this, turntableState);
            }

            // Metadata events are not passed on to the listener.
            @Override
            public void onMetadata(AudioPlayer audioPlayer, HashMap<String, String> metadata) {
            }

            @Override
            public void onError(AudioPlayer audioPlayer, PlaybackException e) {
                // The record is marked ERROR before the listener runs, so code inside onError that
                // reads this Turntable's state already sees ERROR.
                playback.setState(PlaybackState.ERROR);
                listener.onError(Turntable.this, e);
            }

            @Override
            public void onReleased(AudioPlayer audioPlayer) {
                listener.onReleased(Turntable.this);
            }
        });

        this.context = context.getApplicationContext();
        PlaybackConfiguration config = PlaybackSettings.getConfiguration();
        // Uses the factory from the global PlaybackSettings configuration when one is set, and a
        // default ExoAudioPlayerFactory otherwise. Whatever the factory creates is cast to
        // ExoAudioPlayer, so any other player type fails here with a ClassCastException.
        this.audioPlayer = (ExoAudioPlayer) (config != null ? config.getAudioPlayerFactory() : new ExoAudioPlayerFactory())
                .create(context, source, audioEffectParams, null);
        // Events from the player travel through the handler built on the given looper to the
        // adapter above.
        this.audioPlayer.setEventCallback(callbackHandler);
        this.playback = new Playback(source);
        this.trackItemId = trackItemId;
    }

    public PlaybackSource getPlaybackSource() {
        return playback.getSource();
    }

    public long getTrackItemId() {
        return trackItemId;
    }

    public void prepare() {
        // Loads the source held in the Playback record, which is the one given to the constructor.
        audioPlayer.load(playback.getSource());
    }

    public void play() {
        audioPlayer.play();
    }

    public void pause() {
        audioPlayer.pause();
    }

    public boolean isPlaying() {
        return audioPlayer.getState() == AudioPlayerState.PLAYING;
    }

    public void seekTo(long milli) {
        audioPlayer.seekTo(milli);
    }

    public long getPosition() {
        return audioPlayer.getPosition();
    }

    public long getDuration() {
        return audioPlayer.getDuration();
    }

    public void setVolume(float volume) {
        audioPlayer.setVolume(volume);
    }

    public void setSpeed(float speed) {
        audioPlayer.setSpeed(speed);
    }

    /**
     * True for any player state other than the four listed, so a player that is PREPARING, PAUSED
     * or COMPLETED counts as ready.
     */
    public boolean isReadyToPlay() {
        return audioPlayer.getState() != AudioPlayerState.IDLE
                && audioPlayer.getState() != AudioPlayerState.STOPPED
                && audioPlayer.getState() != AudioPlayerState.ERROR
                && audioPlayer.getState() != AudioPlayerState.RELEASED;
    }

    /**
     * Position and duration are read from the player at call time; everything else comes from the
     * Playback record as the callbacks last left it.
     */
    public PlaybackSnapshot getPlaybackSnapshot() {
        return new PlaybackSnapshot.Builder(playback)
                .setPosition(audioPlayer.getPosition())
                .setDuration(audioPlayer.getDuration())
                .build();
    }

    public void setAudioEffectParams(AudioEffectParams audioEffectParams) {
        audioPlayer.setEffectParams(audioEffectParams);
    }

    public AudioEffectParams getEffectParams() {
        return audioPlayer.getEffectParams();
    }

    public ExoAudioPlayer getAudioPlayer() {
        return audioPlayer;
    }

    public long getPlaybackId() {
        return playback.getId();
    }

    public void release() {
        audioPlayer.release();
    }

    /**
     * STOPPED and RELEASED both map to STOPPED, and PREPARING maps to LOADING_SOURCE. A null
     * argument throws NullPointerException at the switch.
     */
    public PlaybackState parsePlaybackState(AudioPlayerState audioPlayerState) {
        switch (audioPlayerState) {
            case IDLE:
                return PlaybackState.IDLE;
            case PREPARING:
                return PlaybackState.LOADING_SOURCE;
            case PLAYING:
                return PlaybackState.PLAYING;
            case PAUSED:
                return PlaybackState.PAUSED;
            case STOPPED:
            case RELEASED:
                return PlaybackState.STOPPED;
            case COMPLETED:
                return PlaybackState.COMPLETED;
            case ERROR:
                return PlaybackState.ERROR;
        }
        // Reached only for a player state not named in the cases above.
        return PlaybackState.IDLE;
    }

    @Override
    public String toString() {
        return "Turntable{" +
                "audioPlayer=" + audioPlayer +
                ", trackItemId=" + trackItemId +
                '}';
    }

    /**
     * Receives the events forwarded by the constructor's adapter; metadata has no callback here.
     */
    public interface PlaybackEventListener {
        void onPrepared(Turntable turntable);
        void onPlaybackStateChanged(Turntable turntable, PlaybackState playbackState);
        void onReleased(Turntable turntable);
        void onError(Turntable turntable, PlaybackException error);
    }
}
