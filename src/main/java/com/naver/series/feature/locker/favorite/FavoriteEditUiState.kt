/*
 * Holds the edit screen's page-load state, which starts as Idle(false).
 */
package com.naver.series.feature.locker.favorite

import com.naver.series.feature.locker.PageLoadUiState

data class FavoriteEditUiState(
    val pageLoadUiState: PageLoadUiState = PageLoadUiState.Idle(false),
)
