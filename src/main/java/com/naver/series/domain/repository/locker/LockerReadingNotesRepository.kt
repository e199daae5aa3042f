package com.naver.series.domain.repository.locker

import com.naver.series.domain.model.common.SortType
import kotlinx.coroutines.flow.Flow

/**
 * Unlike the detail repository, this takes no user ID or content number, only a sort.
 */
interface LockerReadingNotesRepository {
    /**
     * 독서 기록 데이터를 관찰합니다.
     *
     * @param sortOption 정렬 기준
     */
    fun observeLockerReadingNotes(
        sortOption: SortType,
    ): Flow<*>
}
