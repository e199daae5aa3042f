/*
 * Draws a themed clickable button whose look comes from sealed content, size, shape, width and
 * color options, and which drops taps arriving too soon after an accepted one. SeriesButton
 * resolves disabled colors and the shape, then chains width, clip, background, border, click
 * handling, semantics, minimum height and padding onto the caller's modifier. It hands the content
 * to SeriesButtonContentLayout, which picks icons or labels by content variant. Each label shrinks
 * its font in small steps to fit. The only shared state is the remembered last-click time, read
 * and written by onThrottledClick.
 */
package com.naver.series.common.ui.compose.component.button

import android.os.SystemClock
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.naver.series.common.ui.compose.component.image.SeriesImage
import com.naver.series.common.ui.compose.component.text.SeriesStyledText
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance

@Composable
fun SeriesButton(
    content: SeriesButtonContent,
    colors: SeriesButtonColors,
    modifier: Modifier = Modifier,
    size: SeriesButtonSize = SeriesButtonSize.H48,
    shape: SeriesButtonShape = SeriesButtonShape.Square,
    width: SeriesButtonWidth = SeriesButtonWidth.Hug,
    enabled: Boolean = true,
    contentDescription: String? = null,
    throttleMillis: Long = SeriesButtonDefaults.animationDurationMillis,
    onClick: () -> Unit,
) {
    // -1 means no click has been accepted yet. Remembering the state keeps the throttle window
    // across recompositions.
    val lastClickTime = remember { mutableLongStateOf(-1L) }
    // A disabled button draws with colors that SeriesButtonDefaults.disabled derives from the
    // given ones, while clickable(enabled = false) below blocks its taps.
    val resolvedColors = if (enabled) colors else SeriesButtonDefaults.disabled(colors)
    val resolvedShape = shape.toShape()
    // Icon-only buttons take their own horizontal padding from the size; every other variant
    // shares the normal one.
    val horizontalPadding = when (content) {
        is SeriesButtonContent.IconOnly -> size.iconOnlyHorizontalPadding
        else -> size.horizontalPadding
    }
    // Clip comes before background, border and clickable so the fill and ripple follow the shape.
    // When contentDescription is set, clearAndSetSemantics replaces the children's semantics, so
    // accessibility services read only that text. The minimum height is applied outside the
    // padding, so it bounds the padded size.
    val clickableModifier = modifier
        .widthModifier(width)
        .clip(resolvedShape)
        .backgroundModifier(resolvedColors, resolvedShape)
        .borderModifier(resolvedColors, resolvedShape)
        .clickable(
            enabled = enabled,
            role = Role.Button,
            onClick = remember(throttleMillis, onClick) {
                {
                    // The lambda is rebuilt only when throttleMillis or onClick change, and a new
                    // onClick instance does change it. lastClickTime lives outside the lambda, so
                    // a rebuild keeps the current window.
                    onThrottledClick(
                        throttleMillis = throttleMillis,
                        onClick = onClick,
                        lastClickTime = lastClickTime,
                    )
                }
            },
        )
        .then(contentDescription?.let { Modifier.clearAndSetSemantics { this.contentDescription = it } } ?: Modifier)
        .defaultMinSize(minHeight = size.minHeight)
        .padding(horizontal = horizontalPadding, vertical = size.minVerticalPadding)
    // The Box centers the content inside the padded, minimum-height area.
    Box(
        modifier = clickableModifier,
        contentAlignment = Alignment.Center,
    ) {
        SeriesButtonContentLayout(
            content = content,
            buttonSize = size,
            contentColor = resolvedColors.content,
        )
    }
}

@Composable
private fun SeriesButtonContentLayout(
    content: SeriesButtonContent,
    buttonSize: SeriesButtonSize,
    contentColor: Color,
) {
    // Each content variant maps to its own arrangement, and every text variant is tinted with
    // contentColor.
    when (content) {
        is SeriesButtonContent.IconOnly -> SeriesImage(
            painter = painterResource(content.iconResId),
            contentDescription = content.contentDescription,
            modifier = Modifier.size(SeriesButtonTypography.getIconSize(buttonSize)),
            colorFilter = ColorFilter.tint(contentColor),
        )

        is SeriesButtonContent.TextOnly -> ButtonLabel(
            SeriesButtonTypography.getBoldTextAppearance(buttonSize),
            contentColor,
            content.text,
            Modifier,
        )

        is SeriesButtonContent.StyledText -> SeriesStyledText(
            spans = content.spans,
            color = contentColor,
            appearance = SeriesButtonTypography.getBoldTextAppearance(buttonSize),
            horizontal = Alignment.CenterHorizontally,
        )

        is SeriesButtonContent.TextSubtext -> Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The main text uses the label appearance and the subtext below it uses the small
            // appearance, both centered in the column.
            ButtonLabel(
                SeriesButtonTypography.getLabelTextAppearance(buttonSize),
                contentColor,
                content.text,
                Modifier,
            )
            ButtonLabel(
                SeriesButtonTypography.getSmallTextAppearance(buttonSize),
                contentColor,
                content.subtext,
                Modifier,
            )
        }

        is SeriesButtonContent.TextElement -> Row(
            horizontalArrangement = Arrangement.spacedBy(SeriesButtonDefaults.smallSpacing, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null leading or trailing element is simply left out, and spacedBy only places gaps
            // between the children that are drawn.
            content.leading?.let { element ->
                ButtonElement(buttonSize, contentColor, element)
            }
            // weight(1f, fill = false) caps the label at the width left over after the elements
            // without stretching short text. A long label then shrinks or wraps instead of pushing
            // the trailing element out.
            ButtonLabel(
                SeriesButtonTypography.getBoldTextAppearance(buttonSize),
                contentColor,
                content.text,
                Modifier.weight(1f, fill = false),
            )
            content.trailing?.let { element ->
                ButtonElement(buttonSize, contentColor, element)
            }
        }
    }
}

