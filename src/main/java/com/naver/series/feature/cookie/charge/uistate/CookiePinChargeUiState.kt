package com.naver.series.feature.cookie.charge.uistate

import com.naver.series.domain.model.cookie.CookiePinCharge

/**
 * State of a cookie PIN (serial) submission: Idle, InProgress while the serial is redeemed, then
 * Result or Error until the screen clears it back to Idle.
 */
sealed interface CookiePinChargeUiState {

    data object Idle : CookiePinChargeUiState

    data object InProgress : CookiePinChargeUiState

    data class Result(val action: CookiePinCharge) : CookiePinChargeUiState

    data class Error(val throwable: Throwable) : CookiePinChargeUiState
}
