/*
 * Names the events a video ads manager reports: loading, start, progress and quartiles, playback
 * state changes, mute changes, the various clicks, and close requests.
 */
package com.naver.ads.video

/**
 * Types of [VideoAdEvent].
 */
public enum class VideoAdEventType {
    LOADED,
    STARTED,
    AD_PROGRESS,
    AD_BUFFERING,
    FIRST_QUARTILE,
    MID_POINT,
    THIRD_QUARTILE,
    COMPLETED,
    ALL_ADS_COMPLETED,
    PAUSED,
    RESUMED,
    SKIPPED,
    MUTED,
    UNMUTED,
    AD_CLICKED,
    AD_CLICKED_BUT_NOT_WORK,
    PAUSE_CLICKED,
    RESUME_CLICKED,
    REWIND_CLICKED,
    AD_CLOSE_REQUESTED,
    ICON_CLICKED,
    COMPANION_CLICKED
}
