/*
 * Streams paged reading-note scraps for one user's contents, ordered by a SortType and narrowed by
 * filter strings.
 */
package com.naver.series.domain.repository.locker

import androidx.paging.PagingData
import com.naver.series.domain.model.common.SortType
import com.naver.series.domain.model.scrap.ViewerScrap
import kotlinx.coroutines.flow.Flow

interface LockerReadingNotesDetailRepository {
    fun observeReadingNotesDetail(
        userId: String,
        contentsNo: Int,
        sortOption: SortType,
        filterOptions: List<String>
    ): Flow<PagingData<ViewerScrap>>
}
