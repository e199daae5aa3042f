/*
 * Holds shimmer placeholder lambdas for grid items and for whole content.
 */
package com.naver.series.common.ui.compose.component

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

object ComposableSingletonsShimmerContent {
    /**
     * Matches the grid item content signature, and the index is ignored.
     */
    val itemLambda: @Composable LazyGridItemScope.(Int) -> Unit = {
        ShimmerItem()
    }

    private val contentLambda: @Composable () -> Unit = {
        ShimmerContent()
    }
}
