/*
 * Draws a favorite toggle: a Lottie heart icon with a "favorite" text label, both passed to
 * LottieIcon. The icon's progress follows isFavorite. The first key callback jumps straight to the
 * resting frame. Later callbacks play the segment from 0 to 17/27 or from 17/27 to 1. A click only
 * reports the opposite state to onClick, so the caller must pass the new isFavorite back before
 * anything animates.
 */
package com.naver.series.feature.contents.home.single.ui.toolbar

import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieClipSpec
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.extension.kotlin.trueOrNull
import com.naver.series.feature.contents.home.R

@Composable
fun ContentsFavoriteIcon(
    isFavorite: Boolean,
    onClick: (Boolean) -> Unit
) {
    // Remembered across recompositions, so the jump without animation happens once per time this
    // composable enters the composition.
    var alreadyExecuted by remember { mutableStateOf(false) }
    // Read here in composable scope because the content lambda below uses seriesColor.p02.
    val seriesColor = LocalSeriesColor.current

    // Embedding isFavorite in effectKey gives each state its own key, so each value of isFavorite
    // maps to one key.
    LottieIcon(
        rawRes = R.raw.series_icon_favorite,
        contentDescription = "contents_favorite_icon_$isFavorite",
        effectKey = "contents_favorite_icon_$isFavorite",
        onKeyUpdated = { composition, lottieAnimatable ->
            // 0..17/27 plays the "favorited" segment, 17/27..1 plays the "unfavorited" one
            when {
                // A first callback animating from 0 or 17/27 would replay a transition the user
                // never triggered.
                !alreadyExecuted -> {
                    // When trueOrNull gives a non-null result, the target is 17/27 (about 0.63,
                    // end of the favorited segment); null gives 0.
                    val to = isFavorite.trueOrNull()?.let { 17f / 27f } ?: 0f
                    lottieAnimatable.snapTo(composition, to)
                }

                isFavorite -> {
                    // The clip keeps playback from running past 17/27 into the unfavorited
                    // segment.
                    val clipSpec = LottieClipSpec.Progress(
                        min = 0f,
                        max = 17f / 27f
                    )
                    lottieAnimatable.animate(
                        composition,
                        speed = 1f,
                        clipSpec = clipSpec,
                        initialProgress = 0f
                    )
                }

                else -> {
                    // This is the unfavorited transition, from 17/27 up to the last frame at
                    // progress 1.
                    val clipSpec = LottieClipSpec.Progress(
                        min = 17f / 27f,
                        max = 1f
                    )
                    lottieAnimatable.animate(
                        composition,
                        speed = 1f,
                        clipSpec = clipSpec,
                        initialProgress = 17f / 27f
                    )
                }
            }
            alreadyExecuted = true
        },
        onClick = {
            onClick.invoke(!isFavorite)
        },
        content = {
            SeriesText(
                text = stringResource(id = R.string.favorite),
                modifier = Modifier
                    .offset(x = (-5).dp, y = 0.dp)
                    .padding(start = 0.dp, top = 0.dp, end = 0.5.dp, bottom = 0.dp),
                color = seriesColor.p02,
                appearance = SeriesTextAppearance.BODY4,
            )
        }
    )
}
