/*
 * Renders the quick-select header for multi-item purchase: a bordered group of four equal-width
 * cells (10, 50, 100 and all) beside a square clear button. Each cell or button click first calls
 * a caller-supplied callback, then logs a click event with a step tag; the header keeps no
 * selection state of its own. The private cell composable is an extension on the group's RowScope,
 * so it can take a weight and add a divider beside itself. The enabled flag affects only the clear
 * button; the four cells stay clickable either way.
 */
package com.naver.series.feature.purchase.multi.component.stepper

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.component.SeriesLargeScreenDefaults
import com.naver.series.common.ui.compose.component.image.SeriesImage
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.extension.getBySW600dp
import com.naver.series.common.ui.compose.extension.interceptClick
import com.naver.series.common.ui.compose.logger.getClientLoggerLocal
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.feature.purchase.multi.R

/**
 * Selection logic lives with the caller: selectItemsByCount gets 10, 50 or 100, selectAllItems
 * handles the all cell, and clearSelected handles the clear button.
 */
@Composable
internal fun MultiPurchaseStepperHeader(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    selectItemsByCount: (count: Int) -> Unit,
    selectAllItems: () -> Unit,
    clearSelected: () -> Unit,
) {
    val seriesColor = LocalSeriesColor.current
    val clientLogger = getClientLoggerLocal.current
    val cellShape = RoundedCornerShape(4.dp)
    // Picks 16.dp or 24.dp through getBySW600dp and applies it to both start and end, so content
    // stays centred.
    val horizontalPadding = getBySW600dp(16.dp, 24.dp)
    // Padding comes after background in the chain, so the b09 colour also fills the padded margin
    // around the controls.
    Row(
        modifier = modifier
            .then(SeriesLargeScreenDefaults.itemModifier())
            .fillMaxWidth()
            // Intrinsic height lets the item dividers fill the row height
            .height(IntrinsicSize.Min)
            .heightIn(min = 36.dp)
            .background(
                color = seriesColor.b09,
            )
            .interceptClick()
            .padding(start = horizontalPadding, end = horizontalPadding, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the group all width left after the 36dp clear button and its 6dp gap.
        // Background follows clip, so the b19 fill stays inside the rounded border.
        Row(
            modifier = Modifier
                .weight(1f)
                .heightIn(min = 36.dp)
                .border(1.dp, seriesColor.l02, cellShape)
                .clip(cellShape)
                .background(
                    color = seriesColor.b19,
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The 10 matches the label's count and is sent unchanged. The log entry is written
            // only after selectItemsByCount returns, so if the callback throws, nothing is logged.
            DownloadSelectStepperItem(
                text = stringResource(R.string.multi_purchase_stepper_10),
                showDivider = true,
                onClick = {
                    selectItemsByCount(10)
                    clientLogger.onClick(null, "SELECT_STEPPER", "ITEM", mapOf("step" to "ADD_10"))
                }
            )
            DownloadSelectStepperItem(
                text = stringResource(R.string.multi_purchase_stepper_50),
                showDivider = true,
                onClick = {
                    selectItemsByCount(50)
                    clientLogger.onClick(null, "SELECT_STEPPER", "ITEM", mapOf("step" to "ADD_50"))
                }
            )
            DownloadSelectStepperItem(
                text = stringResource(R.string.multi_purchase_stepper_100),
                showDivider = true,
                onClick = {
                    selectItemsByCount(100)
                    clientLogger.onClick(null, "SELECT_STEPPER", "ITEM", mapOf("step" to "ADD_100"))
                }
            )
            // No divider here, because the group's own border already closes the right edge.
            DownloadSelectStepperItem(
                text = stringResource(R.string.multi_purchase_stepper_all),
                showDivider = false,
                onClick = {
                    selectAllItems()
                    clientLogger.onClick(null, "SELECT_STEPPER", "ITEM", mapOf("step" to "ADD_ALL"))
                }
            )
        }
        // size(36.dp) matches the group's 36dp minimum height, so both controls line up when
        // labels fit on one line.
        SeriesImage(
            painter = painterResource(R.drawable.ic_close_filter_13),
            modifier = Modifier
                .padding(start = 6.dp)
                .border(1.dp, seriesColor.l02, cellShape)
                .clip(cellShape)
                .size(36.dp)
                .background(
                    color = seriesColor.b19,
                )
                .clickable(enabled = enabled) {
                    // Clears first, then logs with step CANCEL, the same order the cells use.
                    clearSelected()
                    clientLogger.onClick(null, "SELECT_STEPPER", "ITEM", mapOf("step" to "CANCEL"))
                },
            contentScale = ContentScale.None,
            colorFilter = ColorFilter.tint(
                if (enabled) seriesColor.t01 else seriesColor.t04
            ),
        )
    }
}

/**
 * weight(1f) splits the group's width equally among the four cells; each 1dp divider is unweighted
 * and sits between them.
 */
@Composable
private fun RowScope.DownloadSelectStepperItem(
    text: String,
    onClick: () -> Unit,
    showDivider: Boolean,
) {
    val seriesColor = LocalSeriesColor.current
    // fillMaxHeight works because the header's IntrinsicSize.Min gives a bounded height. This
    // makes every cell fill the group's full height, so a cell whose label wraps sets the height
    // for all.
    Box(
        modifier = Modifier
            .weight(1f)
            .fillMaxHeight()
            .clickable { onClick() },
        contentAlignment = Alignment.Center,
    ) {
        // maxLines is unlimited, so long labels wrap instead of being cut off, and wrapping makes
        // the whole header taller.
        SeriesText(
            text = text,
            maxLines = Int.MAX_VALUE,
            textAlign = TextAlign.Center,
            appearance = SeriesTextAppearance.BODY4,
        )
    }
    // The divider is a sibling drawn after the cell's Box, so it takes the row's height and never
    // catches the cell's clicks.
    if (showDivider) {
        VerticalDivider(
            thickness = 1.dp,
            color = seriesColor.l02
        )
    }
}
