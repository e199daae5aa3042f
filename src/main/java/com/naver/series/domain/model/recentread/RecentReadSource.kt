/*
 * Holds the recent-read entries and news banner candidates, which default to an empty list.
 */
package com.naver.series.domain.model.recentread

data class RecentReadSource(
    val recentReadList: List<RecentRead>,
    val newsCandidates: List<NewsContentsBanner> = emptyList(),

) {
    companion object {
        private val EMPTY: RecentReadSource = RecentReadSource(recentReadList = emptyList())

        /**
         * Each call returns the same shared instance and does not build a new one.
         */
        fun empty(): RecentReadSource {
            return EMPTY
        }
    }
}
