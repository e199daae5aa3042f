/*
 * Renders a 280dp-wide dialog card with an optional overlapping header image, an optional title, a
 * caller-supplied body, a divider and one or two buttons. SeriesDialog takes colours from
 * LocalSeriesColor when the properties leave them null, builds the platform DialogProperties and
 * passes everything to DialogBody, which lays out the image, the card column, Title and Buttons.
 * One saved Boolean flag is passed down to every button. It starts false, and a dismiss request or
 * any button click sets it true, after which SeriesDialog calls onDismiss and draws nothing. In
 * landscape with an image, SeriesDialogLandscapeAlignment places the body instead of centring it.
 */
package com.naver.series.common.ui.compose.component.dialog

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.zIndex
import com.naver.series.common.ui.compose.component.image.SeriesImage
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.common.ui.compose.theme.SeriesColor

/**
 * Used by both the card shape and the gradient path, so the top corners of the image background
 * match the card's rounding.
 */
private val DialogCornerRadius = 5.dp

/**
 * 弹窗
 *
 * @param properties 弹窗属性
 * @param imageProperties 弹窗图片属性
 * @param titleProperties 弹窗标题属性
 * @param content 弹窗内容
 * @param positiveProperties 积极按钮属性
 * @param negativeProperties 次要按钮属性
 * @param onDismiss 弹窗消失时回调
 */
@Composable
fun SeriesDialog(
    properties: SeriesDialogProperties = SeriesDialogProperties(),
    imageProperties: SeriesDialogImageProperties? = null,
    titleProperties: SeriesDialogTitleProperties? = null,
    content: @Composable (SeriesColor) -> Unit,
    positiveProperties: SeriesDialogButtonProperties,
    negativeProperties: SeriesDialogButtonProperties? = null,
    onDismiss: (() -> Unit)? = null
) {
    val seriesColor = LocalSeriesColor.current
    // Null colours in properties fall back to the theme colours b19 for the card and l02 for the
    // divider and the button separator.
    val backgroundColor = properties.backgroundColor ?: seriesColor.b19
    val dividerColor = properties.dividerColor ?: seriesColor.l02
    val dialogProperties = DialogProperties(
        dismissOnBackPress = properties.dismissOnBackPress,
        dismissOnClickOutside = properties.dismissOnClickOutside,
        securePolicy = properties.securePolicy,
        usePlatformDefaultWidth = properties.usePlatformDefaultWidth
    )
    // rememberSaveable keeps the flag across recomposition and configuration changes such as
    // rotation, so a dismissed dialog stays gone after rotating.
    val visible = rememberSaveable { createDialogVisibleState() }
    // Once the flag is true, the function calls onDismiss and returns before reaching Dialog, so
    // the window leaves the composition. With a null onDismiss it only returns.
    if (visible.isVisible) {
        onDismiss?.invoke()
        return
    }
    val shape = RoundedCornerShape(DialogCornerRadius)
    val configuration = LocalConfiguration.current
    // The landscape layout applies only when an image is present. Without one, landscape uses the
    // same centred body as portrait.
    val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && imageProperties != null

    // A back press or outside tap, when dialogProperties allows it, sets the flag, and the dialog
    // ends on the next composition.
    Dialog(onDismissRequest = { visible.showDialog() }, properties = dialogProperties) {
        if (isLandscape) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = SeriesDialogLandscapeAlignment
            ) {
                // Unbounded wrapContentSize lets the body measure taller than the window. The
                // alignment can then push it upward so its bottom edge, where the buttons are,
                // stays on screen.
                DialogBody(
                    imageProperties,
                    backgroundColor,
                    shape,
                    content,
                    seriesColor,
                    dividerColor,
                    titleProperties,
                    negativeProperties,
                    positiveProperties,
                    visible,
                    modifier = Modifier.wrapContentSize(unbounded = true)
                )
            }
        } else {
            DialogBody(
                imageProperties,
                backgroundColor,
                shape,
                content,
                seriesColor,
                dividerColor,
                titleProperties,
                negativeProperties,
                positiveProperties,
                visible
            )
        }
    }
}

