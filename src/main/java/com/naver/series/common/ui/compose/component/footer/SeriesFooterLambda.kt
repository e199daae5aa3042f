package com.naver.series.common.ui.compose.component.footer

import androidx.compose.runtime.Composable

import com.naver.series.common.ui.compose.component.SeriesLargeScreenDefaults

// Footer content built with the large-screen default properties.
private object SeriesFooterLambda {
    /**
     * The lambda is created once, and each composition builds a footer with the large-screen item
     * modifier.
     */
    val Content: @Composable () -> Unit = { SeriesFooter(SeriesFooterProperties(modifier = SeriesLargeScreenDefaults.itemModifier())) }
}
