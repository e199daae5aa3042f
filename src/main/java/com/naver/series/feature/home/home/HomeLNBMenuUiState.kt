/*
 * Home menu state. It starts in loading with no menus and selects RECOMMENDATION by default.
 */
package com.naver.series.feature.home.home

import com.naver.series.domain.model.home.HomeLNBMenu

data class HomeLNBMenuUiState(
    val loading: Boolean = true,
    val networkError: Boolean = false,
    val menuList: List<HomeLNBMenu> = emptyList(),
    val initialLNBMenuSelect: String = "RECOMMENDATION",
)
