/*
 * Collects four padding values that all default to the constant 8 and builds an
 * EPubReaderStyle.Paddings. Setters exist for single sides and for left/right or top/bottom pairs.
 * Values are stored as given, with no range check, so zero or negative numbers pass through.
 */
package com.cymenix.android.epubreader.external.model.builder

import com.cymenix.android.epubreader.internal.delegate.model.EPubReaderStyle

class EPubReaderStylePaddingBuilder {
    companion object {
        private const val DEFAULT_PADDING_DP = 8
    }

    private var leftPadding = DEFAULT_PADDING_DP
    private var rightPadding = DEFAULT_PADDING_DP
    private var topPadding = DEFAULT_PADDING_DP
    private var bottomPadding = DEFAULT_PADDING_DP

    // region: Setters
    fun left(lambda: () -> Int) {
        leftPadding = lambda.invoke()
    }

    fun right(lambda: () -> Int) {
        rightPadding = lambda.invoke()
    }

    fun top(lambda: () -> Int) {
        topPadding = lambda.invoke()
    }

    fun bottom(lambda: () -> Int) {
        bottomPadding = lambda.invoke()
    }

    /**
     * Sets both sides from a single lambda call. Later single-side calls still override it, so
     * horizontal { 4 } then left { 0 } gives left 0 and right 4.
     */
    fun horizontal(lambda: () -> Int) {
        leftPadding = lambda.invoke()
        rightPadding = leftPadding
    }

    fun vertical(lambda: () -> Int) {
        topPadding = lambda.invoke()
        bottomPadding = topPadding
    }
    // endregion

    // region: Build
    internal fun build(): EPubReaderStyle.Paddings {
        // Positional order is bottom, left, right, top, which differs from the field order.
        return EPubReaderStyle.Paddings(
            bottomPadding,
            leftPadding,
            rightPadding,
            topPadding,
        )
    }
    // endregion
}
