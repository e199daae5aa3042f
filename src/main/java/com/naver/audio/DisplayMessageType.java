package com.naver.audio;

/**
 * These are plain int codes rather than an enum, and 0 means UNKNOWN.
 */
public class DisplayMessageType {

    /**
     * UNKNOWN
     */
    public static final int UNKNOWN = 0;

    /**
     * 네이버 뮤직 서비스
     */
    public static final int NAVER_MUSIC_API_SVC = 1;

    /**
     * 오디오 클립 서비스
     */
    public static final int AUDIO_CLIP_API_SVC = 2;
}
