/*
 * Decides whether a new list of per-page showing rates differs enough from the previous one to
 * matter. hasSignificantChange runs checks from coarse to fine and returns true at the first that
 * fires: size change, first rate entering or leaving zero, a change in hasPageShowingAfterFirst,
 * the hidden rate crossing 0.3 or 0.9, any rate newly exactly 0 or 1, then any rate moving by at
 * least epsilon.
 */
package com.naver.series.feature.viewer.novel.activity

import com.naver.series.feature.viewer.novel.extension.getHiddenRate
import com.naver.series.feature.viewer.novel.extension.hasPageShowingAfterFirst
import kotlin.math.abs

internal object PageShowingRateUpdateController {

    fun hasSignificantChange(
        previousRates: List<Float>,
        newRates: List<Float>,
        epsilon: Float = 0.02f
    ): Boolean {
        if (previousRates.size != newRates.size) {
            return true
        }

        if (hasZeroStateChanged(previousRates, newRates)) {
            return true
        }

        if (previousRates.hasPageShowingAfterFirst() != newRates.hasPageShowingAfterFirst()) {
            return true
        }

        val previousHiddenRate = previousRates.getHiddenRate()
        val newHiddenRate = newRates.getHiddenRate()
        if (crossesThreshold(
                previous = previousHiddenRate,
                current = newHiddenRate,
                threshold = 0.3f
            )
        ) {
            return true
        }
        if (crossesThreshold(
                previous = previousHiddenRate,
                current = newHiddenRate,
                threshold = 0.9f
            )
        ) {
            return true
        }

        for (index in previousRates.indices) {
            val rate = newRates[index]
            // Exact end values count even when the step is below epsilon, for example 0.99 to 1.0.
            if ((rate == 0f || rate == 1f) && previousRates[index] != rate) {
                return true
            }
        }

        for (index in previousRates.indices) {
            if (abs(previousRates[index] - newRates[index]) >= epsilon) {
                return true
            }
        }
        return false
    }

    private fun hasZeroStateChanged(
        previousRates: List<Float>,
        newRates: List<Float>
    ): Boolean {
        // Empty lists report no change here; equal sizes are already guaranteed.
        val previousFirst = previousRates.firstOrNull() ?: return false
        val newFirst = newRates.firstOrNull() ?: return false
        return (previousFirst == 0f) != (newFirst == 0f)
    }

    private fun crossesThreshold(
        previous: Float,
        current: Float,
        threshold: Float
    ): Boolean {
        // Example: 0.25 to 0.35 crosses 0.3, and landing exactly on the threshold counts as at or
        // above.
        return (previous >= threshold) != (current >= threshold)
    }
}
