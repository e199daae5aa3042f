package com.naver.audio.exception;

import com.naver.playback.exception.PlaybackException;

/**
 * AudioPlatform 의 Access Denied 를 구분하기 위한 예외 클래스
 */
public class AudioPlatformAccessDeniedException extends PlaybackException {

    public AudioPlatformAccessDeniedException(String message) {
        super(message);
    }
}
