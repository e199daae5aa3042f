package com.naver.series.common.ui.compose.component.footer

import androidx.compose.ui.Modifier

/**
 * Layout of the footer inside its host list; the modifier is applied after the footer background.
 */
data class SeriesFooterProperties(
    val modifier: Modifier = Modifier,
)
