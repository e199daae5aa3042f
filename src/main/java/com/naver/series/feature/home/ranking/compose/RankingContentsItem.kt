/*
 * Renders one ranking entry as a clickable column with the thumbnail on top, the rank number and
 * its change laid over the thumbnail's lower-left edge, and the text area below, all wrapped in an
 * impression tracker keyed on the item. The rank digits are drawn twice in one box, an outline
 * layer under a filled layer, so they show a border. A private helper builds one spoken label from
 * the title, thumbnail badges, rank, rank change and descriptions, which is passed to
 * withA11ySemantics. Null click or impression callbacks do nothing.
 */
package com.naver.series.feature.home.ranking.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.a11y.withA11ySemantics
import com.naver.series.common.ui.compose.component.SeriesGlobalImpressionTrack
import com.naver.series.common.ui.compose.component.contents.textarea.SeriesContentsTextArea
import com.naver.series.common.ui.compose.component.contents.textarea.SeriesContentsTextAreaProperties
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnail
import com.naver.series.common.ui.compose.component.thumbnail.badgeContentDescriptions
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.feature.home.ranking.model.SeriesRankingContentsItemProperties

import kotlin.math.abs

@Composable
fun RankingContentsItem(
    modifier: Modifier = Modifier,
    item: SeriesRankingContentsItemProperties,
) {
    // Both rank layers use this family, so the outline and fill glyphs have the same shapes.
    val font = FontFamily(Font(com.naver.series.feature.home.R.font.pretendard_black_number))
    // This is built during composition because it reads string resources through stringResource.
    val a11yLabel = buildAccessibilityLabel(item)
    SeriesGlobalImpressionTrack(
        key = item,
        onImpression = { item.onImpression?.invoke() },
    ) {
        // Clickable is applied before the caller's modifier, so the click area also covers any
        // padding the caller adds.
        Column(
            modifier = Modifier
                .clickable(onClick = { item.onClick?.invoke() })
                .then(modifier)
                .withA11ySemantics(a11yLabel)
        ) {
            // Both rank layers take size, weight and line height from this heading style, but swap
            // in the number font.
            val textAppearance = SeriesTextAppearance.HEADING_28_700
            // The box stacks the thumbnail column and the rank row, and the rank row is pinned to
            // the box's bottom-left corner.
            Box(
                contentAlignment = Alignment.TopStart,
            ) {
                // The 16dp spacer makes the box taller than the thumbnail, so the bottom-aligned
                // rank row sits partly below the image and overlaps its lower edge only by what it
                // is taller than the gap.
                Column {
                    // The ratio is width over height, so a 100dp wide thumbnail is about 145dp
                    // tall.
                    SeriesThumbnail(
                        properties = item.thumbnail,
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(0.6898734f)
                    )

                    Spacer(modifier = Modifier.height(16.dp))
                }

                // The offset moves the row 3dp lower when drawn without changing its measured
                // size, and the 2dp start padding moves it slightly in from the left.
                Row(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .offset(y = 3.dp)
                        .padding(start = 2.dp),
                    verticalAlignment = Alignment.Bottom,
                ) {
                    // The outlined rank number is drawn first and the filled one on top of it.
                    Box(
                        contentAlignment = Alignment.Center
                    ) {
                        // This is the outline layer. The stroke width is in pixels, not dp, and
                        // round joins soften the digit corners. Trimming both line-height ends
                        // keeps this layer at the same vertical position as the fill layer.
                        Text(
                            text = item.ranking.rank.toString(),
                            style = TextStyle(
                                color = LocalSeriesColor.current.l10,
                                fontFamily = font,
                                fontSize = textAppearance.fontSize,
                                fontWeight = textAppearance.fontWeight,
                                lineHeight = textAppearance.lineHeight,
                                lineHeightStyle = LineHeightStyle(
                                    alignment = LineHeightStyle.Alignment.Center,
                                    trim = LineHeightStyle.Trim.Both,
                                ),
                                drawStyle = Stroke(
                                    width = 5f,
                                    miter = 10f,
                                    join = StrokeJoin.Round
                                ),
                            )
                        )

                        // This is the fill layer. It uses the same metrics and the default fill
                        // style, and because it comes later in the box it draws exactly over the
                        // outline.
                        Text(
                            text = item.ranking.rank.toString(),
                            style = TextStyle(
                                color = LocalSeriesColor.current.t01,
                                fontFamily = font,
                                fontSize = textAppearance.fontSize,
                                fontWeight = textAppearance.fontWeight,
                                lineHeight = textAppearance.lineHeight,
                                lineHeightStyle = LineHeightStyle(
                                    alignment = LineHeightStyle.Alignment.Center,
                                    trim = LineHeightStyle.Trim.Both,
                                )
                            )
                        )
                    }

                    Spacer(modifier = Modifier.width(1.dp))

                    // With bottom alignment, the change marker shares the digits' baseline area
                    // after a 1dp gap.
                    RankingContentsItemRankDiff(rankDiff = item.ranking.diff)
                }
            }

            SeriesContentsTextArea(properties = item.textArea)
        }
    }
}

