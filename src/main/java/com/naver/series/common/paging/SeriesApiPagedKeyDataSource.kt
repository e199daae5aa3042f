/*
 * Loads server data in numbered pages: loadInitial, loadAfter and loadBefore all delegate to
 * loadPage. loadPage turns a page number into a start offset, requests it, maps the body and
 * passes the list to a lambda that builds the Paging keys. The hasMore flag is updated from a
 * PageAware body before that lambda runs, so each forward key reflects the page just fetched.
 * LiveData fields report progress, API errors and empty pages.
 */
package com.naver.series.common.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.naver.series.data.model.network.shared.common.ApiError
import com.naver.series.core.network.exception.ErrorUtils
import com.naver.series.domain.model.common.NetworkState
import retrofit2.Response
import timber.log.Timber
import java.io.IOException

/**
 * 페이징 서버 데이터를 불러오는 PageKeyedDataSource
 * (R: 결과로 받는 타입, T: 최종적으로 사용될 타입)
 */

abstract class SeriesApiPagedKeyDataSource<R, T : Any> : PageKeyedDataSource<Int, T>() {
    val networkState: MutableLiveData<NetworkState> = MutableLiveData()
    val apiError: MutableLiveData<ApiError> = MutableLiveData()

    val endOfList: MutableLiveData<Boolean> = MutableLiveData()
    var hasMore: Boolean = true

    abstract fun map(result: R): List<T>?

    @Throws(IOException::class)
    abstract fun request(start: Int, size: Int): Response<R>

    private fun loadPage(
        pageNum: Int, size: Int, callback: (List<T>) -> Unit) {
        networkState.postValue(NetworkState.running)
        // The offset is page number times page size; for example, page 2 with size 20 requests
        // from 40.
        val currentPage = pageNum * size
        try {
            val response = request(currentPage, size)
            if (response.isSuccessful) {
                val result = response.body()
                val mappedList = if (result != null) {
                    (if (result is PageAware) {
                        // The value of this if-expression is discarded; only the hasMore update
                        // matters.
                        hasMore = result.hasMore
                        Timber.d("hasMore: $hasMore")
                    } else {
                        null
                    })
                    map(result) ?: emptyList()
                } else {
                    emptyList()
                } ?: emptyList()

                // 빈 데이터 리스트일때
                if (mappedList.isEmpty()) {
                    endOfList.postValue(true)
                }

                callback(mappedList)
            } else {
                apiError.postValue(ErrorUtils.parseApiError(response))
            }
            networkState.postValue(NetworkState.success)

        } catch (e: Exception) {
            networkState.postValue(NetworkState.failed(e))
        }
    }

    /**
     * The next key is key + 1, or null once the server reported no more data, which stops further
     * forward loads.
     */
    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, T>) {
        loadPage(
            params.key,
            params.requestedLoadSize,
            callback = {
                callback.onResult(
                    it,
                    if (!hasMore) null else params.key + 1
                )
            })
    }

    /**
     * Earlier keys step down by one: key 2 gives 1, while key 1 or lower gives null and stops
     * loading backward.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, T>) {
        loadPage(
            params.key,
            params.requestedLoadSize,
            callback = {
                callback.onResult(
                    it,
                    if (params.key > 1) params.key - 1 else null
                )
            })
    }

    /**
     * Always starts at page 0 with no previous key; the next key is 1 while hasMore is true.
     */
    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, T>) {
        loadPage(
            0,
            params.requestedLoadSize,
            callback = {
                callback.onResult(
                    it,
                    null,
                    if (!hasMore) null else 1
                )
            })
    }
}
