/*
 * Loads items by absolute position from a Retrofit request for a paging list, turning each
 * response body into items through the subclass's extractItems and optional extractTotalCount.
 * Both loads share the hasMore flag, which a PageAwareResponse body updates, so loadRange stops
 * sending requests only after an earlier response has reported no more data. Progress, API errors
 * and empty results are reported through three LiveData fields, each set with postValue.
 */
package com.naver.series.core.network.source

import androidx.lifecycle.MutableLiveData
import androidx.paging.PositionalDataSource
import com.naver.series.core.network.exception.ErrorUtils
import com.naver.series.data.model.network.shared.common.ApiError
import com.naver.series.data.model.network.shared.common.PageAwareResponse
import com.naver.series.domain.model.common.NetworkState
import retrofit2.Response
import timber.log.Timber
import java.io.IOException

abstract class SeriesApiDataSource <R : Any, T : Any> : PositionalDataSource<T>() {

    /**
     * Set to running before each request, then to success or failed once the request finishes.
     */
    val networkState = MutableLiveData<NetworkState>()
    val error = MutableLiveData<ApiError>()
    val empty = MutableLiveData<Boolean>()
    /**
     * Starts true, so the first loadRange always sends a request; after that it holds the value
     * from the latest PageAwareResponse, and bodies of other types leave it unchanged.
     */
    private var hasMore: Boolean = true

    @Throws(IOException::class)
    abstract fun request(start: Int, size: Int): Response<*>
    
    abstract fun extractItems(result: R): List<T>?

    open fun extractTotalCount(result: R): Int? = null

    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<T>) {
        networkState.postValue(NetworkState.running)
        try {
            val response = request(params.requestedStartPosition, params.requestedLoadSize)

            if (response.isSuccessful) {
                val result = response.body()

                val remain = if (result != null) {
                    if (result is PageAwareResponse) {
                        hasMore = result.hasMore
                        Timber.d("hasMore: $hasMore")
                    }
                    // The cast is unchecked, and a null result from extractItems counts as an
                    // empty page.
                    extractItems(result as R) ?: emptyList()
                } else emptyList()

                if (remain.isEmpty()) {
                    empty.postValue(true)
                }
                // With a known total count, the start position falls back to 0 when it lies past the end
                val total = result?.let { extractTotalCount(result as R) }
                if (total != null) {
                    // For example, with a total of 50, a requested start of 50 or 60 reports
                    // position 0, while a start of 20 is passed through unchanged.
                    val tmp = if (total <= params.requestedStartPosition) null else params.requestedStartPosition
                    (callback).onResult(remain, tmp ?: 0, total)
                }
                else
                    callback.onResult(remain, params.requestedStartPosition)
            } else {
                // On an unsuccessful response the callback is not called; only the parsed error is
                // posted.
                error.postValue(ErrorUtils.parseApiError(response))
            }
            networkState.postValue(NetworkState.success)
        } catch (e: Exception) {
            Timber.w(e, "Remote DataSource Error.")
            networkState.postValue(NetworkState.failed(e))
        }
    }

    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<T>) {
        // Once hasMore is false, each further range returns an empty list without sending a
        // request and marks the source empty.
        if (!hasMore) {
            empty.postValue(true)
            callback.onResult(emptyList())
            return
        }
        networkState.postValue(NetworkState.running)
        try {
            val response = request(params.startPosition, params.loadSize)
            if (response.isSuccessful) {
                val result = response.body()
                val remain = if (result != null) {
                    if (result is PageAwareResponse) {
                        hasMore = result.hasMore
                        Timber.d("hasMore: $hasMore")
                    }
                    extractItems(result as R) ?: emptyList()
                } else emptyList()

                if (remain.isEmpty()) {
                    empty.postValue(true)
                }
                callback.onResult(remain)
            } else {
                error.postValue(ErrorUtils.parseApiError(response))
            }
            networkState.postValue(NetworkState.success)
        } catch (e: Exception) {
            networkState.postValue(NetworkState.failed(e))
        }
    }
}
