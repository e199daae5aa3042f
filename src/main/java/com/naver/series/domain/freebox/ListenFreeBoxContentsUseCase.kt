/*
 * Builds the two flows a free-box tab list needs: a Paging 3 flow of contents whose pages come
 * from a repository-made paging source, and a metadata flow observed from the same repository.
 * execute does not suspend and only assembles the flows; Pager.flow loads nothing until it is
 * collected.
 */
package com.naver.series.domain.freebox

import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.repository.freebox.FreeBoxTabContentsRepository
import javax.inject.Inject

class ListenFreeBoxContentsUseCase @Inject constructor(
    private val freeBoxTabContentsRepository: FreeBoxTabContentsRepository
) : UseCase<ListenFreeBoxContentsUseCase.Parameters, FreeBoxTabPagingResult>() {

    data class Parameters(
        val lnbId: Long,
        val componentsId: Long,
        val genreNo: Int?,
        val sortType: String?,
        val showTerminatedOnly: Boolean,
        val serviceType: ServiceType,
        val initialKey: Int?,
        val pageSize: Int
    )

    override fun execute(parameters: Parameters): FreeBoxTabPagingResult {
        /**
         * initialLoadSize is set to pageSize instead of the library default of three pages, so
         * with pageSize 20 the first load asks for 20 items, not 60; initialKey is handed to the
         * first load as is, null included.
         */
        val pagingData = Pager(
            config = PagingConfig(
                pageSize = parameters.pageSize,
                initialLoadSize = parameters.pageSize
            ),
            initialKey = parameters.initialKey,
            pagingSourceFactory = {
                createPagingSource(parameters)
            }
        ).flow

        /**
         * Metadata is observed without genreNo or showTerminatedOnly, which only the paging source
         * receives.
         */
        val metadata = freeBoxTabContentsRepository.observeFreeBoxTabContents(
            lnbId = parameters.lnbId,
            componentsId = parameters.componentsId,
            sortType = parameters.sortType,
            serviceType = parameters.serviceType
        )

        return FreeBoxTabPagingResult(
            pagingData = pagingData,
            metadata = metadata
        )
    }

    private fun createPagingSource(param: Parameters) =
        freeBoxTabContentsRepository.pagedFreeBoxTabContents(
            lnbId = param.lnbId,
            componentsId = param.componentsId,
            sortType = param.sortType,
            showTerminatedOnly = param.showTerminatedOnly,
            serviceType = param.serviceType,
            genreNo = param.genreNo
        )
}
