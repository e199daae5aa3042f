/*
 * Trims the recent-read list to its first TYPE1_COUNT (50) entries in the order given and wraps
 * each as a content item, with no news banner item.
 */
package com.naver.series.domain.recentread

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.recentread.RecentReadContents
import com.naver.series.domain.model.recentread.RecentReadItem
import com.naver.series.domain.model.recentread.RecentReadSource
import javax.inject.Inject

/**
 * 정렬 규칙: 전달받은 순서 유지
 * (신작안내 영역 없음, 50개)
 */
class ArrangeRecentReadType1UseCase @Inject constructor() : UseCase<RecentReadSource, RecentReadContents>() {
    override fun execute(parameters: RecentReadSource): RecentReadContents {
        val sorted = parameters.recentReadList.take(TYPE1_COUNT)
        // hasMore checks the full list, so 120 entries give 50 items and hasMore true, while
        // exactly 50 give hasMore false.
        return RecentReadContents(
            items = sorted.map { RecentReadItem.Contents(it) },
            hasMore = parameters.recentReadList.size > TYPE1_COUNT
        )
    }

    companion object {
        private const val TYPE1_COUNT = 50
    }
}
