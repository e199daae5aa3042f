package com.naver.playback.service;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Notification visibility modes as int constants. State declares no value list, so the compiler
 * does not restrict callers to these three.
 */
public class PlaybackNotification {
    /**
     * Notification 상태
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {}
    /**
     * Sticky 모드로 유지
     */
    public static final int VISIBLE_STICKY = 1;
    /**
     * Sticky 를 해제한 상태로 유지
     */
    public static final int VISIBLE_NOT_STICKY = 2;
    /**
     * Notification 노출하지 않음
     */
    public static final int GONE = 0;
}
