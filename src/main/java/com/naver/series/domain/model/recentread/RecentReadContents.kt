/*
 * Holds one page of recent-read items, a flag for further pages, and optional news banner
 * candidates.
 */
package com.naver.series.domain.model.recentread

data class RecentReadContents(
    val items: List<RecentReadItem>,
    val hasMore: Boolean,
    val newsSlotCandidates: List<NewsContentsBanner> = emptyList(),

) {
    companion object {
        /**
         * Has no items, hasMore false, and no news candidates.
         */
        private val EMPTY: RecentReadContents = RecentReadContents(
            items = emptyList(),
            hasMore = false,
        )
    }
}