@Composable
private fun DialogBody(
    imageProperties: SeriesDialogImageProperties?,
    backgroundColor: Color,
    shape: RoundedCornerShape,
    content: @Composable (SeriesColor) -> Unit,
    color: SeriesColor,
    dividerColor: Color,
    titleProperties: SeriesDialogTitleProperties?,
    negativeProperties: SeriesDialogButtonProperties?,
    positiveProperties: SeriesDialogButtonProperties,
    visible: DialogVisibleState,
    modifier: Modifier = Modifier
) {
    // The image and the card are stacked in one Box, each centred. zIndex on the image draws it
    // above the card.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        if (imageProperties != null) {
            val gradientColors = imageProperties.gradientColors
            // The brush is rebuilt only when gradientColors changes. Null colours give no brush,
            // so no gradient is drawn.
            val brush = remember(gradientColors) {
                gradientColors?.run { Brush.verticalGradient(this) }
            }
            val brushModifier = if (brush != null) {
                Modifier.drawWithContent {
                    drawRoundedBrushBackground(imageProperties, brush)
                }
            } else {
                Modifier
            }
            SeriesImage(
                model = imageProperties.imageResId,
                modifier = imageProperties.modifier
                    .then(brushModifier)
                    .zIndex(1f)
            )
        }
        // Padding the card down by dialogTopPadding uses the same offset at which
        // drawRoundedBrushBackground starts the gradient.
        val dialogModifier = if (imageProperties != null) {
            Modifier.padding(top = imageProperties.dialogTopPadding)
        } else {
            Modifier
        }
        // The card width is fixed at 280dp. The background is drawn in the rounded shape, and clip
        // trims the children, such as button backgrounds, to the same corners.
        Column(
            modifier = dialogModifier
                .width(280.dp)
                .background(backgroundColor, shape)
                .clip(shape),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Title
            Spacer(modifier = Modifier.padding(top = 30.dp))
            Title(titleProperties)
            // Body
            content(color)
            // Divider
            Divider(
                Modifier.padding(top = 30.dp),
                thickness = 1.dp,
                color = dividerColor
            )
            // Buttons
            Buttons(
                dividerColor,
                negativeProperties,
                positiveProperties,
                backgroundColor,
                visible,
                color
            )
        }
    }
}

/**
 * Fills the image area below dialogTopPadding with the gradient, using rounded top corners and
 * square bottom corners, then draws the image over it. For example, with dialogTopPadding 40dp at
 * density 2 and an image 200px tall, the path starts at y = 80 with height 120.
 */
private fun ContentDrawScope.drawRoundedBrushBackground(
    properties: SeriesDialogImageProperties,
    brush: Brush
) {
    val cornerRadius = CornerRadius(
        DialogCornerRadius.toPx(),
        DialogCornerRadius.toPx()
    )
    // horizontalPadding holds dialogTopPadding in pixels. It is used as the rectangle's top edge
    // and is subtracted from its height.
    val horizontalPadding = properties.dialogTopPadding.toPx()

    val path = Path()
    path.addRoundRect(
        RoundRect(
            rect = Rect(Offset(0f, horizontalPadding), Size(size.width, size.height - horizontalPadding)),
            topLeft = cornerRadius,
            topRight = cornerRadius,
            bottomRight = CornerRadius.Zero,
            bottomLeft = CornerRadius.Zero
        )
    )
    drawPath(
        path = path,
        brush = brush
    )
    // drawContent runs after drawPath, so the image is painted over the gradient rather than
    // hidden by it.
    drawContent()
}

@Composable
private fun Title(properties: SeriesDialogTitleProperties?) {
    // A null title draws nothing, leaving only the 30dp spacer above the body.
    properties ?: return
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (properties.iconResId != null) {
            SeriesImage(
                model = properties.iconResId,
                modifier = Modifier.padding(end = 4.dp)
            )
        }
        SeriesText(
            text = properties.text,
            maxLines = Int.MAX_VALUE,
            appearance = properties.textAppearance,
            textAlign = TextAlign.Center,
            weight = FontWeight.Bold
        )
    }
}

@Composable
private fun RowScope.Button(
    background: Color,
    visible: DialogVisibleState,
    color: SeriesColor,
    properties: SeriesDialogButtonProperties
) {
    val text = properties.text
    // weight(1f) gives each button an equal share of the row. Two buttons split 280dp minus the
    // 1dp spacer, giving 139.5dp each, and a single button takes all 280dp. wrapContentSize after
    // clickable centres the text inside a tap area at least 48dp tall.
    SeriesText(
        text = text,
        modifier = Modifier
            .background(background)
            .weight(1f)
            .defaultMinSize(minHeight = 48.dp)
            .clickable {
                // The action runs before the flag is set, so it executes while the dialog is still
                // composed. Every button, positive or negative, also dismisses the dialog.
                properties.action()
                visible.dismiss()
            }
            .wrapContentSize(),
        appearance = properties.textAppearance,
        color = properties.textColor ?: color.t01,
        textAlign = TextAlign.Center,
        weight = properties.fontWeight
    )
}

@Composable
private fun Buttons(
    background: Color,
    negativeProperties: SeriesDialogButtonProperties?,
    positiveProperties: SeriesDialogButtonProperties,
    buttonBackground: Color,
    visible: DialogVisibleState,
    color: SeriesColor
) {
    // The row background is dividerColor, passed in as background, while each button uses the card
    // colour. The 1dp spacer therefore shows as a vertical divider between the two buttons.
    Row(
        modifier = Modifier.background(background),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (negativeProperties != null) {
            Button(buttonBackground, visible, color, negativeProperties)
            Spacer(Modifier.width(1.dp))
        }
        Button(buttonBackground, visible, color, positiveProperties)
    }
}

/**
 * The value becomes true once the dialog is dismissed. isVisible reads it, and both showDialog and
 * dismiss set it to true.
 */
private typealias DialogVisibleState = MutableState<Boolean>

private fun createDialogVisibleState(): DialogVisibleState = mutableStateOf(false)

private val DialogVisibleState.isVisible: Boolean
    get() = value

private fun DialogVisibleState.showDialog() {
    value = true
}

private fun DialogVisibleState.dismiss() {
    value = true
}
