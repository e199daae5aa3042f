package com.naver.gfpsdk.internal.omid

/**
 * Events of a video ad sent to an OMID media session.
 */
enum class OmidVideoEventType {
    IMPRESSION,
    CLICK,
    ERROR,
    VD_BUFFER_START,
    VD_BUFFER_END,
    VD_SKIP,
    VD_FULLSCREEN,
    VD_NORMAL,
    VD_PAUSE,
    VD_RESUME,
    VD_1Q,
    VD_MID,
    VD_3Q,
    VD_COMPLETE,
    VD_VOLUME_CHANGE
}
