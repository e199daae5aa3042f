package com.naver.series.common.ui.compose.component.toolbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * One action slot at the toolbar's end, drawn in the actions row in list order.
 */
data class ToolbarActionProperties(
    val content: @Composable RowScope.() -> Unit,
)
