/*
 * Shows only the first DEFAULT_LIMIT (10) recent reads as content items in the given order, with
 * no news banner.
 */
package com.naver.series.domain.recentread

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.recentread.RecentReadContents
import com.naver.series.domain.model.recentread.RecentReadItem
import com.naver.series.domain.model.recentread.RecentReadSource
import javax.inject.Inject

class ArrangeRecentReadUseCase @Inject constructor() : UseCase<RecentReadSource, RecentReadContents>() {
    override fun execute(parameters: RecentReadSource): RecentReadContents {
        val visible = parameters.recentReadList.take(DEFAULT_LIMIT)
        // hasMore compares the full list size, not visible's size, so 11 entries give 10 items and
        // hasMore true.
        return RecentReadContents(
            items = visible.map { RecentReadItem.Contents(it) },
            hasMore = parameters.recentReadList.size > DEFAULT_LIMIT
        )
    }

    companion object {
        private const val DEFAULT_LIMIT = 10
    }
}
