package com.naver.series.feature.home.ranking.page

import com.naver.series.core.architecture.event.EventStateFlow
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.flow.StateFlow

/**
 * 랭킹 탭의 페이지들을 pageKey로 관리하는 호스트 인터페이스.
 */
interface RankingPageHost {
    /** pageKey에 해당하는 페이지의 상태 스트림을 반환한다. */
    fun observeState(pageKey: String): StateFlow<RankingPageUiState>

    /** pageKey에 해당하는 페이지의 이벤트 스트림을 반환한다. */
    fun observeEvents(pageKey: String): EventStateFlow<Unit>

    /** pageKey에 해당하는 페이지의 페이지 이벤트 스트림을 반환한다. */
    fun observePageEvents(pageKey: String): EventStateFlow<Unit>

    /**
     * Takes no pageKey, so it acts on the host as a whole, unlike the per-page observe methods.
     */
    fun reset()

    fun refresh()

    /** 공용 필터를 페이지에 전달한다. */
    fun updateFilter(
        filterType: String?,
        termination: Boolean,
        includeAdultContents: Boolean,
    )

    /**
     * 캐시가 오래된 경우에만 새로고침한다.
     * @param maxAge 허용 최대 경과 시간
     */
    fun refreshIfStale(maxAge: Duration = 5.minutes)
}
