/*
 * Draws a tappable 60dp gradient tile with an animated image and an optional pill-shaped speech
 * bubble that fades in above it. RewardEntryBanner owns the click throttling and decides when the
 * bubble is visible. It stacks RewardEntryBubble over the tile in an end-aligned Column, so both
 * share a right edge. RewardEntryBubble uses that shared edge to sit its tail over the tile's
 * horizontal centre.
 */
package com.naver.series.reward.entry

import android.os.SystemClock
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.component.image.SeriesAnimatedImage
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.reward.R
import com.naver.series.resource.R as SeriesResourceR

private val BannerSize = 60.dp
private val BubblePaddingHorizontal = 8.dp
private val BubblePaddingVertical = 6.dp
private val SpacerSize = 4.dp
private val BubbleCornerRadius = 26.dp

/**
 * 리워드 진입 배너 컴포넌트
 *
 * 클릭 시 [onClick]을 호출합니다. 짧은 간격의 연속 클릭은 무시합니다.
 * 배너 위에 말풍선 형태로 텍스트를 표시할 수 있습니다.
 *
 * @param onClick 배너 클릭 시 호출
 * @param modifier 외부에서 크기, 위치 등을 지정하기 위한 modifier
 * @param bubbleText 말풍선에 표시할 텍스트. null 또는 공백 문자열이면 말풍선 미표시
 * @param showBubble 말풍선 표시 여부
 */
@Composable
fun RewardEntryBanner(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    bubbleText: String? = null,
    showBubble: Boolean = true,
) {
    val contentDescription = stringResource(SeriesResourceR.string.reward_entry_banner_content_description)
    val color = LocalSeriesColor.current
    // Keyed on both theme colours, so the brush is rebuilt only when either colour changes, not on
    // every recomposition.
    val gradientBrush = remember(color.p03, color.p02) {
        Brush.verticalGradient(listOf(color.p03, color.p02))
    }
    // Starts at 0 and survives recomposition. uptimeMillis is a monotonic clock, so changing the
    // wall clock cannot reopen or block the click window.
    var lastClickMillis by remember { mutableStateOf(0L) }
    // The wrapper is recreated only when a new onClick instance arrives. It reads lastClickMillis
    // through the state delegate, so it always sees the latest accepted time rather than a
    // captured copy.
    val onClickRef = remember(onClick) {
        {
            val now = SystemClock.uptimeMillis()
            if (isIntervalElapsed(now, lastClickMillis)) {
                // The time is recorded only for accepted clicks, so rejected taps do not push the
                // window further out.
                lastClickMillis = now
                onClick()
            }
        }
    }

    Column(
        modifier = modifier.padding(end = 12.dp, bottom = 7.dp),
        horizontalAlignment = Alignment.End
    ) {
        // The bubble shows only when showBubble is true and the text has a non-whitespace
        // character. For example, "  " hides it just like null does.
        AnimatedVisibility(
            visible = showBubble && !bubbleText.isNullOrBlank(),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Column(horizontalAlignment = Alignment.End) {
                // During the fade-out the content can still compose after bubbleText has become
                // null, and the fallback keeps the parameter non-null.
                RewardEntryBubble(text = bubbleText ?: "")
                // The spacer sits inside the animated block, so the 4dp gap disappears together
                // with the bubble instead of leaving a hole above the tile.
                Spacer(Modifier.height(SpacerSize))
            }
        }

        // The shape is clipped before the background and clickable are applied, so both the
        // gradient and the press ripple follow the rounded corners.
        Box(
            modifier = Modifier
                .size(BannerSize)
                .clip(RoundedCornerShape(BubbleCornerRadius))
                .background(gradientBrush)
                .clickable(
                    role = Role.Button,
                    onClick = onClickRef
                )
                .semantics {
                    this.contentDescription = contentDescription
                    this.role = Role.Button
                }
        ) {
            // The same drawable is passed as the fallback, so the tile shows the same picture
            // whether or not the animated image loads.
            SeriesAnimatedImage(
                resId = R.drawable.cat_intro,
                modifier = Modifier.fillMaxSize(),
                fallbackResId = R.drawable.cat_intro,
                contentDescription = null,
            )
        }
    }
}

/**
 * 리워드 진입 배너 위에 표시되는 말풍선 컴포넌트
 */
@Composable
private fun RewardEntryBubble(
    text: String,
    modifier: Modifier = Modifier,
) {
    val bubbleColor = LocalSeriesColor.current.b45
    val tailPainter = painterResource(R.drawable.tail)
    val density = LocalDensity.current
    // The painter's intrinsic width is in pixels and is converted to dp so it can be subtracted
    // from BannerSize.
    val tailWidth = with(density) { tailPainter.intrinsicSize.width.toDp() }
    // 꼬리가 아래 배너의 가로 중앙에 오도록 하는 end 여백
    val tailOffsetEnd = (BannerSize - tailWidth) / 2

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.End
    ) {
        // The minimum width of BannerSize keeps the bubble at least as wide as the tile. This
        // keeps the centred tail under the bubble body. CircleShape on a box wider than it is tall
        // gives a pill outline.
        Box(
            modifier = Modifier
                .widthIn(min = BannerSize)
                .clip(CircleShape)
                .background(bubbleColor)
                .padding(
                    horizontal = BubblePaddingHorizontal,
                    vertical = BubblePaddingVertical
                ),
            contentAlignment = Alignment.Center
        ) {
            SeriesText(
                text = text,
                color = LocalSeriesColor.current.t05,
                appearance = SeriesTextAppearance.CAPTION_12_500,
                weight = FontWeight.Medium
            )
        }
        // For example, with a 12dp-wide tail the end padding is (60 − 12) / 2 = 24dp. The tail
        // then spans 24–36dp from the right edge, centred at 30dp, the tile's middle.
        Image(
            painter = tailPainter,
            contentDescription = null,
            modifier = Modifier.padding(end = tailOffsetEnd),
            colorFilter = ColorFilter.tint(bubbleColor),
        )
    }
}
