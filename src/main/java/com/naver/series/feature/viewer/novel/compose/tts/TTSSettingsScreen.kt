/*
 * Shows a full-screen text-to-speech settings layer. A top title bar and a bottom control bar
 * slide in and out together, and a tap on the empty area between them toggles both. The visibility
 * flag lives in remembered state, and its changes are pushed to the caller through
 * `properties.onSettingsVisibilityChange`. The bottom bar's content is delegated to
 * `TTSBottomBarScreen` with `bottomBarProperties`.
 */
package com.naver.series.feature.viewer.novel.compose.tts

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.naver.series.feature.viewer.common.compose.theme.ViewerTheme
import com.naver.series.feature.viewer.novel.R

@Composable
fun TTSSettingsScreen(
    modifier: Modifier = Modifier,
    properties: TTSSettingsScreenProperties,
    ignoreWindowInsets: Boolean = true,
) {
    // This single flag drives both bars, so they always show or hide together. It starts true, so
    // the bars are visible on first display.
    var visibility by remember {
        mutableStateOf(true)
    }

    // Runs on first composition and again whenever the flag changes. For example, the first
    // composition reports true, and one tap then reports false.
    LaunchedEffect(key1 = visibility) {
        properties.onSettingsVisibilityChange(visibility)
    }

    // The `Unit` key makes this register once. On leaving composition it reports false, so the
    // caller is not left believing the bars are still shown.
    DisposableEffect(key1 = Unit) {
        onDispose {
            properties.onSettingsVisibilityChange(false)
        }
    }

    val contentDescription = stringResource(id = R.string.novel_viewer_talkback_caption_tts)
    // Kept across recompositions. Combined with `indication = null`, taps on the overlay show no
    // ripple.
    val interactionSource = remember { MutableInteractionSource() }

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // An offset of `-it` is the bar's full height upward, so over 200 ms it slides in from
        // above the top edge and back out the same way.
        AnimatedVisibility(
            modifier = Modifier.align(Alignment.TopCenter),
            visible = visibility,
            enter = slideInVertically(animationSpec = tween(200), initialOffsetY = { -it }),
            exit = slideOutVertically(animationSpec = tween(200), targetOffsetY = { -it })
        ) {
            // This is the inverse of `ignoreWindowInsets`. With the default of true, no status-bar
            // padding is added.
            TTSTopBar(
                modifier = Modifier.fillMaxWidth(),
                title = properties.title,
                applyWindowInsets = !ignoreWindowInsets
            )
        }

        // Tapping anywhere on the screen toggles the top and bottom bars.
        Box(
            modifier = Modifier.fillMaxSize()
                .semantics { this.contentDescription = contentDescription }
                .clickable(
                    interactionSource = interactionSource,
                    indication = null
                ) {
                    visibility = !visibility
                }
        )

        // Declared after the tap overlay, so it is drawn above it and its controls receive touches
        // before the overlay does. It slides in from below by its own height (`it`).
        AnimatedVisibility(
            modifier = Modifier.align(Alignment.BottomCenter),
            visible = visibility,
            enter = slideInVertically(animationSpec = tween(200), initialOffsetY = { it }),
            exit = slideOutVertically(animationSpec = tween(200), targetOffsetY = { it })
        ) {
            TTSBottomBarScreen(modifier = Modifier.fillMaxWidth(), properties = properties.bottomBarProperties)
        }
    }
}

@Composable
private fun TTSTopBar(
    title: String,
    applyWindowInsets: Boolean,
    modifier: Modifier = Modifier
) {
    val viewerColors = ViewerTheme.colors
    // Status-bar padding is applied inside the background, so the background colour also fills the
    // inset area.
    Column(
        modifier
            .background(viewerColors.background)
            .then(
                if (applyWindowInsets) Modifier.windowInsetsPadding(WindowInsets.statusBars)
                else Modifier
            ),
        Arrangement.Top,
        Alignment.Start
    ) {
        // A fixed 48 dp row. Long titles are cut to one line with an ellipsis.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .padding(horizontal = 21.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            Text(
                text = title,
                color = viewerColors.endText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        // A 0.5 dp line separates the bar from the content below.
        Divider(thickness = 0.5.dp, color = viewerColors.dividerLine)
    }
}
