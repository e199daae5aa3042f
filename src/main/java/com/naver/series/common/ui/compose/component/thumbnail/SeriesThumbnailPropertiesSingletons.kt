/*
 * Holds a reusable composable lambda that draws the fixed-size recommend badge for thumbnails. The
 * badge text is centred on a themed background, and screen readers get a single description, so
 * callers share one lambda instance instead of building their own.
 */
package com.naver.series.common.ui.compose.component.thumbnail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.R
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.theme.LocalSeriesColor

object SeriesThumbnailPropertiesSingletons {
    /**
     * The caller's modifier is appended after the built-in size, background and semantics, so
     * those come first in the chain and the caller can only add to them.
     */
    val badgeLambda: @Composable (Modifier) -> Unit = { modifier ->
        val color = LocalSeriesColor.current
        val badgeContentDescription = stringResource(id = R.string.thumbnail_badge_recommend_content_description)
        Box(
            modifier = Modifier
                .size(30.dp, 24.dp)
                .background(
                    color = color.p04
                )
                .clearAndSetSemantics {
                    // Clearing semantics hides the inner text from accessibility services, so
                    // screen readers announce only this description.
                    contentDescription = badgeContentDescription
                }
                .then(modifier)
        ) {
            // The label uses the p02 theme color on the p04 background and is centred in the 30 by
            // 24 dp box.
            SeriesText(
                text = stringResource(id = R.string.recommend),
                color = color.p02,
                appearance = SeriesTextAppearance.CAPTION2,
                modifier = Modifier.align(alignment = Alignment.Center)
            )
        }
    }
}