@Composable
private fun ButtonElement(
    buttonSize: SeriesButtonSize,
    contentColor: Color,
    element: SeriesButtonElement,
) {
    // Subtext elements use the size's regular text appearance rather than the bold one used for
    // the main label.
    when (element) {
        is SeriesButtonElement.Subtext -> {
            ButtonLabel(
                SeriesButtonTypography.getTextAppearance(buttonSize),
                contentColor,
                element.text,
                Modifier,
            )
        }

        is SeriesButtonElement.Icon -> {
            // Element icons carry no content description, unlike the icon-only variant.
            SeriesImage(
                painter = painterResource(element.resId),
                modifier = Modifier.size(SeriesButtonTypography.getIconSize(buttonSize)),
                colorFilter = ColorFilter.tint(contentColor),
            )
        }
    }
}

/**
 * A null fill returns the receiver unchanged, leaving the button without a background.
 */
private fun Modifier.backgroundModifier(
    colors: SeriesButtonColors,
    shape: Shape,
): Modifier =
    colors.fill?.let { fill ->
        background(
            color = fill,
            shape = shape,
        )
    } ?: this

/**
 * A null stroke draws no border. When a stroke is set, the border width always comes from
 * SeriesButtonDefaults.
 */
private fun Modifier.borderModifier(
    colors: SeriesButtonColors,
    shape: Shape,
): Modifier =
    colors.stroke?.let { stroke ->
        border(
            width = SeriesButtonDefaults.borderWidth,
            color = stroke,
            shape = shape,
        )
    } ?: this

/**
 * Hug adds no width constraint, so the button sizes to its content plus padding.
 */
private fun Modifier.widthModifier(width: SeriesButtonWidth): Modifier =
    when (width) {
        SeriesButtonWidth.Hug -> this
        SeriesButtonWidth.Fill -> fillMaxWidth()
        is SeriesButtonWidth.Fixed -> this.width(width.width)
    }

// Accepts a click only if at least throttleMillis passed since the last accepted one.
private fun onThrottledClick(
    throttleMillis: Long,
    onClick: () -> Unit,
    lastClickTime: MutableLongState,
) {
    // A zero or negative window turns throttling off: every click runs and lastClickTime is never
    // written.
    if (throttleMillis <= 0L) {
        onClick()
        return
    }
    // uptimeMillis is monotonic, so wall-clock changes cannot open or close the window early.
    val now = SystemClock.uptimeMillis()
    val last = lastClickTime.longValue
    // Example with throttleMillis 300: a click is accepted at 1000. A tap at 1200 is dropped
    // because 200 < 300, and the stored time stays 1000. A tap at 1300 passes and becomes the new
    // last time. Dropped taps never extend the window.
    if (last == -1L || now - last >= throttleMillis) {
        lastClickTime.longValue = now
        onClick()
    }
}

@Composable
private fun ButtonLabel(
    textAppearance: SeriesTextAppearance,
    contentColor: Color,
    string: AnnotatedString,
    modifier: Modifier,
) {
    // Center alignment keeps wrapped lines centered in the button.
    SeriesText(
        text = string,
        modifier = modifier,
        color = contentColor,
        appearance = textAppearance,
        textAlign = TextAlign.Center,
        size = buildTextAutoSize(textAppearance),
    )
}

/**
 * For a 16sp appearance, the auto-size tries sizes between 13.6sp and 16sp in 0.5sp steps, so text
 * shrinks by at most 15% before wrapping or clipping.
 */
private fun buildTextAutoSize(textAppearance: SeriesTextAppearance): TextAutoSize = TextAutoSize.StepBased(
    minFontSize = textAppearance.fontSize * 0.85f,
    maxFontSize = textAppearance.fontSize,
    stepSize = 0.5.sp,
)
