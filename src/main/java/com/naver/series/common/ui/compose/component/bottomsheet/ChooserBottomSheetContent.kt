/*
 * Renders the body of a chooser bottom sheet: a generic value held in Compose state, a
 * caller-supplied content slot that reads and changes that value, and action buttons underneath.
 * ChooserBottomSheetContent owns the state and passes the current value and a setter into content.
 * It then builds a ChooserButtonsConfig, and ChooserBottomSheetButtons branches on that config to
 * draw either two SeriesButtons or one ChooserActionButton. The button callbacks receive the value
 * from the latest composition, so the pending choice reaches the caller only when a button is
 * pressed.
 */
package com.naver.series.common.ui.compose.component.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.R
import com.naver.series.common.ui.compose.component.button.SeriesButton
import com.naver.series.common.ui.compose.component.button.SeriesButtonContent
import com.naver.series.common.ui.compose.component.button.SeriesButtonDefaults
import com.naver.series.common.ui.compose.component.button.SeriesButtonSize
import com.naver.series.common.ui.compose.component.button.SeriesButtonWidth
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.extension.getBySW600dp
import com.naver.series.common.ui.compose.theme.LocalSeriesColor

/**
 * initialValue is read only by the remember initializer, so later changes to it do not reset a
 * value the user has already picked. The default button labels are resolved with stringResource
 * during composition.
 */
@Composable
fun <T> ChooserBottomSheetContent(
    initialValue: T,
    saver: Saver<MutableState<T>, out Any>? = null,
    positiveText: String = stringResource(id = R.string.apply),
    negativeText: String = stringResource(id = R.string.cancel),
    hasNegativeButton: Boolean = true,
    isPositiveEnabled: (T) -> Boolean = { true },
    onPositiveClick: (T) -> Unit,
    onNegativeClick: (T) -> Unit = {},
    spacerHeight: Dp? = null,
    content: @Composable ColumnScope.(value: T, onValueChange: (T) -> Unit) -> Unit,
) {
    // With no saver, the value lives only as long as this composition. With a saver,
    // rememberSaveable stores and restores it through that saver.
    val state = when (saver) {
        null -> remember { mutableStateOf(value = initialValue) }
        else -> rememberSaveable(saver = saver) { mutableStateOf(value = initialValue) }
    }

    val currentValue = state.value
    // Writing state here triggers recomposition, which re-reads currentValue, re-runs
    // isPositiveEnabled and rebuilds the click lambdas.
    val onValueChange = { value: T -> state.value = value }

    // getBySW600dp picks either 16dp or 24dp, and the same value is applied to both the start and
    // end sides.
    val horizontalPadding = getBySW600dp(16.dp, 24.dp)

    Column(
        modifier = Modifier.padding(start = horizontalPadding, end = horizontalPadding),
    ) {
        // A null spacerHeight falls back to the 48dp SPACER_HEIGHT_CONTENT.
        val contentSpacer = spacerHeight ?: SPACER_HEIGHT_CONTENT

        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(height = contentSpacer),
        )

        // Called after the top spacer and before the buttons, so whatever content emits sits
        // between them in this Column.
        content(currentValue, onValueChange)

        // Evaluated on every recomposition with the current value. For example, a predicate like {
        // it != null } disables the positive button until something is chosen.
        val positiveEnabled = isPositiveEnabled(currentValue)

        // hasNegativeButton true yields the two-button layout. False yields a single positive
        // button, and onNegativeClick is then never invoked.
        val buttonsConfig = when {
            hasNegativeButton -> ChooserButtonsConfig.TwoButtons(
                negativeText = negativeText,
                positiveText = positiveText,
                positiveEnabled = positiveEnabled,
                onNegativeClick = { onNegativeClick(currentValue) },
                onPositiveClick = { onPositiveClick(currentValue) },
            )

            else -> ChooserButtonsConfig.SinglePositiveButton(
                positiveText = positiveText,
                positiveEnabled = positiveEnabled,
                onPositiveClick = { onPositiveClick(currentValue) },
            )
        }

        ChooserBottomSheetButtons(
            config = buttonsConfig,
        )
    }
}

