/*
 * Takes the first 50 recent reads, moves those with unread volumes ahead of the rest, and flags
 * whether the source list was longer than 50.
 */
package com.naver.series.domain.recentread

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.recentread.RecentReadContents
import com.naver.series.domain.model.recentread.RecentReadItem
import com.naver.series.domain.model.recentread.RecentReadSource
import javax.inject.Inject

/**
 * 정렬 규칙: 남은 시리즈가 있는 콘텐츠부터, 나머지는 전달받은 순서 유지
 * (신작안내 영역 없음, 50개)
 */
class ArrangeRecentReadType2UseCase @Inject constructor() : UseCase<RecentReadSource, RecentReadContents>() {
    override fun execute(parameters: RecentReadSource): RecentReadContents {
        // Sorting runs after take, so only the first 50 are reordered. Because sortedByDescending
        // is stable, each group keeps its given order. A null unreadVolume or a count of 0 goes to
        // the trailing group.
        val sorted = parameters.recentReadList
            .take(TYPE2_COUNT)
            .sortedByDescending { (it.unreadVolume?.volumeCount ?: 0) > 0 }
        return RecentReadContents(
            items = sorted.map { RecentReadItem.Contents(it) },
            hasMore = parameters.recentReadList.size > TYPE2_COUNT
        )
    }

    companion object {
        private const val TYPE2_COUNT = 50
    }
}
