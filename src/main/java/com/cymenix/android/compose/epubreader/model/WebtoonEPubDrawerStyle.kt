package com.cymenix.android.compose.epubreader.model

/**
 * Only these two drawer styles exist.
 */
enum class WebtoonEPubDrawerStyle {
    IOS,
    OVERLAY
}
