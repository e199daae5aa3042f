/*
 * Load state of the menu list, which starts as loading, without error and with no entries.
 */
package com.naver.series.feature.freebox.uistate

import com.naver.series.domain.model.freebox.FreeBoxLNBMenu

data class FreeBoxLNBMenuUiState(
    val loading: Boolean = true,
    val networkError: Boolean = false,
    val menuList: List<FreeBoxLNBMenu> = emptyList()
)
