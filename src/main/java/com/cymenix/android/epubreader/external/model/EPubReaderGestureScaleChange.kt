package com.cymenix.android.epubreader.external.model

/**
 * Pinch gesture change reported to EPubReaderContentSettingDelegate.OnGestureScaleDetectListener:
 * its start and end, and each step up or down in scale.
 */
enum class EPubReaderGestureScaleChange {
    BEGIN,
    SCALE_UP,
    SCALE_DOWN,
    END,
}
