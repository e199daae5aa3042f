/*
 * Draws a full-width, 70dp-tall promotion banner with rounded corners, showing the image centered
 * over a fill color parsed from a string, and passes throttled taps to onClick.
 */
package com.naver.series.common.ui.compose.component.promotion

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.component.image.SeriesImage
import com.naver.series.common.ui.compose.extension.onThrottleClicked
import com.naver.series.extension.android.ui.toColorIntOrNull

@Composable
fun PromotionBannerCard(imageUrl: String?, backgroundColor: String?, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // A null backgroundColor, or a null result from toColorIntOrNull, falls back to Transparent,
    // so only the image shows.
    val color = backgroundColor?.toColorIntOrNull()?.toInt()?.let { Color(it) } ?: Color.Transparent
    // Clip comes before background and the click modifier, so the rounded corners also cut the
    // color fill.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(70.dp)
            .clip(RoundedCornerShape(4.dp)) // 클릭 Ripple 범위 제한
            .background(color)
            .onThrottleClicked(onClick = { onClick() }),
        contentAlignment = Alignment.Center
    ) {
        // The image matches the 70dp card height, sizes its own width, and stays centered by the
        // Box.
        SeriesImage(
            model = imageUrl,
            modifier = Modifier.height(70.dp).wrapContentSize(),
            contentScale = ContentScale.Crop
        )
    }
}
