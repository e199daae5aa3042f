/*
 * Builds a LiveData paged list of DailyFreeParticipationModel from a data source factory over
 * LegacySeriesApiService, and bundles it with a network-state stream and an emptiness flag in one
 * PagedListResult. Each call creates its own factory, flag and list, so separate calls share no
 * state.
 */
package com.naver.series.my.dailyfree

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.naver.series.my.dailyfree.model.DailyFreeParticipationModel
import com.naver.series.repository.remote.LegacySeriesApiService
import com.naver.series.repository.remote.PagedListResult
import javax.inject.Inject

class DailyFreeParticipationRepository @Inject constructor(
    val seriesApiService: LegacySeriesApiService
) {
    fun getDailyFreeParticipation(): PagedListResult<DailyFreeParticipationModel> {
        val sourceFactory = DailyFreeParticipationDataSourceFactory(seriesApiService)
        val isEmpty = MutableLiveData<Boolean>()
        // Pages of 30 with placeholders off, so the list holds only loaded rows.
        val config: PagedList.Config = PagedList.Config.Builder()
            .setPageSize(30)
            .setEnablePlaceholders(false)
            .build()
        val pagedList = LivePagedListBuilder(sourceFactory, config)
            .setBoundaryCallback(object : PagedList.BoundaryCallback<DailyFreeParticipationModel>() {
                override fun onZeroItemsLoaded() {
                    // The flag stays unset until the first load resolves.
                    isEmpty.postValue(true)
                }

                override fun onItemAtEndLoaded(itemAtEnd: DailyFreeParticipationModel) {
                    isEmpty.postValue(false)
                }
            })
            .build()
        // Follows the networkState of whichever source sourceLiveData last emitted, so after an
        // invalidation the state comes from the new source.
        val state = sourceFactory.sourceLiveData.switchMap { it.networkState }
        return PagedListResult(pagedList = pagedList, networkState = state, empty = isEmpty)
    }
}
