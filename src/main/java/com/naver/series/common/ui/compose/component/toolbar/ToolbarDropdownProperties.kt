/*
 * One overflow menu entry: a string resource label and the action run when chosen.
 */
package com.naver.series.common.ui.compose.component.toolbar

data class ToolbarDropdownProperties(
    val textResId: Int,
    val onClick: () -> Unit,
)
