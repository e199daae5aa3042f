/*
 * Defines the contract for an audio player: loading a PlaybackSource, transport control and
 * seeking in milliseconds, volume, pan and speed settings, state and metadata queries, and event
 * delivery through a PlayerCallbackHandler.
 */
package com.naver.playback.player;

import com.naver.playback.AudioEffectParams;
import com.naver.playback.PlaybackSource;

import java.util.HashMap;

public interface AudioPlayer {
    void load(PlaybackSource playbackSrc);
    void play();
    void pause();
    void release();
    void stop();
    void seekTo(long posMsec);
    long getPosition();
    long getDuration();
    int getBufferingPercent();

    void setVolume(float volume);
    float getVolume();
    void setPan(float pan);
    float getPan();
    void setSpeed(float speed);
    float getSpeed();
    AudioPlayerState getState();

    void setEventCallback(PlayerCallbackHandler callbackHandler);
    boolean isPlaying();
    HashMap<String, String> getAudioMetadata();
    void setEffectParams(AudioEffectParams effectParams);
}
