/*
 * Shows the raw series_loading Lottie animation looping forever; the loading dialog and the
 * loading screen both embed it.
 */
package com.naver.series.common.ui.compose.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.naver.series.core.ui.R

@Composable
fun SeriesLoading() {
    // The delegated composition stays null until the raw resource has loaded, and the animation
    // draws nothing until then.
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(R.raw.series_loading),
    )

    LottieAnimation(
        composition = composition,
        iterations = LottieConstants.IterateForever,
    )
}
