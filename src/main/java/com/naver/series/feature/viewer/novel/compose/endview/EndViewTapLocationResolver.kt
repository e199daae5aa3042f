package com.naver.series.feature.viewer.novel.compose.endview

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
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
        tapLocationRatio in prev.start..prev.end -> return WebtoonEPubClickLocation.PREV
        tapLocationRatio in next.start..next.end -> return WebtoonEPubClickLocation.NEXT
    }

    return WebtoonEPubClickLocation.CENTER
}

/**
 * Same as above for a tap [offset] inside a box of [size], packed the way the Long form reads them.
 */
internal fun WebtoonEPubPageTap.resolveClickLocation(
    offset: Offset,
    size: IntSize,
): WebtoonEPubClickLocation = resolveClickLocation(
    offset = (offset.x.toRawBits().toLong() shl 32) or (offset.y.toRawBits().toLong() and 0xffffffffL),
    size = (size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL),
)
