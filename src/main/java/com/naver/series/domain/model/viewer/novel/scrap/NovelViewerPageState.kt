/*
 * Models the viewer's position in a book under one of three layouts: Scroll, SinglePage or
 * SpreadPage. All three share the position, progress and bookmark fields. The two paged forms add
 * a page number, and SpreadPage keeps its start and end bookmarks apart and then merges them.
 */
package com.naver.series.domain.model.viewer.novel.scrap

sealed class NovelViewerPageState {
    abstract val pageShowingRate: List<Float>
    abstract val isLastPageShowing: Boolean
    abstract val cfi: String
    abstract val nbooksUri: String?
    abstract val progress: Float
    abstract val bookmarks: List<*>
    abstract val hasPageBookmark: Boolean

    /**
     * True only when there are two or more rates and the first is not exactly 1F. For example,
     * [0.5, 0.5] gives true, while [1F, 0.4], [0.7] and an empty list give false.
     */
    val isSpread: Boolean get() = pageShowingRate.firstOrNull() != 1F && pageShowingRate.size >= 2

    data class Scroll(
        override val pageShowingRate: List<Float>,
        override val isLastPageShowing: Boolean,
        override val cfi: String,
        override val nbooksUri: String?,
        override val progress: Float,
        override val bookmarks: List<*>,
        override val hasPageBookmark: Boolean,
    ) : NovelViewerPageState()

    data class SinglePage(
        override val pageShowingRate: List<Float>,
        override val isLastPageShowing: Boolean,
        override val cfi: String,
        override val nbooksUri: String?,
        override val progress: Float,
        override val bookmarks: List<*>,
        override val hasPageBookmark: Boolean,
        val page: Int,
    ) : NovelViewerPageState()

    data class SpreadPage(
        override val pageShowingRate: List<Float>,
        override val isLastPageShowing: Boolean,
        override val cfi: String,
        val endCfi: String?,
        override val nbooksUri: String?,
        override val progress: Float,
        val startBookmarks: List<*>,
        val endBookmarks: List<*>,
        override val hasPageBookmark: Boolean,
        val page: Int,
    ) : NovelViewerPageState() {
        val startCfi = cfi
        /**
         * Built once at construction, with start entries before end entries and duplicates kept.
         * As a body property, it stays out of equals, hashCode and toString, and so does startCfi.
         */
        private val allBookmarks = startBookmarks + endBookmarks

        override val bookmarks get() = allBookmarks
    }
}
