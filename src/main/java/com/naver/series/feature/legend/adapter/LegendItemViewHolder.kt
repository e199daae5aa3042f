/*
 * Renders one legend list entry in a RecyclerView by hosting Compose content inside the row's
 * view. The constructor creates a ComposeView as the item view, and the init block attaches an
 * impression tracker that reports the holder's current adapter position. Each bind call replaces
 * the composed content with a themed column built from the item and the adult-consent flag. Two
 * helpers build the two description lines and return null when there is nothing to show. A click
 * passes the whole item back through onClick.
 */
package com.naver.series.feature.legend.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.ui.compose.component.contents.SeriesContents
import com.naver.series.common.ui.compose.component.contents.SeriesContentsProperties
import com.naver.series.common.ui.compose.component.contents.textarea.SeriesContentsTextAreaProperties
import com.naver.series.common.ui.compose.component.contents.textarea.extension.toContentsTextAreaTitleAdultBadge
import com.naver.series.common.ui.compose.component.text.appendDotSeparator
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnailProperties
import com.naver.series.common.ui.compose.component.thumbnail.mapper.toThumbnailBottomLeftBadge
import com.naver.series.common.ui.compose.component.thumbnail.mapper.toThumbnailBottomRightBadge
import com.naver.series.common.ui.compose.component.thumbnail.mapper.toThumbnailTopLeftBadge
import com.naver.series.common.ui.compose.theme.SeriesTheme
import com.naver.series.common.ui.extension.formatKoreanNumber
import com.naver.series.core.analytics.ImpressionTracker
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction
import com.naver.series.domain.model.contents.legend.LegendItem
import com.naver.series.extension.android.toAnnotatedString
import com.naver.series.extension.android.ui.bindingAdapterPositionOrNull
import com.naver.series.extension.kotlin.floatOrZero
import com.naver.series.extension.kotlin.trueOrNull
import com.naver.series.feature.legend.R

internal class LegendItemViewHolder(
    private val context: Context,
    private val onClick: (LegendItem) -> Unit,
    private val onImpressionItem: (Int) -> Unit
) : RecyclerView.ViewHolder(
    ComposeView(context).apply {
        /**
         * Full width with wrapping height, so the row's height follows whatever bind composes.
         */
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
) {

    init {
        // The position is read when the impression fires, not when the holder is created, so a
        // recycled holder reports its current row; when the extension yields null, nothing is
        // reported.
        ImpressionTracker(composeView) {
            bindingAdapterPositionOrNull?.let { position ->
                onImpressionItem(position)
            }
        }
    }

    // setContent replaces the previous composition, so a recycled holder shows only the latest
    // item; bind must run before the row has any content.
    fun bind(item: LegendItem, agreeAdultAppointed: Boolean) = composeView.setContent {
        SeriesTheme {
            Column {
                // The thumbnail is blocked only when consent is false and the restriction is
                // AppointedRestriction; for example, with consent false and an appointed
                // restriction it is blocked, and with consent true it is shown.
                val seriesThumbnailProperties = SeriesThumbnailProperties(
                    url = item.contents.thumbnail,
                    isAdultBlock = !agreeAdultAppointed && item.contents.ageRestriction is AgeRestriction.AppointedRestriction,
                    topLeftBadge = item.contents.propertyBadgeList.toThumbnailTopLeftBadge(),
                    bottomLeftBadge = item.contents.extraBadgeList.toThumbnailBottomLeftBadge(),
                    bottomRightBadge = item.contents.rightBottomBadgeList.toThumbnailBottomRightBadge()
                )

                // The lines are ordered title, genre and score line, then view-count line; either
                // description may receive null from its helper.
                val contentsTextAreaProperties = SeriesContentsTextAreaProperties(
                    listOf(
                        SeriesContentsTextAreaProperties.Item.Title(
                            annotatedString = item.contents.title.toAnnotatedString(),
                            adultBadge = item.contents.ageRestriction.toContentsTextAreaTitleAdultBadge(),
                            extraBadge = item.contents.newLegend?.trueOrNull()?.let { SeriesContentsTextAreaProperties.Item.Title.ExtraBadge.IN }
                        ),
                        SeriesContentsTextAreaProperties.Item.Description(
                            annotatedString = getTextInfo1(item)
                        ),
                        SeriesContentsTextAreaProperties.Item.Description(
                            annotatedString = buildViewCountText(item)
                        )
                    )
                )

                val contentsProperties = SeriesContentsProperties(
                    thumbnail = seriesThumbnailProperties,
                    textArea = contentsTextAreaProperties,
                    onClick = { onClick.invoke(item) }
                )

                SeriesContents(
                    item = contentsProperties,
                    modifier = Modifier.offset(y = (-2).dp)
                )
                Spacer(Modifier.height(15.dp))
            }
        }
    }

    // This is composable only because it reads LocalContext to format the score string.
    @Composable
    private fun getTextInfo1(item: LegendItem): AnnotatedString? {
        val context = LocalContext.current
        val contentsKeyword = item.contents.genreName
        val starScore = item.contents.starScoreAverage.floatOrZero()
        // The score appears only when strictly above 8: a value of 8.0 is hidden and 8.1 is shown.
        val isStarScoreOpen = starScore > 8f
        // Null is returned when the genre is null or empty and the score is not above 8.
        return if (contentsKeyword.isNullOrEmpty().not() || isStarScoreOpen) {
            buildAnnotatedString {
                contentsKeyword?.takeIf { it.isNotEmpty() }?.let {
                    append(it)
                }
                if (isStarScoreOpen) {
                    // The dot is added only after genre text, so a score-only line starts directly
                    // with the star.
                    if (length > 0) {
                        appendDotSeparator()
                    }
                    // A star icon and a spacing slot go in as inline-content placeholders,
                    // followed by the formatted score.
                    appendInlineContent("IC_STAR_T03")
                    appendInlineContent("SPACE_1")
                    append(context.getString(R.string.star_score_contents_item, starScore))
                }
            }
        } else {
            null
        }
    }

    private fun buildViewCountText(item: LegendItem): AnnotatedString? {
        // View counts below 1000 are not shown
        return item.contents.saleVolumeCount?.let {
            // A count of 999 yields null and 1000 yields formatted text; a null count also yields
            // null.
            if (it >= 1000L) {
                AnnotatedString(it.formatKoreanNumber())
            } else {
                null
            }
        }
    }

    // itemView is always the ComposeView passed to the super constructor, so the cast holds.
    private val composeView: ComposeView
        get() = itemView as ComposeView
}
