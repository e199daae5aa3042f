/*
 * Sealed loading, success or error state; Success holds non-null data plus a refreshing flag.
 */
package com.naver.series.core.architecture.uistate

sealed class UiLoadState<out T> {

    class Loading<T> : UiLoadState<T>()

    data class Success<T : Any>(
        val data: T,
        val isRefreshing: Boolean = false
    ) : UiLoadState<T>()

    data class Error<T>(
        val exception: Exception
    ) : UiLoadState<T>()
}
