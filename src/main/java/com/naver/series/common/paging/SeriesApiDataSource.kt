/*
 * Loads server data by position: subclasses supply request and map, and optionally totalCount,
 * while loadInitial and loadRange run the request, convert the body and hand the list to the
 * Paging callback. Progress, API errors and end of data are published through three LiveData
 * fields. The shared hasMore flag is refreshed from any PageAware body, and loadRange uses it to
 * skip the network once the server reports no more data.
 */
package com.naver.series.common.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.PositionalDataSource
import com.naver.series.data.model.network.shared.common.ApiError
import com.naver.series.core.network.exception.ErrorUtils
import com.naver.series.domain.model.common.NetworkState
import retrofit2.Response
import timber.log.Timber
import java.io.IOException

/**
 * 페이징 서버 데이터를 불러오는 PositionalDataSource
 * (R: 결과로 받는 타입, T: 최종적으로 사용될 타입)
 */
abstract class SeriesApiDataSource<R, T : Any> : PositionalDataSource<T>() {

    val networkState: MutableLiveData<NetworkState> = MutableLiveData()
    val apiError: MutableLiveData<ApiError> = MutableLiveData()

    /**
     * Set to true whenever a load yields an empty list, or when loadRange is called after hasMore
     * became false.
     */
    val endOfList: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Starts true so the first requests go out; only a PageAware response body can change it.
     */
    var hasMore: Boolean = true

    /**
     * Both loaders treat a null return the same as an empty list.
     */
    abstract fun map(result: R): List<T>?

    open fun totalCount(result: R): Int? = null

    @Throws(IOException::class)
    abstract fun request(start: Int, size: Int): Response<R>

    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<T>) {
        // No request is made here; an empty result ends the range and signals end of list.
        if (!hasMore) {
            endOfList.postValue(true)
            callback.onResult(emptyList())
            return
        }
        networkState.postValue(NetworkState.running)
        try {
            val response = request(params.startPosition, params.loadSize)

            if (response.isSuccessful) {
                val result = response.body()
                val mappedList = if (result != null) {
                    if (result is PageAware) {
                        hasMore = result.hasMore
                        Timber.d("hasMore: $hasMore")
                    }
                    map(result) ?: emptyList()
                } else {
                    emptyList()
                } ?: emptyList()

                // 빈 데이터 리스트일때
                if (mappedList.isEmpty()) {
                    endOfList.postValue(true)
                }
                callback.onResult(mappedList)
            } else {
                apiError.postValue(ErrorUtils.parseApiError(response))
            }
            // Also reached for unsuccessful responses, so success means the call finished without
            // an exception, not that data arrived.
            networkState.postValue(NetworkState.success)
        } catch (e: Exception) {
            // Any exception from request, mapping or the callback lands here and is reported only
            // through networkState.
            networkState.postValue(NetworkState.failed(e))
        }
    }

    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<T>) {
        networkState.postValue(NetworkState.running)
        try {
            val response = request(params.requestedStartPosition, params.requestedLoadSize)

            if (response.isSuccessful) {
                val result = response.body()
                val mappedList = if (result != null) {
                    if (result is PageAware) {
                        hasMore = result.hasMore
                        Timber.d("hasMore: $hasMore")
                    }
                    map(result) ?: emptyList()
                } else {
                    emptyList()
                } ?: emptyList()

                // 빈 데이터 리스트일때
                if (mappedList.isEmpty()) {
                    endOfList.postValue(true)
                }

                // 전체 개수를 알 수 있으면 시작 위치가 범위를 벗어날 때 0부터, 모르면 요청 위치만 전달
                result?.let {
                    // If the body is null or totalCount returns null, the let chain yields null
                    // and the elvis branch reports only the requested position, with no total.
                    val totalCount = totalCount(result)
                    totalCount?.let {
                        // Example: with totalCount 50, a requested start of 20 keeps position 20,
                        // while a requested start of 60 lies past the end, so the page is placed
                        // at 0.
                        if (totalCount > params.requestedStartPosition) {
                            callback.onResult(mappedList, params.requestedStartPosition, totalCount)
                        } else {
                            callback.onResult(mappedList, 0, totalCount)
                        }
                    }
                } ?: callback.onResult(mappedList, params.requestedStartPosition)
            } else {
                apiError.postValue(ErrorUtils.parseApiError(response))
            }
            networkState.postValue(NetworkState.success)
        } catch (e: Exception) {
            Timber.w(e, "Remote DataSource Error.")
            networkState.postValue(NetworkState.failed(e))
        }
    }

}