/**
 * This is composable only because it resolves strings through stringResource.
 */
@Composable
private fun buildAccessibilityLabel(item: SeriesRankingContentsItemProperties): String {
    val rankLabel = stringResource(
        com.naver.series.feature.home.R.string.ranking_rank_content_description,
        item.ranking.rank.toString(),
    )

    // Increase and Decrease speak abs(value), so the spoken number is positive whatever sign is
    // stored, e.g. a value of -3 is read as 3.
    val diffLabel = when (val diff = item.ranking.diff) {
        SeriesRankingContentsItemProperties.Ranking.Diff.New ->
            stringResource(com.naver.series.feature.home.R.string.ranking_rank_diff_new_content_description)

        is SeriesRankingContentsItemProperties.Ranking.Diff.Increase ->
            stringResource(
                com.naver.series.feature.home.R.string.ranking_rank_diff_up_content_description,
                abs(diff.value),
            )

        is SeriesRankingContentsItemProperties.Ranking.Diff.Decrease ->
            stringResource(
                com.naver.series.feature.home.R.string.ranking_rank_diff_down_content_description,
                abs(diff.value),
            )

        // None adds no segment, because listOfNotNull below drops the null.
        SeriesRankingContentsItemProperties.Ranking.Diff.None -> null
    }

    // Only the first Title item is used. Its text is joined with any adult and extra badge
    // descriptions by ", ". The label is null when there is no Title.
    val titleLabel = item.textArea.itemList
        .firstNotNullOfOrNull { it as? SeriesContentsTextAreaProperties.Item.Title }
        ?.let { title ->
            val displayedAdult = title.adultBadge?.let { stringResource(it.contentDescriptionRes) }
            val displayedExtra = title.extraBadge?.let { stringResource(it.contentDescriptionRes) }
            listOf(title.annotatedString.text, displayedAdult, displayedExtra)
                .filterNotNull()
                .joinToString(", ")
        }

    val thumbnailLabels = item.thumbnail.badgeContentDescriptions()

    // Each Description item gives its contentDescription, or else its annotated text. Items where
    // both are null are skipped.
    val descriptionLabels = item.textArea.itemList
        .mapNotNull { (it as? SeriesContentsTextAreaProperties.Item.Description)?.let { desc ->
            desc.contentDescription ?: desc.annotatedString?.text
        } }

    // The parts are ordered as title, thumbnail badges, rank, change, then descriptions. Nulls and
    // blank strings are removed so no empty segments appear between commas. For example, with only
    // a title and diff None, the result is the title text, ", ", then the rank label.
    return listOfNotNull(titleLabel, *thumbnailLabels.toTypedArray(), rankLabel, diffLabel, *descriptionLabels.toTypedArray())
        .filter { it.isNotBlank() }
        .joinToString(", ")
}
