package com.naver.series.feature.home.recommend.i2i

import androidx.compose.runtime.Composable

// Sample content: the refresh button on the third of five seed pages.
private val refreshButtonLambda: @Composable () -> Unit = {
    RecommendSeedRefreshButton(
        currentIndex = 3,
        maxCount = 5,
        contentDescription = "\ub2e4\ub978 \uc791\ud488 \ucd94\ucc9c\ub3c4 \uc788\uc5b4\uc694! 5\ud398\uc774\uc9c0 \uc911 3\ubc88\uc9f8",
        onClick = {},
    )
}
