/*
 * Draws the small rank-change marker for a ranking item and picks one of four layouts from the
 * Diff variant: a down arrow with the amount, an up arrow with the amount, a short dash, or the
 * common_new label. Every variant sits in one Box with 4dp of bottom padding and a minimum height
 * of 10dp, centred, so the marker keeps a steady footprint whichever variant is shown.
 */
package com.naver.series.feature.home.ranking.compose

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.component.image.SeriesSvgImage
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.feature.home.R
import com.naver.series.feature.home.ranking.model.SeriesRankingContentsItemProperties

@Composable
fun RankingContentsItemRankDiff(rankDiff: SeriesRankingContentsItemProperties.Ranking.Diff) {
    // Read from the composition here, but only the New branch uses it, to look up its label
    // string.
    val context: Context = LocalContext.current

    Box(
        modifier = Modifier
            .padding(bottom = 4.dp)
            .defaultMinSize(minHeight = 10.dp),
        contentAlignment = Alignment.Center
    ) {
        // Decrease and Increase are matched with `is`, which smart-casts rankDiff so that its
        // value can be read. None and New are matched by equality as single values.
        when (rankDiff) {
            is SeriesRankingContentsItemProperties.Ranking.Diff.Decrease -> {
                // Arrow and number are centred vertically against each other, so the 10dp icon and
                // the caption text share one midline.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    SeriesSvgImage(
                        modifier = Modifier
                            .size(10.dp),
                        resId = R.drawable.ic_arrow_rank_down,
                    )
                    // The amount is shown as value.toString() with no sign added, so a value of 3
                    // reads "3", and only the arrow and the t04 colour mark it as a drop.
                    SeriesText(
                        text = rankDiff.value.toString(),
                        color = LocalSeriesColor.current.t04,
                        appearance = SeriesTextAppearance.CAPTION_10_700,
                    )
                }
            }

            is SeriesRankingContentsItemProperties.Ranking.Diff.Increase -> {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    SeriesSvgImage(
                        modifier = Modifier
                            .size(10.dp),
                        resId = R.drawable.ic_arrow_rank_up,
                    )
                    // Same layout as Decrease, but with the up arrow and the p04 colour, so a
                    // change of 3 in either direction shows the same digits.
                    SeriesText(
                        text = rankDiff.value.toString(),
                        color = LocalSeriesColor.current.p04,
                        appearance = SeriesTextAppearance.CAPTION_10_700,
                    )
                }
            }

            SeriesRankingContentsItemProperties.Ranking.Diff.None -> {
                // Top alignment with a 7dp spacer and an 8dp-wide, 1dp-high dash gives a total
                // width of 15dp, with the dash pushed right rather than sitting at the Box's left
                // edge.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Spacer(modifier = Modifier.width(7.dp))
                    SeriesSvgImage(
                        modifier = Modifier
                            .size(width = 8.dp, height = 1.dp),
                        resId = R.drawable.ic_rank_none,
                    )
                }
            }

            SeriesRankingContentsItemProperties.Ranking.Diff.New -> {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // A 2dp spacer nudges the New label right, and its text comes from the string
                    // resource looked up through the Context read above.
                    Spacer(modifier = Modifier.width(2.dp))
                    SeriesText(
                        text = context.getString(R.string.common_new),
                        color = LocalSeriesColor.current.t16,
                        appearance = SeriesTextAppearance.CAPTION_10_700,
                    )
                }
            }
        }
    }
}
