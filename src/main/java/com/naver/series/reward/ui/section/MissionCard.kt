/*
 * Draws a rounded card surface around caller content, optionally with a colored ribbon label
 * overlapping its top-left edge. MissionCard stacks the card and ribbon in one Box, so the ribbon
 * draws on top and shifts past the card's start edge, and it raises the content's top padding to
 * keep it clear of the ribbon. MissionRibbonLabel picks the fill from the ribbon variant and adds
 * a darker triangular tail below the label to suggest a fold.
 */
package com.naver.series.reward.ui.section

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.theme.LocalSeriesColor

/**
 * height is only a minimum, so taller content grows the card; an explicit topPadding wins over the
 * ribbon-based default.
 */
@Composable
fun MissionCard(
    modifier: Modifier = Modifier,
    ribbon: MissionRibbon? = null,
    height: Dp = 120.dp,
    topPadding: Dp? = null,
    content: @Composable () -> Unit,
) {
    val sc = LocalSeriesColor.current
    // Leave room for the ribbon above the content when one is shown
    val resolvedTopPadding = topPadding ?: if (ribbon != null) ribbonTailWidth + ribbonLabelWidth + 8.dp else 20.dp
    Box(modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp), contentAlignment = Alignment.TopStart) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = height)
                .clip(RoundedCornerShape(16.dp))
                .background(sc.b42)
                .padding(start = 20.dp, top = resolvedTopPadding, end = 20.dp, bottom = 20.dp),
        ) {
            content()
        }
        // Declared after the card so it draws above it; the -6.dp x offset makes it overhang the
        // card's start edge into the outer 16.dp padding.
        if (ribbon != null) {
            MissionRibbonLabel(
                ribbon = ribbon,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .offset(x = -6.dp, y = 8.dp),
            )
        }
    }
}

@Composable
private fun MissionRibbonLabel(ribbon: MissionRibbon, modifier: Modifier = Modifier) {
    val sc = LocalSeriesColor.current
    // Exhaustive over the enum, so a new variant needs a branch here.
    val color = when (ribbon.variant) {
        MissionRibbonVariant.Green -> sc.p03
        MissionRibbonVariant.Red -> sc.p04
    }
    // 40% black blended over the ribbon fill gives an opaque, darker shade of the same color.
    val foldColor = Color.Black.copy(alpha = 0.4f).compositeOver(color)
    Box(modifier = modifier) {
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp, bottomEnd = 4.dp, bottomStart = 0.dp))
                .background(color)
                .padding(horizontal = 12.dp, vertical = 4.dp),
        ) {
            SeriesText(
                text = ribbon.label,
                color = sc.t05,
                appearance = SeriesTextAppearance.CAPTION_12_700,
            )
        }
        // Darker folded tail under the ribbon's bottom-start corner
        Canvas(modifier = Modifier.align(Alignment.BottomStart).offset(y = 6.dp).size(6.dp)) {
            // Triangle through the canvas's top-left, top-right and bottom-right corners; its 6.dp
            // width matches the label's 6.dp overhang.
            val path = Path().apply {
                moveTo(0f, 0f)
                lineTo(size.width, 0f)
                lineTo(size.width, size.height)
                close()
            }
            drawPath(path, foldColor)
        }
    }
}

/**
 * Used only to derive the ribbon-based top padding in MissionCard.
 */
private val ribbonTailWidth = 8.dp
private val ribbonLabelWidth = 23.dp
