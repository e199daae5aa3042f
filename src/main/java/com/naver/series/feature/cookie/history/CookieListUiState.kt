/*
 * These are the states of loading the cookie charge list. Only Success carries data, and its
 * hasMore defaults to false.
 */
package com.naver.series.feature.cookie.history

import com.naver.series.domain.model.cookie.CookieChargeItem

sealed interface CookieListUiState {
    data object Loading : CookieListUiState
    data class Success(
        val items: List<CookieChargeItem>,
        val hasMore: Boolean = false,
    ) : CookieListUiState
    data object Error : CookieListUiState
}
