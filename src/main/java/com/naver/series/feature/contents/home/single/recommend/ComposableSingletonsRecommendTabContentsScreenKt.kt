package com.naver.series.feature.contents.home.single.recommend

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.naver.series.feature.contents.home.single.error.ContentsHomeErrorScreen

/**
 * Both lambdas are held once in this object, so list code reuses the same instances instead of
 * building new ones.
 */
object ComposableSingletonsRecommendTabContentsScreenKt {
    // List item shown when there are no recommendations
    val emptyItem: @Composable LazyItemScope.() -> Unit = {
        ContentsHomeErrorScreen(ContentsHomeErrorType.EMPTY)
    }

    // List item shown when loading recommendations failed
    val networkErrorItem: @Composable LazyItemScope.() -> Unit = {
        ContentsHomeErrorScreen(ContentsHomeErrorType.NETWORK_ERROR)
    }
}
