/*
 * Passes the locker's rental list paging request to the repository and returns its PagingData
 * stream unchanged. Paging, sorting and filtering all happen in the repository.
 */
package com.naver.series.domain.locker.rental

import androidx.paging.PagingData
import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.common.SortType
import com.naver.series.domain.model.locker.LockerFilterState
import com.naver.series.domain.model.locker.RightContents
import com.naver.series.domain.repository.locker.RightContentsRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class ListenRightContentsPagingDataUseCase @Inject constructor(
    private val rightContentsRepository: RightContentsRepository,
) : UseCase<ListenRightContentsPagingDataUseCase.Params, Flow<PagingData<RightContents>>>() {

    /**
     * initialLoadPosition becomes the repository's starting position, and a null query is
     * forwarded as null.
     */
    data class Params(
        val filterState: LockerFilterState,
        val initialLoadPosition: Int,
        val query: String?,
        val sortType: SortType,
    )

    /**
     * Named arguments map filterState to lockerFilterState and query to searchQuery, so the order
     * of the fields does not matter.
     */
    override fun execute(parameters: Params): Flow<PagingData<RightContents>> {
        return rightContentsRepository.getPagingData(
            searchQuery = parameters.query,
            sortType = parameters.sortType,
            initialLoadPosition = parameters.initialLoadPosition,
            lockerFilterState = parameters.filterState,
        )
    }
}
