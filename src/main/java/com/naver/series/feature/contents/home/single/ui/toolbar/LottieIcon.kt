/*
 * Shows a clickable row that holds a Lottie animation loaded from a raw resource, with optional
 * extra content after it. The caller supplies a suspend callback that drives the animatable each
 * time the effect key changes, and the drawn frame follows that animatable's progress. Clicks show
 * no visual indication. A content description, when given, becomes an accessibility label.
 */
package com.naver.series.feature.contents.home.single.ui.toolbar

import androidx.annotation.RawRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition
import com.naver.series.common.ui.a11y.withA11ySemantics
import kotlinx.coroutines.CoroutineScope

@Composable
fun LottieIcon(
    modifier: Modifier = Modifier,
    @RawRes rawRes: Int,
    effectKey: String? = null,
    onKeyUpdated: suspend CoroutineScope.(LottieComposition?, LottieAnimatable) -> Unit,
    onClick: () -> Unit,
    animatable: LottieAnimatable = rememberLottieAnimatable(),
    animationModifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    content: @Composable (RowScope.() -> Unit)? = null,
    contentDescription: String? = null,
    as_role: String? = null
) {
    val composition: LottieCompositionResult =
        rememberLottieComposition(LottieCompositionSpec.RawRes(rawRes))

    // Re-runs the callback whenever the effect key changes
    LaunchedEffect(effectKey) {
        // The composition is read when the effect starts, so it may still be null if loading has
        // not finished, and finishing the load does not restart this effect.
        onKeyUpdated(composition.value, animatable)
    }

    // The click area covers the whole row, including the trailing content.
    var elementModifier = modifier
        .clickable(
            indication = null,
            interactionSource = null,
            onClick = { onClick() }
        )

    if (contentDescription != null) {
        // The label is added to the same modifier chain as the click, so it applies to the whole
        // row.
        elementModifier = elementModifier.withA11ySemantics(
            label = contentDescription
        )
    }

    Row(
        modifier = elementModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        LottieAnimation(
            composition = composition.value,
            progress = { animatable.progress },
            modifier = animationModifier,
            contentScale = contentScale
        )
        // The extra content goes after the animation, vertically centred with it.
        content?.invoke(this)
    }
}
