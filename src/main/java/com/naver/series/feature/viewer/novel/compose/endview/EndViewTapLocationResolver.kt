package com.naver.series.feature.viewer.novel.compose.endview

import com.cymenix.android.compose.epubreader.model.WebtoonEPubClickLocation
import com.cymenix.android.compose.epubreader.model.WebtoonEPubPageTap

// size packs width/height as ints in the high/low 32 bits; offset packs x/y as float bits the same way
internal fun WebtoonEPubPageTap.resolveClickLocation(
    offset: Long,
    size: Long,
): WebtoonEPubClickLocation {
    val measuredSize = when (axis) {
        WebtoonEPubPageTap.Axis.HORIZONTAL -> (size shr 32).toInt()
        WebtoonEPubPageTap.Axis.VERTICAL -> (size and 0xffffffffL).toInt()
    }

    // This guards the division below. A zero or negative extent on the tapped axis counts as a
    // center tap.
    if (measuredSize <= 0) return WebtoonEPubClickLocation.CENTER

    val tapOffset = when (axis) {
        WebtoonEPubPageTap.Axis.HORIZONTAL -> Float.fromBits((offset shr 32).toInt())
        WebtoonEPubPageTap.Axis.VERTICAL -> Float.fromBits((offset and 0xffffffffL).toInt())
    }

    // For example, a width of 1080 and a tap at x 270 give 0.25. prev is tested before next, so a
    // ratio in both ranges resolves to PREV, and a ratio in neither falls through to CENTER.
    val tapLocationRatio = tapOffset / measuredSize

    when {
        tapLocationRatio in prev -> return WebtoonEPubClickLocation.PREV
        tapLocationRatio in next -> return WebtoonEPubClickLocation.NEXT
    }

    return WebtoonEPubClickLocation.CENTER
}
