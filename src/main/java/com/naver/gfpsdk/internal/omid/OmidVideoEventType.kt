package com.naver.gfpsdk.internal.omid

/**
 * Video and ad events reported to Open Measurement.
 */
enum class OmidVideoEventType {
    IMPRESSION,
    CLICK,
    ERROR,
    VD_1Q,
    VD_MID,
    VD_3Q,
    VD_COMPLETE,
    VD_PAUSE,
    VD_RESUME,
    VD_SKIP,
    VD_BUFFER_START,
    VD_BUFFER_END,
    VD_VOLUME_CHANGE,
    VD_FULLSCREEN,
    VD_NORMAL,
}
