package com.naver.series.domain.model.recentread

data class RecentReadContents(
    val items: List<RecentRead>,
    val hasMore: Boolean,
    val newsSlotCandidates: List<RecentRead> = emptyList(),
) {
    companion object {
        private val EMPTY: RecentReadContents = RecentReadContents(
            items = emptyList(),
            hasMore = false,
        )
    }
}
