/*
 * Reads the load states of LazyPagingItems to report loading and empty states, and to suspend
 * until a refresh finishes.
 */
package com.naver.series.extension.android.ui

import androidx.compose.runtime.snapshotFlow
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

/**
 * Returns as soon as refresh is NotLoading, at once if it already is, because snapshotFlow first
 * emits the current value.
 */
suspend fun LazyPagingItems<*>.awaitRefresh() {
    snapshotFlow { this.refreshState }
        .distinctUntilChanged()
        .filter { it is LoadState.NotLoading }
        .first()
}
private val LazyPagingItems<*>.refreshState: LoadState
    get() = this.loadState.refresh

/**
 * Only empty when a finished refresh yields no items and append has reached the end.
 */
val LazyPagingItems<*>.isEmpty: Boolean
    get() = loadState.refresh is LoadState.NotLoading &&
            itemCount == 0 &&
            loadState.append.endOfPaginationReached

val LazyPagingItems<*>.isLoading: Boolean
    get() = loadState.refresh is LoadState.Loading
