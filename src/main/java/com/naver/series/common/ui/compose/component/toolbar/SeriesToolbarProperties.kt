/*
 * Groups everything SeriesToolbar draws; only the title is required, and null or empty parts are
 * hidden.
 */
package com.naver.series.common.ui.compose.component.toolbar

data class SeriesToolbarProperties(
    val title: ToolbarTitleProperties,
    val navigation: ToolbarNavigationProperties? = null,
    val actions: List<ToolbarActionProperties> = emptyList(),
    val dropdownMenus: List<ToolbarDropdownProperties> = emptyList(),
)
