/*
 * Builds paged sources of hourly-free items for Paging and lets observers follow the side data of
 * whichever source is current. Each create() makes a fresh HourlyFreeListDataSource and posts it
 * into sourceLiveData. The public LiveData fields switchMap onto that source's own LiveData, so
 * they follow the newest source after every invalidation. The source fetches each page
 * synchronously and returns its item list. From the responses it maps, it fills the recommend
 * list, service type, title and emptiness once each.
 */
package com.naver.series.freebox.hourlyfree

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.paging.DataSource
import com.naver.series.common.paging.SeriesApiDataSource
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.freebox.hourlyfree.model.HourlyFreeItem
import com.naver.series.freebox.hourlyfree.model.HourlyFreeListModel
import com.naver.series.freebox.hourlyfree.model.HourlyFreeRecommendList
import com.naver.series.repository.remote.LegacySeriesApiService
import com.naver.series.repository.remote.model.NetworkState
import com.naver.series.repository.remote.model.Status
import java.io.IOException
import retrofit2.Response

class HourlyFreeListDataSourceFactory(
    private val seriesApiService: LegacySeriesApiService,
    private val serviceType: String?,
    private val recommendContentsSize: Int
) : DataSource.Factory<Int, HourlyFreeItem>() {

    private val sourceLiveData = MutableLiveData<HourlyFreeListDataSource>()

    // The data source reports the domain NetworkState; this screen's chain reads the remote one.
    val networkState: LiveData<NetworkState> = sourceLiveData.switchMap { source ->
        source.networkState.map { NetworkState(Status.valueOf(it.status.name), it.error) }
    }
    val recommendList: LiveData<HourlyFreeRecommendList> = sourceLiveData.switchMap { it.recommendList }
    val responseServiceType: LiveData<ServiceType> = sourceLiveData.switchMap { it.responseServiceType }
    val contentsTitle: LiveData<String> = sourceLiveData.switchMap { it.contentsTitle }
    val isEmpty: LiveData<Boolean> = sourceLiveData.switchMap { it.isEmpty }


    override fun create(): DataSource<Int, HourlyFreeItem> {
        val source = HourlyFreeListDataSource(seriesApiService, serviceType, recommendContentsSize)
        // Paging may call create() off the main thread, so the source is posted; observers rebind
        // to it once the post is delivered.
        sourceLiveData.postValue(source)
        return source
    }

    class HourlyFreeListDataSource(
        private val seriesApiService: LegacySeriesApiService,
        private val serviceType: String?,
        private val recommendContentsSize: Int
    ) : SeriesApiDataSource<HourlyFreeListModel, HourlyFreeItem>() {

        private val _recommendList = MutableLiveData<HourlyFreeRecommendList>()
        val recommendList: LiveData<HourlyFreeRecommendList> = _recommendList

        private val _responseServiceType = MutableLiveData<ServiceType>()
        val responseServiceType: LiveData<ServiceType> = _responseServiceType

        private val _contentsTitle = MutableLiveData<String>()
        val contentsTitle: LiveData<String> = _contentsTitle

        private val _isEmpty = MutableLiveData<Boolean>()
        val isEmpty: LiveData<Boolean> = _isEmpty


        /**
         * Blocks on Retrofit's execute(). Network failures throw IOException, while HTTP error
         * codes come back inside the Response.
         */
        @Throws(IOException::class)
        override fun request(start: Int, size: Int): Response<HourlyFreeListModel> {
            return seriesApiService.getHourlyFreeList(serviceType, recommendContentsSize, start, size).execute()
        }

        override fun map(result: HourlyFreeListModel): List<HourlyFreeItem>? {
            // Each guard posts only while no value has been delivered yet, so later pages do not
            // overwrite data from the first response. A new source after invalidation starts with
            // empty LiveData and fills them again.
            if (recommendList.value == null) {
                result.recommendlist?.let { _recommendList.postValue(it) }
            }

            if (responseServiceType.value == null) {
                _responseServiceType.postValue(result.serviceType)
            }

            if (contentsTitle.value == null) {
                result.contentsList?.title?.let {
                    _contentsTitle.postValue(it)
                }
            }

            // Posts true for an empty list, such as a first page with zero items, and false
            // otherwise. It posts null when contentsList or its data is missing, which leaves the
            // guard open for the next page.
            if (isEmpty.value == null) {
                _isEmpty.postValue(result.contentsList?.data?.isEmpty())
            }


            // A missing list is passed on as null.
            return result.contentsList?.data
        }

        override fun totalCount(result: HourlyFreeListModel): Int? {
            return result.contentsList?.totalSize
        }
    }
}
