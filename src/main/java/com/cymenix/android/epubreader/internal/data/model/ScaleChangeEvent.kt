package com.cymenix.android.epubreader.internal.data.model

/**
 * Pinch gesture steps the web view reports to RendererRepository.
 */
internal enum class ScaleChangeEvent {
    BEGIN,
    SCALE_UP,
    SCALE_DOWN,
    END,
}
