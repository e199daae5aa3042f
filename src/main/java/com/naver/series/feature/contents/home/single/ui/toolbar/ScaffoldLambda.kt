/*
 * Builds the screen scaffold from the shared toolbar and list lambdas and colours it from the
 * theme.
 */
package com.naver.series.feature.contents.home.single.ui.toolbar

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import com.naver.series.common.ui.compose.theme.LocalSeriesColor

internal object ScaffoldLambda {
    @Composable
    fun renderScaffold() {
        // Reads the theme colours provided higher up in the composition.
        val seriesColor = LocalSeriesColor.current
        Scaffold(
            topBar = ContentsToolbarLambdas.toolbarLambda,
            containerColor = seriesColor.b11,
            contentColor = seriesColor.t01,
            content = ContentsToolbarLambdas.lazyColumnLambda
        )
    }
}
