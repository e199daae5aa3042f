/*
 * Shows a timed speech-bubble popup over the toolbar for one ContentsBubbleProperties, drawing its
 * drawable background behind centred text. A LaunchedEffect keyed on the properties drives the
 * timeline: fully shown for 3 seconds, then a 1-second fade-out, then the popup is removed.
 * Placement is delegated to ContentsBubblePositionProvider, which gets the dp constants converted
 * to pixels plus the system bar insets.
 */
package com.naver.series.feature.contents.home.single.ui.toolbar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.core.content.ContextCompat
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.extension.toLocalDensityPx
import kotlinx.coroutines.delay
import kotlin.math.roundToInt

/**
 * Used both as the popup content width and as the drawable's bound width, so the image and the
 * text area stay the same size.
 */
private val MaxWidth = 270.dp
private val EndMargin = 41.dp
private val ToolbarOverlap = 12.dp

@Composable
fun ContentsBubbleMessage(
    bubbleProperties: ContentsBubbleProperties,
) {
    val context = LocalContext.current

    // The drawable is resolved again only when backgroundRes changes; if it cannot be resolved,
    // nothing is shown.
    val bubbleDrawable = remember(bubbleProperties.backgroundRes) {
        ContextCompat.getDrawable(context, bubbleProperties.backgroundRes)
    }
    if (bubbleDrawable == null) {
        return
    }

    // Bounds are reapplied on every recomposition, for example at density 2 a 270dp by 72dp bubble
    // becomes 540 by 144 px, which drawBehind then paints from the box origin.
    bubbleDrawable.setBounds(
        0,
        0,
        toLocalDensityPx(MaxWidth).roundToInt(),
        toLocalDensityPx(bubbleProperties.height).roundToInt(),
    )

    // isVisible decides whether the Popup exists at all, while isShown drives AnimatedVisibility,
    // so the exit fade can play before the popup is torn down.
    var isVisible by remember { mutableStateOf(true) }
    var isShown by remember { mutableStateOf(true) }

    // A new key restarts the timer and resets both flags; since the properties are data classes,
    // an equal variant with equal text does not restart it.
    LaunchedEffect(bubbleProperties) {
        isVisible = true
        isShown = true

        delay(3000L)
        isShown = false

        // This wait matches the 1000 ms fadeOut tween, so the popup is removed only after the fade
        // has finished.
        delay(1000L)
        isVisible = false
    }

    if (!isVisible) {
        return
    }

    val endMargin = toLocalDensityPx(EndMargin).roundToInt()
    val toolbarOverlap = toLocalDensityPx(ToolbarOverlap).roundToInt()
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    val horizontalInsets = WindowInsets.systemBars
    val leftInset = horizontalInsets.getLeft(density, layoutDirection)
    val rightInset = horizontalInsets.getRight(density, layoutDirection)

    // The provider is rebuilt only when a pixel value changes, such as the insets after a rotation
    // or a density change.
    val aligner = remember(endMargin, toolbarOverlap, leftInset, rightInset) {
        ContentsBubblePositionProvider(
            endMarginPx = endMargin,
            toolbarOverlapPx = toolbarOverlap,
            leftInsetPx = leftInset,
            rightInsetPx = rightInset,
        )
    }

    Popup(
        popupPositionProvider = aligner,
    ) {
        AnimatedVisibility(
            visible = isShown,
            modifier = Modifier
                .size(
                    width = MaxWidth,
                    height = bubbleProperties.height,
                ),
            label = bubbleProperties.text.toString(),
            enter = EnterTransition.None,
            exit = fadeOut(animationSpec = tween(durationMillis = 1000)),
        ) {
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .drawBehind {
                        val canvas = drawContext.canvas
                        bubbleDrawable.draw(canvas.nativeCanvas)
                    },
            ) {
                SeriesText(
                    text = bubbleProperties.text,
                    maxLines = Int.MAX_VALUE,
                    appearance = SeriesTextAppearance.BODY4,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .offset(y = 28.dp),
                )
            }
        }
    }
}
