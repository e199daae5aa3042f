package com.naver.series.feature.freebox.uistate

/**
 * Starts in the loading state with an empty list until a result arrives.
 */
data class FreeBoxLNBMenuUiState<R>(
    val loading: Boolean = true,
    val networkError: Boolean = false,
    val menuList: List<R> = emptyList()
)
