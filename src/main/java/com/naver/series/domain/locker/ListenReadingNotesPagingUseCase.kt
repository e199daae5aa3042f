/*
 * Returns the paged flow of reading-note contents, ordered by the given sort type.
 */
package com.naver.series.domain.locker

import androidx.paging.PagingData
import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.common.SortType
import com.naver.series.domain.model.scrap.ViewerScrapContents
import com.naver.series.domain.repository.locker.LockerReadingNotesRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class ListenReadingNotesPagingUseCase @Inject constructor(
    private val lockerReadingNotesRepository: LockerReadingNotesRepository
) : UseCase<SortType, Flow<PagingData<ViewerScrapContents>>>() {

    /**
     * The parameter is the SortType itself rather than a Params wrapper, and it is passed on as
     * the repository's sortOption.
     */
    override fun execute(parameters: SortType): Flow<PagingData<ViewerScrapContents>> {
        return lockerReadingNotesRepository.observeReadingNotes(sortOption = parameters)

    }
}
