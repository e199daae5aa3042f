/*
 * Enumerates the three click locations: PREV, CENTER and NEXT.
 */
package com.cymenix.android.compose.epubreader.model

enum class WebtoonEPubClickLocation {
    PREV,
    CENTER,
    NEXT,
}
