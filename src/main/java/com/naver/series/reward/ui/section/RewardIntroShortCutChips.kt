/*
 * Shows a horizontally scrolling row of rounded, outlined shortcut chips, one for each item in the
 * list. Every chip reports its own item through the shared click callback.
 * RewardIntroShortCutChips lays out the row and hands each item to the private chip composable.
 * When an item's redDot flag is set, the chip gets a small two-tone dot painted by drawChipDots.
 * All colors are read from LocalSeriesColor, so they follow the surrounding theme.
 */
package com.naver.series.reward.ui.section

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.theme.SeriesColor
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.reward.ui.model.RewardIntroUiModel

import kotlinx.collections.immutable.ImmutableList

/**
 * Used by the border, background and clip, so the outline, fill and touch area all share the same
 * 16 dp corners.
 */
private val chipShape = RoundedCornerShape(16.0.dp)

@Composable
private fun RewardIntroShortCutChip(
    cut: RewardIntroUiModel.ShortCut,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val seriesColor = LocalSeriesColor.current

    Box(modifier = modifier) {
        // Order matters here: clip comes before clickable so the press indication stays inside the
        // rounded shape, and padding comes last so the whole padded area responds to taps.
        Box(
            modifier = Modifier
                .border(
                    width = 1.0.dp,
                    color = seriesColor.l05,
                    shape = chipShape,
                )
                .background(color = seriesColor.b43, shape = chipShape)
                .clip(shape = chipShape)
                .clickable(role = Role.Button, onClick = onClick)
                .padding(
                    horizontal = 12.0.dp,
                    vertical = 6.0.dp,
                ),
            contentAlignment = Alignment.Center,
        ) {
            SeriesText(
                text = cut.title,
                color = seriesColor.p01,
                appearance = SeriesTextAppearance.TITLE_13_500,
            )
        }

        // Red dot drawn over the chip's top-end corner
        if (cut.redDot) {
            // Declared after the chip inside the same Box, so it draws on top; its 7 dp size sets
            // the dot's radius in drawChipDots.
            Canvas(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(
                        top = 2.0.dp,
                        end = 1.0.dp,
                    )
                    .size(7.0.dp),
            ) {
                drawChipDots(seriesColor, this)
            }
        }
    }
}

private fun drawChipDots(
    seriesColor: SeriesColor,
    drawScope: DrawScope,
) {
    // Half the smaller side keeps the dot round; for the 7 dp canvas this gives 3.5 dp.
    val outerRadius = drawScope.size.minDimension / 2f
    val outerBorderWidth = with(drawScope) { 1.0.dp.toPx() }

    drawScope.drawCircle(
        color = seriesColor.p02,
        radius = outerRadius,
    )
    // Both circles share the canvas center, so the inner one (3.5 − 1 = 2.5 dp) leaves a 1 dp p02
    // ring around a p04 fill.
    drawScope.drawCircle(
        color = seriesColor.p04,
        radius = outerRadius - outerBorderWidth,
    )
}

@Composable
fun RewardIntroShortCutChips(
    shortCuts: ImmutableList<RewardIntroUiModel.ShortCut>,
    onClickShortCut: (RewardIntroUiModel.ShortCut) -> Unit,
    modifier: Modifier = Modifier,
    state: ScrollState = rememberScrollState(),
) {
    // An empty list emits nothing at all, including the edge spacers.
    if (shortCuts.isEmpty()) return

    Row(
        modifier = modifier.horizontalScroll(state),
        horizontalArrangement = Arrangement.spacedBy(6.0.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // spacedBy also puts 6 dp between this spacer and the first chip, so the first chip starts
        // 16 dp from the row's start edge.
        Spacer(modifier = Modifier.width(10.0.dp))

        shortCuts.forEach { cut ->
            RewardIntroShortCutChip(
                cut = cut,
                onClick = { onClickShortCut(cut) },
            )
        }

        Spacer(modifier = Modifier.width(10.0.dp))
    }
}
