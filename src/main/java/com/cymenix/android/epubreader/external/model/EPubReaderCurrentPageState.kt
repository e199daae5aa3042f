/*
 * Models the reader's current position as one of three layouts: single page, two-page spread or
 * scroll. Each layout carries showing rates, a cfi string, progress and bookmarks.
 */
package com.cymenix.android.epubreader.external.model

sealed class EPubReaderCurrentPageState {
    abstract val pageShowingRate: List<Float>
    abstract val isLastPageShowing: Boolean
    abstract val cfi: String
    abstract val nbooksUri: String?
    abstract val progress: Float
    abstract val bookmarks: List<String>
    /**
     * Returns true unless the first rate is exactly 1f, so an empty list also gives true; for
     * example, [0.4f, 1f] gives true and [1f, 0.5f] gives false.
     */
    fun isEndPageShowing(): Boolean = pageShowingRate.firstOrNull() != 1f

    data class SinglePage(
        override val pageShowingRate: List<Float>,
        override val isLastPageShowing: Boolean,
        override val cfi: String,
        override val nbooksUri: String?,
        override val progress: Float,
        override val bookmarks: List<String>,
        val page: Int,
    ) : EPubReaderCurrentPageState()

    /**
     * The only variant with a separate end position, and endCfi may be null.
     */
    data class SpreadPage(
        override val pageShowingRate: List<Float>,
        override val isLastPageShowing: Boolean,
        override val cfi: String,
        val endCfi: String?,
        override val nbooksUri: String?,
        override val progress: Float,
        val startBookmarks: List<String>,
        val endBookmarks: List<String>,
        val page: Int,
    ) : EPubReaderCurrentPageState() {
        /**
         * Alias of cfi, so the spread's start position is always the shared cfi string.
         */
        val startCfi = cfi
        /**
         * Built once at construction, with start entries first; for example, [a] and [b, c] give
         * [a, b, c]. As a body property it is left out of equals, hashCode and toString, but copy
         * rebuilds it.
         */
        override val bookmarks: List<String> = startBookmarks + endBookmarks
    }

    data class Scroll(
        override val pageShowingRate: List<Float>,
        override val isLastPageShowing: Boolean,
        override val cfi: String,
        override val nbooksUri: String?,
        override val progress: Float,
        override val bookmarks: List<String>,
    ) : EPubReaderCurrentPageState()
}
