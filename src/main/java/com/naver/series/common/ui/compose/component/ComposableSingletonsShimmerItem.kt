/*
 * Wraps ShimmerItem in a parameterless composable lambda.
 */
package com.naver.series.common.ui.compose.component

import androidx.compose.runtime.Composable

object ComposableSingletonsShimmerItem {
    private val itemLambda: @Composable () -> Unit = {
        ShimmerItem()
    }
}
