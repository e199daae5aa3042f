/*
 * Turns a pager scroll position, given as the current page and a signed offset fraction, into a
 * fresh list of visible shares with one slot per page. The current page gets one minus the
 * absolute offset, and the neighbour on the offset's side gets the absolute offset. Each emission
 * rebuilds the list, and the share of page 0 goes to the page-showing-rate callback.
 */
package com.cymenix.android.compose.epubreader.core.viewer

import com.cymenix.android.compose.epubreader.EPubViewerCallbacks
import com.cymenix.android.compose.epubreader.EPubViewerConfig
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.abs

private class PageOffsetCollector<T>(
    private val config: EPubViewerConfig,
    private val callbacks: EPubViewerCallbacks,
) : kotlinx.coroutines.flow.FlowCollector<Pair<Int, Float>> {

    override suspend fun emit(value: Pair<Int, Float>) = updateOffsets(value = value)

    // Reports for every page how much of it is currently visible, from the current page and its offset fraction.
    private suspend fun updateOffsets(value: Pair<Int, Float>) {
        val (page, offset) = value
        // At least one end page is assumed, so the list has two or more slots and index 1 always
        // exists.
        val contentEndCount = config.viewerEndCount.coerceAtLeast(1)
        val offsets = MutableList(size = contentEndCount + 1) { 0f }
        val absOffset = abs(offset)
        val pageOffset = 1f - absOffset
        when (page) {
            0 -> {
                offsets[0] = pageOffset
                if (contentEndCount > 0 && offset > 0f) {
                    offsets[1] = absOffset
                }
            }

            else -> {
                offsets[page.coerceIn(1, contentEndCount)] = pageOffset
                when {
                    // For example, page 1 with offset 0.3 and two end pages gives offsets[1] = 0.7
                    // and offsets[2] = 0.3.
                    offset > 0f && page < contentEndCount -> {
                        offsets[page + 1] = absOffset
                    }

                    offset < 0f && page > 0 -> {
                        offsets[(page - 1).coerceIn(0, contentEndCount)] = absOffset
                    }
                }
            }
        }

        // Only page 0's share, offsets[0], is passed on, so splits between later pages never reach
        // the callback.
        callbacks.onPageShowingRateChanged?.invoke(offsets[0])
    }
}
