/*
 * Loads pages keyed by page number for a paging list, with subclasses supplying requestPage and
 * extractItems. Every load goes through loadPage, which turns the page number into an item offset,
 * runs the request and passes the extracted items to a notify helper that picks the neighbouring
 * keys. The initial load always fetches page 0, and a next key is offered only while the shared
 * hasMore flag is true; PageAwareResponse bodies update that flag. Status, errors and empty
 * results go to LiveData through postValue.
 */
package com.naver.series.core.network.source

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.naver.series.core.network.exception.ErrorUtils
import com.naver.series.data.model.network.shared.common.PageAwareResponse
import com.naver.series.domain.model.common.NetworkState
import retrofit2.Response
import timber.log.Timber
import java.io.IOException

abstract class SeriesApiPagedKeyDataSource <R : Any, T : Any> : PageKeyedDataSource<Int, T>() {

    val networkState = MutableLiveData<NetworkState>()
    /**
     * Holds whatever ErrorUtils.parseApiError returns for an unsuccessful response.
     */
    val error = MutableLiveData<Any>()
    val empty = MutableLiveData<Boolean>()
    private var hasMore: Boolean = true

    @Throws(IOException::class)
    abstract fun requestPage(start: Int, size: Int): Response<*>

    abstract fun extractItems(result: R): List<T>?

    private fun notifyNextPage(callback: LoadCallback<Int, T>,
                               params: LoadParams<Int>,
                               source: SeriesApiPagedKeyDataSource<R, T>,
                               data: List<T>) {
        val nextPage = params.key + 1
        val adjacentPageKey: Int? =
                if (!source.hasMore) null else nextPage
        callback.onResult(data, adjacentPageKey)
    }

    private fun notifyPreviousPage(callback: LoadCallback<Int, T>, params: LoadParams<Int>,
                                   data: List<T>) {
        val previousPage = params.key - 1
        // Page 1 offers no previous key, so loading before it stops; page 5 offers 4.
        val adjacentPageKey = if (params.key <= 1) null else previousPage
        callback.onResult(data, adjacentPageKey)
    }

    private fun notifyInitialPage(callback: LoadInitialCallback<Int, T>,
                                  source: SeriesApiPagedKeyDataSource<R, T>,
                                  data: List<T>) {
        val nextPage = 1
        val next = if (!source.hasMore) null else nextPage
        // The previous key is null, so no page is requested before page 0.
        callback.onResult(data, null, next)
    }

    private fun loadPage(pageNum: Int, size: Int, callback: (List<T>) -> Unit) {
        networkState.postValue(NetworkState.running)
        // Page keys are page numbers; the API takes an item offset
        val start = pageNum * size
        try {
            val response = requestPage(start, size)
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
                // This callback, and so the paging callback, runs only for a successful response.
                callback(remain)
            } else {
                error.postValue(ErrorUtils.parseApiError(response))
            }
            networkState.postValue(NetworkState.success)
        } catch (e: Exception) {
            networkState.postValue(NetworkState.failed(e))
        }
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, T>) {
        loadPage(params.key, params.requestedLoadSize) {
            notifyNextPage(callback, params, this, it)
        }
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, T>) {
        loadPage(params.key, params.requestedLoadSize) {
            notifyPreviousPage(callback, params, it)
        }
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, T>) {
        loadPage(0, params.requestedLoadSize) {
            notifyInitialPage(callback, this, it)
        }
    }
}
