package com.naver.series.domain.recentread

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.recentread.RecentReadContents
import com.naver.series.domain.model.recentread.RecentReadItem
import com.naver.series.domain.model.recentread.RecentReadSource
import javax.inject.Inject

/**
 * 정렬 규칙: 전달받은 순서 유지
 * (신작안내 배너 1개 고정 상단, 콘텐츠 50개)
 *
 * max=1 소비는 이 UseCase가 담당한다.
 */
class ArrangeRecentReadType3UseCase @Inject constructor() : UseCase<RecentReadSource, RecentReadContents>() {
    override fun execute(parameters: RecentReadSource): RecentReadContents {
        // The full candidate list is passed through, not only the one shown.
        val newsCandidates = parameters.newsCandidates
        // At most one banner. An empty candidate list means no banner.
        val top = newsCandidates.take(1)
        val items = mutableListOf<RecentReadItem>()
        top.firstOrNull()?.let { items.add(RecentReadItem.News(it)) }
        // The banner is added on top of the 50 contents, so items can hold up to 51 entries.
        items.addAll(parameters.recentReadList.take(TYPE3_COUNT).map { RecentReadItem.Contents(it) })

        // hasMorePages는 콘텐츠 목록 크기만으로 결정한다 (신작안내는 반영하지 않음)
        return RecentReadContents(
            newsSlotCandidates = newsCandidates,

            items = items,
            hasMore = parameters.recentReadList.size > TYPE3_COUNT
        )
    }

    companion object {
        private const val TYPE3_COUNT = 50
    }
}
