package com.cymenix.android.epubreader.external.model

/**
 * Direction in which an end indicator is pulled out.
 */
enum class EPubReaderDirection {
    RIGHTWARD,
    DOWNWARD,
    LEFTWARD,
}
