/*
 * Provides a bordered, rounded card container for end-view content and a click modifier that drops
 * rapid repeat taps. EndViewCard clips, borders and fills a Box with one shared shape and centers
 * the caller's content; throttleClick wraps clickable with a timestamp that is remembered
 * separately for each element it is applied to.
 */
package com.naver.series.feature.viewer.novel.compose.endview.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.naver.series.feature.viewer.common.compose.theme.ViewerTheme

@Composable
internal fun EndViewCard(
    modifier: Modifier = Modifier,
    backgroundColor: Color = ViewerTheme.colors.cardBackground,
    borderColor: Color = ViewerTheme.colors.cardBorder,
    content: @Composable BoxScope.() -> Unit
) {
    // One shape instance drives the clip, the border and the background, so all three follow the
    // same 4dp corners.
    val shape = RoundedCornerShape(4.dp)

    // The caller's modifier comes first, and clipping precedes background, so the fill cannot
    // bleed past the rounded corners.
    Box(
        modifier = modifier
            .clip(shape = shape)
            .border(width = 0.5.dp, color = borderColor, shape = shape)
            .background(color = backgroundColor),
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}

// Ignores clicks that arrive within throttleMilliseconds of the last accepted click.
internal fun Modifier.throttleClick(
    throttleMilliseconds: Long = 300L,
    onClick: () -> Unit,
): Modifier = composed {
    // Starts at 0, so the first click is always accepted; composed gives every use of the modifier
    // its own timestamp.
    var lastClickEventMilliseconds by remember { mutableStateOf(0L) }
    val scope = rememberCoroutineScope()
    val interactionSource = remember { MutableInteractionSource() }

    // With indication set to null, no ripple or other press feedback is drawn.
    clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = {
            System.currentTimeMillis().let {
                // With the default 300ms and a last accepted click at 1000, a click at 1250 is
                // dropped and one at 1300 passes.
                if ((it - lastClickEventMilliseconds) >= throttleMilliseconds) {
                    // Dropped clicks leave the timestamp unchanged, so the window always counts
                    // from the last accepted click.
                    lastClickEventMilliseconds = it
                    onClick()
                }
            }
        }
    )
}
