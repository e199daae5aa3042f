/*
 * Maps one bridge content item and a feature spec into the shared contents component: a thumbnail
 * with up to four corner badges and a text area of title, spacer and two description lines. The
 * spec's flags decide which badge lists reach the thumbnail, and its info1Spec and info2Spec enums
 * pick which helper builds each description line. Each helper returns a styled AnnotatedString, or
 * null when the item lacks the data for that line. Clicks report the content number with the
 * item's integration logs, and impressions report the logs alone.
 */
package com.naver.series.feature.bridge.compose

import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.component.contents.SeriesContents
import com.naver.series.common.ui.compose.component.contents.SeriesContentsProperties
import com.naver.series.common.ui.compose.component.contents.textarea.SeriesContentsTextAreaProperties
import com.naver.series.common.ui.compose.component.contents.textarea.SeriesContentsTextAreaProperties.Item
import com.naver.series.common.ui.compose.component.contents.textarea.extension.toContentsTextAreaTitleAdultBadge
import com.naver.series.common.ui.compose.component.contents.textarea.extension.toContentsTextAreaTitleExtraBadge
import com.naver.series.common.ui.compose.component.text.appendDotSeparator
import com.naver.series.common.ui.compose.component.text.appendTextPair
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnailProperties
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnailProperties.TopLeftBadge.Ranking
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnailProperties.TopLeftBadge.Recommend
import com.naver.series.common.ui.compose.component.thumbnail.mapper.toThumbnailBottomLeftBadge
import com.naver.series.common.ui.compose.component.thumbnail.mapper.toThumbnailBottomRightBadge
import com.naver.series.common.ui.compose.component.thumbnail.mapper.toThumbnailTopLeftBadge
import com.naver.series.common.ui.compose.component.thumbnail.mapper.toThumbnailTopRightBadge
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.common.ui.extension.formatKoreanNumber
import com.naver.series.domain.model.bridge.BridgeContentsItem
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.extension.android.toAnnotatedString
import com.naver.series.extension.kotlin.anyNotNull
import com.naver.series.extension.kotlin.floatOrZero
import com.naver.series.extension.kotlin.trueOrNull
import com.naver.series.feature.bridge.BridgeFeatureSpec
import com.naver.series.feature.bridge.BridgeInfo1Spec
import com.naver.series.feature.bridge.BridgeInfo2Spec
import com.naver.series.feature.bridge.R

/**
 * hideAgeRestriction switches off the adult block on the thumbnail; onClick receives contentsNo
 * and integrationLogList, and onImpression receives integrationLogList only.
 */
@Composable
fun BridgeContentItem(
    item: BridgeContentsItem,
    bridgeFeatureSpec: BridgeFeatureSpec,
    hideAgeRestriction: Boolean,
    onClick: (Int, List<IntegrationLog>?) -> Unit,
    onImpression: (List<IntegrationLog>?) -> Unit
) {
    // The negative y offset on the text area pulls the text 2dp up toward the thumbnail, working
    // together with the 15dp bottom padding on the whole item.
    SeriesContents(
        modifier = Modifier.padding(bottom = 15.dp),
        item = SeriesContentsProperties(
            thumbnail = SeriesThumbnailProperties(
                url = item.thumbnailUrl,
                isAdultBlock = hideAgeRestriction.not() && item.getIsAppointedRestriction(),
                topLeftBadge = when {
                    // Branches are tried in order, so a ranked item always shows its rank even if
                    // admin-edited, for example rank 3 gives Ranking(3). The compiler cannot
                    // smart-cast this property, so the non-null assertion repeats the check just
                    // made.
                    item.rank != null -> Ranking(item.rank!!)
                    // The recommend badge needs both the spec flag and the admin-edited mark, and
                    // it is reached only when there is no rank.
                    bridgeFeatureSpec.recommendationBadge && item.editedByAdmin -> Recommend
                    // This is the last fallback, and it is used only when there is no rank and no
                    // recommend badge.
                    bridgeFeatureSpec.propertyBadge -> item.propertyBadgeList.toThumbnailTopLeftBadge()
                    else -> null
                },
                topRightBadge = when {
                    // Each remaining corner maps its badge list only when trueOrNull() on the
                    // matching spec flag returns non-null; otherwise that corner gets no badge.
                    bridgeFeatureSpec.promotionBadge.trueOrNull() != null -> item.promotionBadgeList.toThumbnailTopRightBadge()
                    else -> null
                },
                bottomLeftBadge = when {
                    bridgeFeatureSpec.bottomBadge.trueOrNull() != null -> item.extraBadgeList.toThumbnailBottomLeftBadge()
                    else -> null
                },
                bottomRightBadge = when {
                    bridgeFeatureSpec.seriesEditionBadge.trueOrNull() != null -> item.rightBottomBadgeList.toThumbnailBottomRightBadge()
                    else -> null
                }
            ),
            textArea = SeriesContentsTextAreaProperties(
                itemList = listOf(
                    Item.Title(
                        annotatedString = item.title.toAnnotatedString(),
                        adultBadge = item.ageRestriction.toContentsTextAreaTitleAdultBadge(),
                        extraBadge = item.stateBadge.toContentsTextAreaTitleExtraBadge()
                    ),
                    Item.Spacer(height = 1.dp),
                    Item.Description(
                        annotatedString = getTextInfo1(item, bridgeFeatureSpec),
                        maxLine = 1
                    ),
                    Item.Description(
                        annotatedString = getTextInfo2(item, bridgeFeatureSpec)
                    )
                )
            ),
            onClick = { onClick(item.contentsNo, item.integrationLogList) },
            onImpression = { onImpression(item.integrationLogList) }
        ),
        textAreaModifier = Modifier.offset(y = (-2).dp)
    )
}

