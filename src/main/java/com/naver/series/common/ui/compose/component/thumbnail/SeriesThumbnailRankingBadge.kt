/*
 * Builds the content lambda for the Ranking top-left badge: a box of at least 24 by 24 dp filled
 * with the palette's p01, with the rank printed in p02 in the CAPTION2 appearance. The colours are
 * read from LocalSeriesColor when the lambda composes, not when content is called.
 */
package com.naver.series.common.ui.compose.component.thumbnail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.theme.LocalSeriesColor

internal object SeriesThumbnailRankingBadge {
    /**
     * The rank number on a dark chip; the thumbnail announces the rank through contentDescription,
     * so the chip's own semantics are cleared.
     */
    fun content(rank: Int): @Composable (Modifier) -> Unit = { modifier ->
        val color = LocalSeriesColor.current
        Box(
            modifier = modifier
                .defaultMinSize(minWidth = 24.dp, minHeight = 24.dp)
                .background(color = color.p01)
                .clearAndSetSemantics { }
                .padding(horizontal = 4.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The box only sets a minimum size, so a longer rank such as 120 can widen it past
            // 24.dp, and the 4.dp side padding stays around the digits.
            SeriesText(
                text = rank.toString(),
                color = color.p02,
                appearance = SeriesTextAppearance.CAPTION2,
            )
        }
    }
}
