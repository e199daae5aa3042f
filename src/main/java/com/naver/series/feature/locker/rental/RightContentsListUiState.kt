/*
 * Holds the list state for the right contents screen and derives sync-progress flags from
 * lastSyncAt and syncState.
 */
package com.naver.series.feature.locker.rental

import com.naver.series.data.model.common.ListOptions
import com.naver.series.domain.model.locker.LockerFilterState

data class RightContentsListUiState(
    val allContentsNo: List<Any> = emptyList(),
    val lastSyncAt: Long? = null,
    val query: String = "",
    val searchText: String = "",
    val sortType: ListOptions.SortTypeUiState = ListOptions.SortTypeUiState.LATEST_PAYMENT,
    val syncState: SyncUiState = SyncUiState.Idle,
    val lockerFilterState: LockerFilterState = LockerFilterState(),
    val isAdultCert: Boolean = false
) {
    val contentsCount = allContentsNo.size
    val hasLastSyncAt = (lastSyncAt ?: 0L) > 0L
    /**
     * A null lastSyncAt counts as 0, so null or 0 together with Idle means that no sync has
     * completed yet.
     */
    val isInitialIdle = (lastSyncAt ?: 0L) == 0L && syncState == SyncUiState.Idle
    /**
     * Only a Loading state flagged as an initial sync counts as loading. The smart cast allows
     * isInitialSync to be read.
     */
    val isLoading = syncState is SyncUiState.Loading && syncState.isInitialSync
    val isIdleAfterSync = ((lastSyncAt ?: 0L) != 0L) && syncState == SyncUiState.Idle
}