/**
 * Builds the first description line by matching info1Spec; the three text-pair branches also need
 * anyNotNull() to accept their two fields, else the result falls through to null.
 */
@Composable
private fun getTextInfo1(
    item: BridgeContentsItem,
    spec: BridgeFeatureSpec
): AnnotatedString? {
    val context = LocalContext.current
    return when {
        // The genre name is paired with the sale volume description, and appendTextPair handles
        // joining them.
        spec.info1Spec == BridgeInfo1Spec.GENRE_NAME_WITH_DOWNLOAD &&
                listOf(item.genreName, item.saleVolumeCountDescription).anyNotNull() ->
            buildAnnotatedString {
                appendTextPair(
                    firstText = item.genreName,
                    secondText = item.saleVolumeCountDescription
                )
            }

        // The service type contributes its displayText, and a null service type passes null as the
        // first text.
        spec.info1Spec == BridgeInfo1Spec.SERVICE_TYPE_WITH_GENRE_NAME &&
                listOf(item.serviceType, item.genreName).anyNotNull() ->
            buildAnnotatedString {
                appendTextPair(
                    firstText = item.serviceType?.displayText,
                    secondText = item.genreName
                )
            }

        spec.info1Spec == BridgeInfo1Spec.SERVICE_TYPE_WITH_DOWNLOAD &&
                listOf(item.serviceType, item.saleVolumeCountDescription).anyNotNull() ->
            buildAnnotatedString {
                appendTextPair(
                    firstText = item.serviceType?.displayText,
                    secondText = item.saleVolumeCountDescription
                )
            }

        // Counts below 1000, or a missing count, become null here, so 999 is never shown while
        // 1500 is formatted.
        spec.info1Spec == BridgeInfo1Spec.STAR_SCORE_WITH_DOWNLOAD -> {
            val starScore = item.starScoreAverage.floatOrZero()
            val saleVolumeCount = item.saleVolumeCount
                ?.takeIf { it >= 1000L }
                ?.formatKoreanNumber()

            // Averages of 8 or below show only the count: 7.5 with 2000 gives just the formatted
            // count, and 7.5 with 500 returns null so the line is empty.
            if (starScore <= 8f) {
                if (saleVolumeCount != null) {
                    buildAnnotatedString {
                        append(saleVolumeCount)
                        addStyle(
                            style = SpanStyle(color = LocalSeriesColor.current.t03),
                            start = 0,
                            end = length
                        )
                    }
                } else {
                    null
                }
            } else {
                // Above 8 the line starts with the star and space inline placeholders followed by
                // the formatted score, so 9.2 with 500 shows only the star and score.
                buildAnnotatedString {
                    appendInlineContent("IC_STAR_T03")
                    appendInlineContent("SPACE_1")
                    append(
                        context.getString(
                            R.string.star_score_contents_item,
                            starScore
                        )
                    )

                    // With a count of at least 1000, for example 9.2 with 2000, a dot separator
                    // and the count follow the score.
                    if (saleVolumeCount != null) {
                        appendDotSeparator()
                        append(saleVolumeCount)
                    }

                    // The style is added after all appends so the 0 to length range covers the
                    // icon placeholders, score, separator and count.
                    addStyle(
                        style = SpanStyle(color = LocalSeriesColor.current.t03),
                        start = 0,
                        end = length
                    )
                }
            }
        }

        else -> null
    }
}

/**
 * Exhaustive over both BridgeInfo2Spec values with no else, so any new enum value will not compile
 * until it gets a branch here.
 */
@Composable
private fun getTextInfo2(
    item: BridgeContentsItem,
    spec: BridgeFeatureSpec
) = when (spec.info2Spec) {
    BridgeInfo2Spec.PROMOTIONAL_TEXT -> getPromotionalTextInfo2(item)
    BridgeInfo2Spec.STAR_SCORE -> getStarScoreTextInfo2(item)
}

/**
 * A null promotionalText yields null, which leaves the second line empty; otherwise the whole text
 * is coloured with t16.
 */
@Composable
private fun getPromotionalTextInfo2(item: BridgeContentsItem): AnnotatedString? {
    return item.promotionalText?.let {
        buildAnnotatedString {
            append(it)

            addStyle(
                style = SpanStyle(
                    color = LocalSeriesColor.current.t16
                ),
                start = 0,
                end = length
            )
        }
    }
}

/**
 * Unlike the first line's threshold, an average of exactly 8 passes here, so 8.0 shows the star
 * line while 7.9 returns null.
 */
@Composable
private fun getStarScoreTextInfo2(item: BridgeContentsItem): AnnotatedString? {
    val context = LocalContext.current
    return item.starScoreAverage.floatOrZero()
        .takeIf { it >= 8f }
        ?.let {
            buildAnnotatedString {
                appendInlineContent("IC_STAR_P03")
                appendInlineContent("SPACE_1")
                append(
                    context.getString(
                        R.string.star_score_contents_item,
                        item.starScoreAverage
                    )
                )

                addStyle(
                    style = SpanStyle(color = LocalSeriesColor.current.t16),
                    start = 0,
                    end = length
                )
            }
        }
}
