/*
 * Builds a LiveData paged list of new contents filtered by service type, optional genre, sort
 * order and termination flag. Each call makes its own data source factory, config and no-results
 * LiveData, so separate results share no state. The returned PagedListResult pairs the paged list
 * with network state, error and empty streams taken from the factory's current data source, plus a
 * no-results flag fed through a boundary callback.
 */
package com.naver.series.data.contents

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.naver.series.core.network.paging.EmptyCheckBoundaryCallback
import com.naver.series.core.network.service.LegacySeriesApiService
import com.naver.series.data.contents.model.NewContentsDataSourceFactory
import com.naver.series.data.mapper.contents.ContentsMapper
import com.naver.series.data.model.common.ListOptions
import com.naver.series.data.model.common.PagedListResult
import com.naver.series.domain.model.common.ServiceType
import javax.inject.Inject
import javax.inject.Singleton
import com.naver.series.domain.model.common.NetworkState

@Singleton
class NewContentsRepositoryImpl @Inject constructor(
    private val contentsMapper: ContentsMapper,
    private val legacySeriesApiService: LegacySeriesApiService
) {
    companion object

    /**
     * Loads pages of 30, including the first, and asks for the next page when 5 items remain; with
     * placeholders off, the list size equals the items loaded so far.
     */
    private fun createConfig() = PagedList.Config.Builder()
        .setPageSize(30)
        .setInitialLoadSizeHint(30)
        .setPrefetchDistance(5)
        .setEnablePlaceholders(false)
        .build()

    fun buildPagedListResult(
        serviceType: ServiceType,
        genreNo: Int?,
        sortType: ListOptions.SortTypeUiState,
        termination: Boolean
    ) = run {
        val dataSourceFactory = NewContentsDataSourceFactory(contentsMapper, serviceType, genreNo, sortType, termination, legacySeriesApiService)
        // Handed only to the boundary callback below, which is the sole writer of this flag in the
        // shown code.
        val noResultsLiveData = MutableLiveData<Boolean>()
        val config = createConfig()
        val pagedList = LivePagedListBuilder(dataSourceFactory, config)
            .setBoundaryCallback(EmptyCheckBoundaryCallback(noResultsLiveData))
            .build()

        // switchMap follows whichever data source sourceLiveData currently emits, so when it emits
        // a new source, the state streams move to that source instead of the old one.
        PagedListResult(
            pagedList,
            dataSourceFactory.sourceLiveData.switchMap { it.networkState },
            dataSourceFactory.sourceLiveData.switchMap { it.error },
            dataSourceFactory.sourceLiveData.switchMap { it.empty },
            noResultsLiveData
        )
    }
}
