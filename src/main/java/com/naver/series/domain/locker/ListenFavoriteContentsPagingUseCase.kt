/*
 * Builds a paged stream of favorite items for one service type and sort order. execute turns
 * Params into a PagingConfig and gives a Pager a factory that asks the repository for a paging
 * source, then returns the Pager's flow. The repository receives the enum names as strings and the
 * same page size as the config.
 */
package com.naver.series.domain.locker

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.common.SortType
import com.naver.series.domain.model.locker.FavoriteItem
import com.naver.series.domain.repository.locker.FavoriteContentsRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class ListenFavoriteContentsPagingUseCase @Inject constructor(
    private val repository: FavoriteContentsRepository
) : UseCase<ListenFavoriteContentsPagingUseCase.Params, Flow<PagingData<FavoriteItem>>>() {

    data class Params(
        val serviceType: ServiceType,
        val sortType: SortType,
        val enablePlaceholders: Boolean,
        val initialLoadPosition: Int
    )

    override fun execute(parameters: Params): Flow<PagingData<FavoriteItem>> {
        /**
         * The first load asks for two pages, which is 60 items with PAGE_SIZE 30. Each later load
         * fetches 30.
         */
        val config = PagingConfig(
            pageSize = PAGE_SIZE,
            enablePlaceholders = parameters.enablePlaceholders,
            initialLoadSize = PAGE_SIZE * 2
        )

        /**
         * initialLoadPosition becomes the first key. Paging calls the factory lambda again
         * whenever a source is invalidated, so each call must build a new source.
         */
        return Pager(
            config = config,
            initialKey = parameters.initialLoadPosition,
            pagingSourceFactory = {
                repository.pagedFavoriteContents(
                    serviceType = parameters.serviceType.name,
                    sortType = parameters.sortType.name,
                    pageSize = PAGE_SIZE
                )
            }
        ).flow
    }

    companion object {
        private const val PAGE_SIZE = 30
    }
}
