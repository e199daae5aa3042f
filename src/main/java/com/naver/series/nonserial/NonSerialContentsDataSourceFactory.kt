/*
 * Loads paged non-serial contents for one service type. Each create call builds a fresh
 * SingleContentsDataSource and publishes it, so the exposed network state and result feature
 * follow the newest source. Each source fetches a page with a blocking API call and maps the
 * response to list items.
 */
package com.naver.series.nonserial

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.paging.DataSource
import com.naver.series.common.paging.SeriesApiDataSource
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.nonserial.model.NonSerialContents
import com.naver.series.nonserial.model.NonSerialContentsResult
import com.naver.series.nonserial.model.NonSerialItem
import com.naver.series.nonserial.model.mapToFeature
import com.naver.series.nonserial.ui.NonSerialContentsResultFeature
import com.naver.series.repository.remote.LegacySeriesApiService
import com.naver.series.domain.model.common.NetworkState
import retrofit2.Response

class NonSerialContentsDataSourceFactory(val seriesApiService: LegacySeriesApiService, val serviceType: ServiceType) :
    DataSource.Factory<Int, NonSerialContents>() {

    /**
     * Holds the latest created source. postValue lets create run off the main thread, so observers
     * receive the new source asynchronously.
     */
    private val currentDataSource = MutableLiveData<SingleContentsDataSource>()
    /**
     * switchMap moves observers to the newest source's networkState, which
     * SingleContentsDataSource inherits, each time create publishes one.
     */
    val networkState: LiveData<NetworkState> = currentDataSource.switchMap { it.networkState }
    val nonSerialContentsResultFeature: LiveData<NonSerialContentsResultFeature> =
        currentDataSource.switchMap { it.nonSerialContentsResultFeature }

    override fun create(): DataSource<Int, NonSerialContents> {
        val dataSource = SingleContentsDataSource(seriesApiService, serviceType)
        currentDataSource.postValue(dataSource)
        return dataSource
    }

    class SingleContentsDataSource(
        val seriesApiService: LegacySeriesApiService,
        val serviceType: ServiceType
    ) : SeriesApiDataSource<NonSerialContentsResult, NonSerialContents>() {

        val nonSerialContentsResultFeature = MutableLiveData<NonSerialContentsResultFeature>()

        /**
         * execute() blocks the calling thread until the response arrives; the service type is sent
         * as its enum name.
         */
        override fun request(start: Int, size: Int): Response<NonSerialContentsResult> {
            return seriesApiService.getNonSerialContentsList(
                serviceType.name,
                start,
                size
            ).execute()
        }

        /**
         * Returns the data of the first NonSerialContentsList item, or null if there is none; the
         * feature is posted on every mapped page, so the latest page wins.
         */
        override fun map(result: NonSerialContentsResult): List<NonSerialContents>? {
            val nonSerialContentsList =
                result.contentsList.find { it is NonSerialItem.NonSerialContentsList }
            nonSerialContentsResultFeature.postValue(result.mapToFeature())
            return (nonSerialContentsList as? NonSerialItem.NonSerialContentsList)?.data
        }
    }
}
