/*
 * Models the gift-receiving flow as idle, in progress, success with the contents number and its
 * issue result, or failure with the caught exception.
 */
package com.naver.series.feature.freebox.uistate

import com.naver.series.domain.model.freebox.giftbox.GiftBoxIssueResult

sealed interface ReceiveGiftUiState {
    object Idle : ReceiveGiftUiState
    object InProgress : ReceiveGiftUiState
    data class Success(
        val contentsNo: Int,
        val result: GiftBoxIssueResult,
    ) : ReceiveGiftUiState
    data class Failure(val cause: Exception) : ReceiveGiftUiState
}