/**
 * Lays out the buttons described by config, with SeriesButtonDefaults.verticalPadding above and
 * below them.
 */
@Composable
private fun ChooserBottomSheetButtons(
    config: ChooserButtonsConfig,
    modifier: Modifier = Modifier,
) {
    val colors = LocalSeriesColor.current

    val verticalPadding = SeriesButtonDefaults.verticalPadding
    val cornerRadius = BUTTON_CORNER_RADIUS

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(height = verticalPadding))

        when (config) {
            is ChooserButtonsConfig.TwoButtons -> {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(SeriesButtonDefaults.rowSpacing),
                    verticalAlignment = Alignment.Top
                ) {
                    // The negative button has no enabled argument here, and both buttons share the
                    // same solid b01/t05 colors. weight(1f) on each splits the row width evenly
                    // after rowSpacing is taken out.
                    SeriesButton(
                        content = SeriesButtonContent.TextOnly(config.negativeText),
                        onClick = config.onNegativeClick,
                        modifier = Modifier.weight(weight = 1f),
                        size = SeriesButtonSize.H48,
                        width = SeriesButtonWidth.Fill,
                        colors = SeriesButtonDefaults.solid(
                            fill = colors.b01,
                            content = colors.t05
                        )
                    )

                    SeriesButton(
                        content = SeriesButtonContent.TextOnly(config.positiveText),
                        onClick = config.onPositiveClick,
                        modifier = Modifier.weight(weight = 1f),
                        enabled = config.positiveEnabled,
                        size = SeriesButtonSize.H48,
                        width = SeriesButtonWidth.Fill,
                        colors = SeriesButtonDefaults.solid(
                            fill = colors.b01,
                            content = colors.t05
                        )
                    )
                }
            }

            is ChooserButtonsConfig.SinglePositiveButton -> {
                // The single-button path draws its own button, whose colors follow
                // positiveEnabled: p03 fill with p01 text when enabled, b41 fill with t15 text
                // when disabled.
                ChooserActionButton(
                    text = config.positiveText,
                    backgroundColor = if (config.positiveEnabled) colors.p03 else colors.b41,
                    textColor = if (config.positiveEnabled) colors.p01 else colors.t15,
                    onClick = config.onPositiveClick,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = config.positiveEnabled,
                    cornerRadius = cornerRadius,
                )
            }
        }

        Spacer(modifier = Modifier.height(height = verticalPadding))
    }
}

/**
 * clip comes before background and clickable, so both the fill and the touch feedback follow the
 * rounded corners. With enabled false, clickable ignores taps. heightIn sets only a 48dp minimum,
 * so larger text can make the button taller.
 */
@Composable
private fun ChooserActionButton(
    text: String,
    backgroundColor: Color,
    textColor: Color,
    enabled: Boolean,
    cornerRadius: Dp,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .clip(shape = RoundedCornerShape(cornerRadius))
            .background(color = backgroundColor)
            .clickable(enabled = enabled, onClick = onClick)
            .heightIn(min = CHOOSER_BUTTON_MIN_HEIGHT),
        contentAlignment = Alignment.Center,
    ) {
        SeriesText(
            text = text,
            appearance = SeriesTextAppearance.BODY2,
            color = textColor,
            weight = FontWeight.Bold,
        )
    }
}

/**
 * Kept as a Float and turned into 4.dp on the next line for RoundedCornerShape.
 */
private const val CHOOSER_BUTTON_CORNER_RADIUS: Float = 4f
private val BUTTON_CORNER_RADIUS = CHOOSER_BUTTON_CORNER_RADIUS.dp
private val CHOOSER_BUTTON_MIN_HEIGHT = 48.dp
private val SPACER_HEIGHT_CONTENT: Dp = 48.dp
