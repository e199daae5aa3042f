/*
 * Sync status, which is always exactly one of three states: loading, idle or failed.
 */
package com.naver.series.feature.locker.rental

sealed class SyncUiState {
    data class Loading(val isInitialSync: Boolean) : SyncUiState()
    data object Idle : SyncUiState()
    /**
     * Message may be null and defaults to null.
     */
    data class Failed(val errorMessage: String? = null) : SyncUiState()
}
