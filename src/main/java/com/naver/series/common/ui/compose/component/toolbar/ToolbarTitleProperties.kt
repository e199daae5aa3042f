/*
 * Holds a toolbar title's text and optional icon, each with its own Modifier.
 */
package com.naver.series.common.ui.compose.component.toolbar

import androidx.compose.ui.Modifier

data class ToolbarTitleProperties(
    val text: String,
    val textModifier: Modifier = Modifier,
    val icon: Int? = null,
    val iconModifier: Modifier = Modifier
)
