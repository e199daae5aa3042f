/*
 * Loads legend contents for one ServiceType page by page from the series API, blocking on each
 * call with execute(). The first page starts at offset 0 and hands back key 1 when the response
 * says more items exist. Each later page uses its key times the requested size as the offset and
 * passes key + 1 on, or null to stop. Both loads report LOADING, then LOADED or the error, to
 * networkState and initialLoad.
 */
package com.naver.series.home.novel.legend

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.home.model.LegendItem
import com.naver.series.repository.remote.SeriesApiRepository
import com.naver.series.repository.remote.model.NetworkState

class LegendDataSource(val serviceType: ServiceType, val position: Int = 0) : PageKeyedDataSource<Int, LegendItem>() {
    /**
     * Status of the latest load of either kind, followed by LegendRepository through switchMap.
     */
    val networkState = MutableLiveData<NetworkState>()
    val initialLoad = MutableLiveData<NetworkState>()

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, LegendItem>) {
        networkState.postValue(NetworkState.LOADING)
        initialLoad.postValue(NetworkState.LOADING)

        try {
            // The offset is key times requestedLoadSize, so with key 2 and size 20 the request
            // starts at item 40 and asks for 20 items.
            SeriesApiRepository
                .service
                .getLegendContents(serviceType, params.key * params.requestedLoadSize, params.requestedLoadSize)
                .execute()
                .let { response ->
                    networkState.postValue(NetworkState.LOADED)
                    initialLoad.postValue(NetworkState.LOADED)
                    if (response.isSuccessful) {
                        response.body()?.run {
                            // hasMore decides whether another page key follows; a missing body
                            // ends paging with an empty result.
                            callback.onResult(contentsList, if (hasMore) params.key + 1 else null)
                        } ?: callback.onResult(emptyList(), null)
                    }
                }
        } catch (exception: Exception) {
            // Any exception, such as a network failure, becomes the same error state in both live
            // data fields.
            val error = NetworkState.fromError(exception)
            networkState.postValue(error)
            initialLoad.postValue(error)
        }
    }

    // 이전 페이지는 불러오지 않음
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, LegendItem>) {

    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, LegendItem>) {
        networkState.postValue(NetworkState.LOADING)
        initialLoad.postValue(NetworkState.LOADING)

        try {
            SeriesApiRepository
                .service
                .getLegendContents(serviceType, 0, params.requestedLoadSize)
                .execute()
                .let { response ->
                    networkState.postValue(NetworkState.LOADED)
                    initialLoad.postValue(NetworkState.LOADED)
                    if (response.isSuccessful) {
                        response.body()?.run {
                            // The first page has no previous key, so paging never asks for earlier
                            // data.
                            callback.onResult(contentsList, null, if (hasMore) 1 else null)
                        } ?: callback.onResult(emptyList(), null, null)
                    }
                }
        } catch (exception: Exception) {
            val error = NetworkState.fromError(exception)
            networkState.postValue(error)
            initialLoad.postValue(error)
        }
    }
}
