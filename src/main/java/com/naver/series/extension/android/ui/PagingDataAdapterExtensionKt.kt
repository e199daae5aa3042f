/*
 * Turns a PagingDataAdapter's loadStateFlow into simpler flows: a Unit event when refresh changes
 * into NotLoading, one PagingDataAdapterUiState per load-state update, and a Boolean empty flag
 * each time refresh is NotLoading. Emptiness comes from the adapter's itemCount read when each
 * value is emitted, not from the load states.
 */
package com.naver.series.extension.android.ui

import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

/**
 * [PagingDataAdapter] 에서 데이터 새로고침이 완료 시 이벤트 발생
 */
fun PagingDataAdapter<*, *>.dataRefreshEvent() = loadStateFlow
    .map { it.refresh }
    .distinctUntilChanged()
    .filterIsInstance<LoadState.NotLoading>()
    .map { Unit }

/**
 * [PagingDataAdapter] 의 로드 상태를 [PagingDataAdapterUiState] 로 변환한 [Flow]
 */
fun PagingDataAdapter<*, *>.uiStateFlow() = loadStateFlow
    .map { loadStates ->
        val refresh = loadStates.refresh
        val prepend = loadStates.prepend
        val append = loadStates.append
        // 에러는 refresh, prepend, append 순으로 우선한다
        val error = refresh as? LoadState.Error
            ?: prepend as? LoadState.Error
            ?: append as? LoadState.Error
        // Error outranks loading, so refresh Loading with append Error yields Error.
        when {
            error != null -> {
                PagingDataAdapterUiState.Error(error.error)
            }
            refresh is LoadState.Loading || append is LoadState.Loading || prepend is LoadState.Loading -> {
                PagingDataAdapterUiState.Loading
            }
            // A pending append or prepend was already caught as Loading, so Empty needs every
            // state settled.
            refresh is LoadState.NotLoading && itemCount == 0 -> {
                PagingDataAdapterUiState.Empty
            }
            else -> {
                // Reached only when refresh is NotLoading with at least one item.
                PagingDataAdapterUiState.NotLoading
            }
        }
    }

/**
 * 새로고침 완료 시 표시할 엘리먼트가 없는지 여부를 반환하는 [Flow]
 */
fun PagingDataAdapter<*, *>.emptyListStateFlow() = loadStateFlow
    .filter { it.refresh is LoadState.NotLoading }
    .map { itemCount == 0 }
