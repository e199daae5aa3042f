package com.naver.playback.exception;

/** Playback needs the network, which is disconnected. */
public class NetworkDisconnectedException extends PlaybackException {
    public NetworkDisconnectedException(String msg) {
        super(msg);
    }
}
