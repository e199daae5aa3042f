/*
 * Drives the paged reward piece history screen through a filter flow and a UI state flow, both
 * exposed read-only. loadInitial fetches the first page for the current filter and resets the
 * cursor. loadMore appends the next page from the stored cursor and only runs from Success.
 * Changing the filter cancels running loads and starts again from the first page.
 */
package com.naver.series.reward.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.naver.series.core.architecture.usecase.exceptionOrNull
import com.naver.series.core.architecture.usecase.requireData
import com.naver.series.domain.model.reward.RewardCookiePieceHistoryItem
import com.naver.series.domain.reward.GetRewardCookiePieceHistoryUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class RewardPieceHistoryViewModel @Inject constructor(
    private val getRewardCookiePieceHistoryUseCase: GetRewardCookiePieceHistoryUseCase
) : ViewModel() {
    /**
     * Both loads read this value when they build the request, so a change must go through
     * setFilterType to trigger a reload.
     */
    private val mutableFilterType =
        MutableStateFlow(RewardPieceHistoryFilterType.ALL)
    val filterType: StateFlow<RewardPieceHistoryFilterType> = mutableFilterType.asStateFlow()
    private val mutableUiState =
        MutableStateFlow<RewardPieceHistoryUiState>(RewardPieceHistoryUiState.Loading)
    val uiState: StateFlow<RewardPieceHistoryUiState> = mutableUiState.asStateFlow()

    /**
     * Cursor from the last response; null requests the first page.
     */
    private var cursor: String? = null
    /**
     * hasNext and loadingMore stop loadMore from paging past the end or running twice at once.
     */
    private var hasNext = true
    private var loadingMore = false
    private var initialLoadJob: Job? = null
    private var loadMoreJob: Job? = null

    init {
        loadInitial()
    }

    private fun loadInitial() {
        // Cancelling both jobs keeps a response for an older filter from overwriting state for the
        // new one, and loadingMore is reset at once because a cancelled job's finally may not have
        // run yet.
        initialLoadJob?.cancel()
        loadMoreJob?.cancel()
        loadingMore = false
        initialLoadJob = viewModelScope.launch {
            // Loading also blocks loadMore, which only runs from Success.
            mutableUiState.value = RewardPieceHistoryUiState.Loading
            cursor = null
            hasNext = true
            try {
                val result = getRewardCookiePieceHistoryUseCase.executeSafely(
                    GetRewardCookiePieceHistoryUseCase.Parameter(
                        filter = mutableFilterType.value.toRewardCookieHistoryFilter(),
                        limit = PAGE_SIZE,
                        cursor = null
                    )
                )
                // A failed result is rethrown so the catch below turns it into Error.
                result.exceptionOrNull()?.let { throw it }
                val data = result.requireData()
                cursor = data.nextCursor
                hasNext = data.hasNext
                val items = data.histories
                    .map(RewardCookiePieceHistoryItem::toRewardCookieHistoryItem)
                    .toPersistentList()
                // A first page with no items becomes Empty, e.g. zero histories under ISSUE.
                mutableUiState.value = if (items.isEmpty()) {
                    RewardPieceHistoryUiState.Empty
                } else {
                    RewardPieceHistoryUiState.Success(items, hasNext)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // Error holds an Exception, so any other Throwable is wrapped in a
                // RuntimeException.
                mutableUiState.value = RewardPieceHistoryUiState.Error(e as? Exception ?: RuntimeException(e))
            }
        }
    }

    fun setFilterType(filterType: RewardPieceHistoryFilterType) {
        // Reselecting the current filter keeps the loaded list and cursor.
        if (mutableFilterType.value == filterType) {
            return
        }
        mutableFilterType.value = filterType
        loadInitial()
    }

    fun loadMore() {
        if (!hasNext || loadingMore) {
            return
        }
        // The new page is appended to this snapshot, e.g. 25 shown items plus a page of 25 gives
        // Success with 50 items and that page's hasNext.
        val currentState =
            mutableUiState.value as? RewardPieceHistoryUiState.Success ?: return
        loadMoreJob = viewModelScope.launch {
            loadingMore = true
            try {
                val result = getRewardCookiePieceHistoryUseCase.executeSafely(
                    GetRewardCookiePieceHistoryUseCase.Parameter(
                        filter = mutableFilterType.value.toRewardCookieHistoryFilter(),
                        limit = PAGE_SIZE,
                        cursor = cursor
                    )
                )
                result.exceptionOrNull()?.let { throw it }
                val data = result.requireData()
                cursor = data.nextCursor
                hasNext = data.hasNext
                mutableUiState.value = currentState.copy(
                    items = currentState.items.addAll(
                        data.histories.map(RewardCookiePieceHistoryItem::toRewardCookieHistoryItem)
                    ),
                    hasNext = data.hasNext
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // A failed page load leaves the current list as it is.
            } finally {
                // Resetting here lets the next loadMore run after success, failure or
                // cancellation.
                loadingMore = false
            }
        }
    }

    companion object {
        // Number of history items requested per page.
        private const val PAGE_SIZE = 25
    }
}
