/*
 * Shows a one-time announcement bubble: a message in a pill with a small tail drawn above it.
 * RewardIntroAnnouncement decides whether the bubble is visible and fades it in and out, and
 * RewardIntroAnnouncementBubble draws it. The flag that records whether the bubble has been shown
 * is saved across recreation. The bubble is timed only when that flag is still false, so it
 * appears once for each message and key.
 */
package com.naver.series.reward.ui.section

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.theme.localSeriesColor
import com.naver.series.reward.ui.model.RewardIntroUiModel

import kotlinx.coroutines.delay

/**
 * These match the 9 x 6 grid in drawTailPath. The path scales by width alone, so changing this
 * ratio would clip the tail or leave a gap below it.
 */
private val tailWidth = 9.dp
private val tailHeight = 6.dp

@Composable
private fun AnnouncementBubbleTail(
    color: Color,
    modifier: Modifier = Modifier,
) {
    Canvas(modifier = modifier.size(tailWidth, tailHeight)) {
        drawTailPath(
            color = color,
            canvas = this,
        )
    }
}

private fun drawTailPath(
    color: Color,
    canvas: DrawScope,
) {
    // Tail outline laid out on a 9 x 6 grid, scaled by the canvas width.
    val unit = canvas.size.width / 9f
    val path = Path().apply {
        // The path starts at the bottom-right corner and runs along the flat base to the
        // bottom-left. It curves up to a rounded tip near the top-left, then sweeps back down, so
        // the tail leans left over the pill.
        moveTo(x = 9f * unit, y = 6f * unit)
        lineTo(x = 0f, y = 6f * unit)
        cubicTo(
            x1 = 1.51801f * unit,
            y1 = 5.32085f * unit,
            x2 = 1.21174f * unit,
            y2 = 3.12959f * unit,
            x3 = 0.611582f * unit,
            y3 = 1.36601f * unit,
        )
        cubicTo(
            x1 = 0.372948f * unit,
            y1 = 0.664774f * unit,
            x2 = 0.870653f * unit,
            y2 = -0.109651f * unit,
            x3 = 1.60119f * unit,
            y3 = 0.0128184f * unit,
        )
        cubicTo(
            x1 = 5.81376f * unit,
            y1 = 0.719031f * unit,
            x2 = 8.25634f * unit,
            y2 = 4.09656f * unit,
            x3 = 9f * unit,
            y3 = 6f * unit,
        )
        // The last curve already ends at the start point (9, 6), so closing adds no visible edge
        // and only finishes the filled shape.
        close()
    }
    canvas.drawPath(path = path, color = color)
}

@Composable
fun RewardIntroAnnouncement(
    announcement: RewardIntroUiModel.Announcement?,
    modifier: Modifier = Modifier,
    key: Int,
) {
    // Returning before any state is remembered means a null or blank message shows nothing and
    // sets up no timer.
    if (announcement == null || announcement.message.isBlank()) return

    // Shown once per message and key, then hidden after five seconds.
    val message = announcement.message
    val hasShown = rememberSaveable(message, key) { mutableStateOf(false) }
    // After recreation hasShown is already true, so the bubble comes back hidden rather than
    // showing again.
    var visible by remember(message, key) { mutableStateOf(!hasShown.value) }

    LaunchedEffect(message, key) {
        if (hasShown.value) return@LaunchedEffect
        // The flag is set before the delay. If the effect is cancelled partway through, the bubble
        // is still treated as shown.
        hasShown.value = true
        delay(5000L)
        visible = false
    }

    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        RewardIntroAnnouncementBubble(
            message = announcement.message,
        )
    }
}

@Composable
fun RewardIntroAnnouncementBubble(message: String, modifier: Modifier = Modifier) {
    val colors = localSeriesColor.current
    Column(
        modifier = modifier.testTag(tag = "RewardIntroAnnouncement"),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The tail and the pill share color b44, and the column centers both, so they draw as one
        // shape.
        AnnouncementBubbleTail(colors.b44)
        SeriesText(
            text = message,
            modifier = Modifier
                .background(colors.b44, CircleShape)
                .padding(horizontal = 12.dp, vertical = 6.dp),
            color = colors.p01,
            appearance = SeriesTextAppearance.TITLE_13_500,
            textAlign = TextAlign.Center,
        )
    }
}
