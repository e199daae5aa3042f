/*
 * Streams paged reading-note contents ordered by a SortType; unlike the detail stream it takes no
 * user id.
 */
package com.naver.series.domain.repository.locker

import androidx.paging.PagingData
import com.naver.series.domain.model.common.SortType
import com.naver.series.domain.model.scrap.ViewerScrapContents
import kotlinx.coroutines.flow.Flow

interface LockerReadingNotesRepository {
    fun observeReadingNotes(sortOption: SortType): Flow<PagingData<ViewerScrapContents>>
}
