/*
 * Shows a tappable rounded pill that invites the user to claim a gift box. It shows nothing when
 * there is no gift box or the box is already issued. A gift animation loops beside a bold label. A
 * tap passes the gift box from the properties to their receive callback.
 */
package com.naver.series.feature.contents.home.single.ui.bottommenus

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition
import com.naver.series.common.ui.compose.component.SeriesLargeScreenDefaults
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.feature.contents.home.R

@Composable
fun ContentsGiftBox(properties: ContentsGiftBoxProperties) {
    val giftBox = properties.giftBox
    // Returning here skips the whole UI, including loading the animation, when there is nothing to
    // claim.
    if (giftBox == null || giftBox.issued) return
    val color = LocalSeriesColor.current
    val shape = RoundedCornerShape(24.dp)
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(R.raw.series_gift)
    )
    val animatable = rememberLottieAnimatable()
    // Keyed on the composition, so the effect restarts once the raw resource finishes loading and
    // then loops the animation forever.
    LaunchedEffect(composition) {
        animatable.animate(
            composition = composition,
            iterations = LottieConstants.IterateForever
        )
    }
    // Modifier order matters. The first bottom padding stays outside the border. wrapContentWidth
    // after fillMaxWidth centres the pill horizontally. Clipping before background and clickable
    // keeps the fill and the touch area inside the rounded corners. The last padding is the inner
    // spacing around the content.
    Row(
        modifier = SeriesLargeScreenDefaults
            .itemModifier()
            .fillMaxWidth()
            .wrapContentWidth()
            .padding(bottom = 8.dp)
            .border(1.dp, color.p03, shape)
            .clip(shape)
            .background(color.b19)
            .clickable { properties.receiveGiftBox(properties.giftBox) }
            .padding(start = 12.dp, top = 6.dp, end = 14.dp, bottom = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        LottieAnimation(
            composition = composition,
            progress = { animatable.progress },
        )
        SeriesText(
            modifier = Modifier.padding(start = 4.dp),
            text = stringResource(R.string.get_gift),
            color = color.p03,
            weight = FontWeight.Bold,
        )
    }
}
