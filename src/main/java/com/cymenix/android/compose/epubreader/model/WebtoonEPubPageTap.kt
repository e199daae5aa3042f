/*
 * Describes page-turn tap zones as an axis plus prev and next ranges, by default 0 to 0.33 and
 * 0.67 to 1, so 0.33 to 0.67 falls in neither. toBridgeModel maps the axis by name and clamps both
 * ranges before building the bridge model.
 */
package com.cymenix.android.compose.epubreader.model

import com.cymenix.android.compose.epubreader.core.bridge.EPubBridgeFunction
import kotlin.ranges.coerceIn

public data class WebtoonEPubPageTap(
    public val axis: Axis = Axis.HORIZONTAL,
    public val prev: Range = Range(0.0f, 0.33f),
    public val next: Range = Range(0.67f, 1.0f),
) {
    public enum class Axis {
        HORIZONTAL,
        VERTICAL,

        ;
    }

    /**
     * start and end are not checked against each other here or during conversion.
     */
    public data class Range(
        public val start: Float,
        public val end: Float,
    )

    // Both bounds are clamped to the 0..1 fraction of the screen
    private fun toBridgeRange(range: Range): EPubBridgeFunction.StyleBody.PageTap.Range {
        /**
         * Each bound is clamped on its own, so Range(-0.2f, 1.5f) becomes 0.0 to 1.0, while
         * Range(0.8f, 0.2f) stays reversed.
         */
        return EPubBridgeFunction.StyleBody.PageTap.Range(
            range.start.coerceIn(0f, 1f),
            range.end.coerceIn(0f, 1f),
        )
    }

    internal fun toBridgeModel(): EPubBridgeFunction.StyleBody.PageTap {
        val bridgeAxis = when (axis) {
            Axis.HORIZONTAL -> EPubBridgeFunction.StyleBody.PageTap.Axis.HORIZONTAL
            Axis.VERTICAL -> EPubBridgeFunction.StyleBody.PageTap.Axis.VERTICAL
        }
        // prev and next are clamped independently, so overlapping ranges pass through as given.
        val bridgePrev = toBridgeRange(prev)
        val bridgeNext = toBridgeRange(next)
        return EPubBridgeFunction.StyleBody.PageTap(
            bridgeAxis,
            bridgePrev,
            bridgeNext,
        )
    }
}
