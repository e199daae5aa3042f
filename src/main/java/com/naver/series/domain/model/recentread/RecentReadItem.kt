package com.naver.series.domain.model.recentread

/**
 * One slot of the recent-read list: a read contents, or a news banner shown in its place.
 */
sealed interface RecentReadItem {
    data class Contents(val contents: RecentRead) : RecentReadItem

    data class News(val banner: NewsContentsBanner) : RecentReadItem
}
