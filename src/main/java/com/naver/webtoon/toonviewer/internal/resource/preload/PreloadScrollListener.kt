package com.naver.webtoon.toonviewer.internal.resource.preload

import androidx.recyclerview.widget.RecyclerView
import com.naver.webtoon.toonviewer.resource.preload.PreloadImageInfo

/**
 * A [RecyclerView.OnScrollListener] that preloads images for items just before and after
 * the visible range when scrolling pauses.
 *
 * @param preloadOffset number of items before/after visible range to preload.
 * @param onScrollIdle called when scrolling idle with extracted [PreloadImageInfo].
 *
 * @see expandRange
 * @see visibleRange
 * @see adapterRange
 * @see preloadImageInfosAt
 */
internal class PreloadScrollListener(
    private val preloadOffset: Int?,
    private val onScrollIdle: (List<PreloadImageInfo>) -> Unit,
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Dragging and settling states are ignored, so preloading runs once per stop rather than
        // during the scroll.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            emitVisiblePreloads(recyclerView, recyclerView.visibleRange())
        }
    }

    /**
     * Invokes [onScrollIdle] with preloadable image info for each item index
     * just before and after the visible range.
     */
    fun emitVisiblePreloads(recyclerView: RecyclerView, visibleRange: IntRange) {
        val adapterRange = recyclerView.adapterRange()
        // With offset 3 and visible 10..12 this yields 7, 8, 9, 13, 14 and 15, minus indices
        // outside 0 until itemCount. An empty visible range (1..0) expands to -2..3, so items 0 to
        // 3 are preloaded.
        onScrollIdle(visibleRange
            .expandRange((preloadOffset ?: DEFAULT_RIM_OFFSET))
            .filter { it in adapterRange }
            .flatMap { recyclerView.adapter?.preloadImageInfosAt(it) ?: emptyList() })
    }

    companion object {
        private const val DEFAULT_RIM_OFFSET = 3
    }
}
