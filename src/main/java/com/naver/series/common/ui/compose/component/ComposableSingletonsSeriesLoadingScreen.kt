/*
 * Wraps SeriesLoadingScreen, unchanged, in a parameterless composable lambda.
 */
package com.naver.series.common.ui.compose.component

import androidx.compose.runtime.Composable

object ComposableSingletonsSeriesLoadingScreen {
    private val loadingScreenLambda: @Composable () -> Unit = { SeriesLoadingScreen() }
}
