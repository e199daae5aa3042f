/*
 * States of the reward piece history screen. Success holds the loaded items and whether more pages
 * exist, while Empty stands for a first page with no items.
 */
package com.naver.series.reward.history

import kotlinx.collections.immutable.PersistentList

sealed interface RewardPieceHistoryUiState {
    data object Loading : RewardPieceHistoryUiState

    data object Empty : RewardPieceHistoryUiState

    data class Success(
        val items: PersistentList<RewardCookieHistoryItem>,
        val hasNext: Boolean
    ) : RewardPieceHistoryUiState

    data class Error(val exception: Exception) : RewardPieceHistoryUiState
}
