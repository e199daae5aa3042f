package com.naver.series.domain.repository.locker

import com.naver.series.domain.model.common.SortType
import kotlinx.coroutines.flow.Flow

/**
 * Observes one user's reading-note details for one content, using the given sort and filter
 * options.
 */
interface LockerReadingNotesDetailRepository {
    /**
     * 특정 컨텐츠의 독서 기록 상세 데이터를 관찰합니다.
     */
    fun observeLockerReadingNotesDetail(
        userId : String,
        contentsNo : Int,
        sortOption: SortType,
        filterOptions: List<*>
    ): Flow<*>
}
