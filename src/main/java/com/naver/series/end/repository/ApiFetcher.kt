/*
 * Reads data local-first: on a local miss it fetches remotely, stores that result locally, then
 * re-reads through get, so a non-null return always comes from getLocalRepos; a counter shared
 * across calls bounds the re-reading.
 */
package com.naver.series.end.repository

import timber.log.Timber

abstract class ApiFetcher<T> {
    private val logTag = "ApiFetcher"
    private var retryCount = 0

    private fun getWithRetry(params: RequestParams) =
        if (++retryCount > RETRY_LIMIT) {
            Timber.tag(logTag).w("api fetch retry fail!!")
            null
        } else {
            get(params)
        }

    fun get(params: RequestParams): T? {
        return getLocalRepos(params)
            ?: getRemoteRepos(params)?.let {
                insertLocalRepos(params, it)
                // Resetting after each re-read lets the next top-level call start from zero.
                getWithRetry(params).also { retryCount = 0 }
            }
    }

    abstract fun getLocalRepos(params: RequestParams): T?
    abstract fun getRemoteRepos(params: RequestParams): T?
    abstract fun insertLocalRepos(params: RequestParams, result: T)

    data class RequestParams(
        val offset: Int, val limit: Int
        // TODO 추가 필요한 API 요청 파라미터는 여기에 추가
    )

    companion object {
        const val RETRY_LIMIT = 1
    }
}
