/*
 * Models the paging lifecycle as a closed set of states. Loaded and Complete carry the items plus
 * an optional scroll position to restore. The other states carry no items.
 */
package com.naver.series.paging

sealed class PagingState<out T> {

    data class NotInitialized(val needInvalidation: Boolean = false) : PagingState<Nothing>()

    object Loading : PagingState<Nothing>()

    data class Loaded<T>(
        val list: List<T>,
        val shouldRestoreScrollPosition: Boolean,
        val restoreScrollPosition: Int,
    ) : PagingState<T>()

    data class Complete<T>(
        val list: List<T>,
        val shouldRestoreScrollPosition: Boolean,
        val restoreScrollPosition: Int,
    ) : PagingState<T>()

    object Empty : PagingState<Nothing>()

    data class Error(val exception: Exception) : PagingState<Nothing>()
}
