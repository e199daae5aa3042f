package com.naver.playback.player;

/** States of an AudioPlayer; ExoAudioPlayer lists which state may follow which. */
public enum AudioPlayerState {
    IDLE,
    PREPARING,
    PLAYING,
    PAUSED,
    COMPLETED,
    STOPPED,
    ERROR,
    RELEASED
}
