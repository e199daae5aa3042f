/*
 * Builds a paged LiveData list of daily free participation items. Each call creates a new data
 * source factory and feeds it to LivePagedListBuilder with pages of 30 and no placeholders. A
 * boundary callback sets an emptiness flag, and the network state follows, through switchMap,
 * whichever data source the factory currently exposes. All three are returned together in a
 * PagedListResult.
 */
package com.naver.series.data.my

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.naver.series.core.network.service.LegacySeriesApiService
import com.naver.series.data.model.common.PagedListResult
import com.naver.series.data.model.network.my.DailyFreeParticipationItemResponse
import com.naver.series.data.my.model.DailyFreeParticipationDataSourceFactory
import javax.inject.Singleton
import javax.inject.Inject

/**
 * 무료 참여 레포지토리,
 * [DailyFreeParticipationItemResponse]의 형태로 데이터 요청
 */
@Singleton
class DailyFreeParticipationRepositoryImpl @Inject constructor (
    private val seriesApiService: LegacySeriesApiService
) {

    /**
     * This selects the given data source's networkState so that switchMap can move to the new
     * source's state whenever the factory creates a new one.
     */
    private fun getNetworkStateLiveData(networkState: DailyFreeParticipationDataSourceFactory.DailyFreeParticipationDataSource) = networkState.networkState

    //무료 참여 목록
    fun getDailyFreeParticipation(): PagedListResult<DailyFreeParticipationItemResponse> {
        val participateDataSourceFactory = DailyFreeParticipationDataSourceFactory(seriesApiService)
        // Posts true when the first load returns no items, and false once the last item has been
        // loaded.
        val loadState = MutableLiveData<Boolean>()

        val participateList = LivePagedListBuilder(participateDataSourceFactory, PagedList.Config.Builder().setPageSize(30).setEnablePlaceholders(false).build())
                .setBoundaryCallback(object : PagedList.BoundaryCallback<DailyFreeParticipationItemResponse>() {
                    override fun onZeroItemsLoaded() {
                        loadState.postValue(true)
                    }

                    override fun onItemAtEndLoaded(itemAtEnd: DailyFreeParticipationItemResponse) {
                        loadState.postValue(false)
                    }

                }).build()

        // The switchMap keeps network state tied to the current data source, so a source recreated
        // by the factory replaces the old state stream.
        return PagedListResult(participateList,
            participateDataSourceFactory.sourceLiveData.switchMap { networkState -> getNetworkStateLiveData(networkState) },
            isEmpty = loadState)
    }
}
