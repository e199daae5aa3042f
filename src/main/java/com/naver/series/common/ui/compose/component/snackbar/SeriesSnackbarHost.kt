/*
 * Renders snackbars from a SnackbarHostState with a themed Material3 Snackbar. SeriesSnackbarHost
 * hands each SnackbarData to SeriesSnackbar, which builds optional action and dismiss buttons from
 * the data's visuals and draws a full-width snackbar whose side padding comes from
 * legacyGetByScreenWidth. Two layout modifiers shift content left without changing its measured
 * size: the host by half the gap to its parent's width, and the message text by half of how far
 * the available width exceeds SnackbarInternals.maxWidth. Button clicks call performAction or
 * dismiss on the same SnackbarData, which ends that snackbar's showSnackbar call.
 */
package com.naver.series.common.ui.compose.component.snackbar

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.R
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.extension.legacyGetByScreenWidth
import com.naver.series.common.ui.compose.theme.LocalSeriesColor

@Composable
private fun SeriesSnackbar(
    data: SnackbarData,
) {
    val colors = LocalSeriesColor.current
    val message = data.visuals.message
    val actionLabel = data.visuals.actionLabel
    // The action slot exists only when the visuals carry an actionLabel; passing null lets
    // Snackbar lay out without an action area.
    val actionComposable: (@Composable () -> Unit)? = if (actionLabel != null) {
        {
            // Clicking reports the action through data.performAction(), so the caller that posted
            // the snackbar receives the action result.
            TextButton(
                onClick = { data.performAction() },
                colors = ButtonDefaults.textButtonColors(
                    contentColor = colors.t05,
                ),
            ) {
                SeriesText(
                    actionLabel,
                    modifier = Modifier
                        .padding(horizontal = 12.dp)
                        .defaultMinSize(minWidth = 0.dp),
                    appearance = SeriesTextAppearance.BODY3,
                )
            }
        }
    } else {
        null
    }
    // The close icon is built only when withDismissAction is set; its click calls data.dismiss(),
    // which ends the snackbar as dismissed instead of actioned.
    val dismissActionComposable: (@Composable () -> Unit)? =
        if (data.visuals.withDismissAction) {
            {
                IconButton(
                    onClick = { data.dismiss() },
                ) {
                    Icon(
                        ImageVector.vectorResource(R.drawable.ic_close),
                        contentDescription = stringResource(
                            id = com.naver.series.common.ui.compose.R.string.app_snackbar_close_description,
                        ),
                    )
                }
            }
        } else {
            null
        }
    // The side padding is picked by legacyGetByScreenWidth from the two values 12.dp and 24.dp.
    val horizontalPadding = legacyGetByScreenWidth(12.dp, 24.dp)
    // actionOnNewLine = false keeps the action on the message's row, and the extra bottom padding
    // keeps a 12.dp gap under the snackbar.
    Snackbar(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding, vertical = 0.dp)
            .padding(bottom = 12.dp),
        action = actionComposable,
        dismissAction = dismissActionComposable,
        actionOnNewLine = false,
        containerColor = colors.b18,
        contentColor = colors.t05,
        actionContentColor = colors.t05,
    ) {
        // maxLines is Int.MAX_VALUE, so long messages wrap onto as many lines as they need instead
        // of being cut off.
        SeriesText(
            message,
            modifier = Modifier
                .fillMaxWidth()
                .snackbarWidthModifier(),
            color = colors.t05,
            maxLines = Int.MAX_VALUE,
            appearance = SeriesTextAppearance.BODY3,
        )
    }
}

@Composable
fun SeriesSnackbarHost(
    hostState: SnackbarHostState,
    modifier: Modifier = Modifier,
) {
    SnackbarHost(
        hostState = hostState,
        modifier = modifier.centerSnackbarModifier(),
        snackbar = { data ->
            SeriesSnackbar(data)
        },
    )
}

/**
 * 부모 너비와 자신의 너비 차이의 절반만큼 왼쪽으로 옮겨 배치한다.
 */
private fun Modifier.centerSnackbarModifier(): Modifier = layout { measurable, constraints ->
    val placeable = measurable.measure(constraints)
    layout(placeable.width, placeable.height) {
        // coordinates can be null during placement; the fallback to the node's own width then
        // gives an offset of 0.
        val parentWidth = coordinates?.parentLayoutCoordinates?.size?.width ?: placeable.width
        // For example, a 400px parent and a 360px snackbar give (400 - 360) / 2 = 20, so it is
        // placed at x = -20; a wider snackbar is clamped to 0.
        val offsetX = ((parentWidth - placeable.width).coerceAtLeast(0) / 2)
        val offsetY = 0
        placeable.place(-offsetX, offsetY)
    }
}

/**
 * 가용 최대 너비와 [SnackbarInternals.maxWidth]의 차이의 절반만큼 왼쪽으로 옮겨 배치한다.
 */
private fun Modifier.snackbarWidthModifier(): Modifier = layout { measurable, constraints ->
    val placeable = measurable.measure(constraints)
    // With unbounded width there is no maximum to compare against, so no shift is applied.
    val offset = if (constraints.hasBoundedWidth) {
        constraints.maxWidth - SnackbarInternals.maxWidth.roundToPx()
    } else {
        0
    }

    layout(placeable.width, placeable.height) {
        // For example, maxWidth 1000px against an 800px limit gives offset 200 and placement at x
        // = -100; a negative offset is clamped to 0.
        placeable.place(-(offset.coerceAtLeast(0) / 2), 0)
    }
}
