/*
 * Builds a horizontal carousel from a list of bridge contents items, turning each into thumbnail
 * properties with corner badges chosen by the feature spec, plus a text area of a title and two
 * description lines. The carousel pulls items lazily by index through getItem, so contentsList
 * must stay consistent with the item count captured beforehand. getTextInfo1 and getTextInfo2
 * build the description lines and return null when the spec or the item's data rules a line out.
 * Clicks and impressions pass each item's contentsNo and integration log list back to the caller's
 * lambdas.
 */
package com.naver.series.feature.bridge.compose

import com.naver.series.domain.model.analytics.IntegrationLog
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset

import com.naver.series.common.ui.compose.component.carousel.basic.SeriesBasicCarousel
import com.naver.series.common.ui.compose.component.carousel.basic.SeriesBasicCarouselProperties
import com.naver.series.common.ui.compose.component.contents.SeriesContentsProperties
import com.naver.series.common.ui.compose.component.contents.textarea.SeriesContentsTextAreaProperties
import com.naver.series.common.ui.compose.component.contents.textarea.SeriesContentsTextAreaProperties.Item
import com.naver.series.common.ui.compose.component.contents.textarea.extension.toContentsTextAreaTitleAdultBadge
import com.naver.series.common.ui.compose.component.contents.textarea.extension.toContentsTextAreaTitleExtraBadge
import com.naver.series.common.ui.compose.component.text.appendTextPair
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnailProperties
import com.naver.series.common.ui.compose.component.thumbnail.mapper.toThumbnailBottomLeftBadge
import com.naver.series.common.ui.compose.component.thumbnail.mapper.toThumbnailBottomRightBadge
import com.naver.series.common.ui.compose.component.thumbnail.mapper.toThumbnailTopLeftBadge
import com.naver.series.common.ui.compose.component.thumbnail.mapper.toThumbnailTopRightBadge
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.domain.model.bridge.BridgeContentsItem
import com.naver.series.extension.android.toAnnotatedString
import com.naver.series.extension.kotlin.anyNotNull
import com.naver.series.extension.kotlin.floatOrZero
import com.naver.series.extension.kotlin.trueOrNull
import com.naver.series.feature.bridge.BridgeFeatureSpec
import com.naver.series.feature.bridge.BridgeInfo1Spec
import com.naver.series.feature.bridge.BridgeInfo2Spec
import com.naver.series.feature.bridge.R

/**
 * Renders the top fixed contents carousel; itemSpacing is given in Dp and converted once to whole
 * pixels for the custom layout modifier below.
 */
@Composable
fun BridgeTopFixContents(
    contentsList: List<BridgeContentsItem>,
    hideAppointedRestriction: Boolean,
    bridgeFeatureSpec: BridgeFeatureSpec,
    onClick: (contentsNo: Int, logList: List<IntegrationLog>?) -> Unit,
    onImpression: (List<IntegrationLog>?) -> Unit,
    itemSpacing: Dp,
) {
    val density = LocalDensity.current
    // roundToPx rounds to whole pixels because constraint offsets are integers; for example, 8.dp
    // at density 2.5 gives 20px.
    val itemSpacingPx = with(density) { itemSpacing.roundToPx() }

    // totalItem is this size, so getItem is asked only for indices 0 until itemCount and can index
    // contentsList directly.
    val itemCount = contentsList.size
    // Only the second decoration slot gets content; the first is passed as null.
    val decoration = SeriesBasicCarouselProperties.Decoration(
        null,
        {
            // The decoration stacks a 14dp gap, a full-width 5dp bar in color b06 and a 16dp gap,
            // 35dp of height in all.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(14.dp))
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(5.dp)
                        .background(LocalSeriesColor.current.b06)
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
        },
    )

    SeriesBasicCarousel(
        // Widens the carousel by the spacing on both sides
        modifier = Modifier.layout { measurable, constraints ->
            val placeable = measurable.measure(
                constraints.offset(itemSpacingPx * 2, 0)
            )
            // The reported size is the widened measured size, so the parent sees the extra width;
            // at 20px spacing the carousel reports 40px more than the incoming max width.
            layout(
                width = placeable.width,
                height = placeable.height,
            ) {
                // The child is placed at the origin with no horizontal shift.
                placeable.place(0, 0)
            }
        },
        data = SeriesBasicCarouselProperties(
            totalItem = itemCount,
            decoration = decoration,
            getItem = {
                val contents = contentsList[it]
                val thumbnail = SeriesThumbnailProperties(
                    url = contents.thumbnailUrl,
                    isAdultBlock = !hideAppointedRestriction && contents.getIsAppointedRestriction(),

                    topLeftBadge = (contents.rank?.let {
                        // Top-left badges follow a fixed precedence: a non-null rank always yields
                        // a Ranking badge, then an admin-edited item gets Recommend when
                        // recommendationBadge is on, then the property badge list is mapped when
                        // propertyBadge is on, otherwise there is no badge.
                        SeriesThumbnailProperties.TopLeftBadge.Ranking(rank = it)
                    } ?: if (bridgeFeatureSpec.recommendationBadge && contents.editedByAdmin) {
                        SeriesThumbnailProperties.TopLeftBadge.Recommend
                    } else if (bridgeFeatureSpec.propertyBadge) {
                        // The Recommend check runs first, so with both flags on, an admin-edited
                        // item never shows a property badge.
                        contents.propertyBadgeList.toThumbnailTopLeftBadge()
                    } else {
                        null
                    }),
                    topRightBadge = bridgeFeatureSpec.promotionBadge.trueOrNull()?.let {
                        // The badge list is mapped only when trueOrNull on the promotionBadge flag
                        // yields a value to let; the bottom-left and bottom-right corners follow
                        // the same gating with their own flags and lists.
                        contents.promotionBadgeList.toThumbnailTopRightBadge()
                    },
                    bottomLeftBadge = bridgeFeatureSpec.bottomBadge.trueOrNull()?.let {
                        contents.extraBadgeList.toThumbnailBottomLeftBadge()
                    },
                    bottomRightBadge = bridgeFeatureSpec.seriesEditionBadge.trueOrNull()?.let {
                        contents.rightBottomBadgeList.toThumbnailBottomRightBadge()
                    },
                )
                val contentsTextArea = SeriesContentsTextAreaProperties(
                    itemList = listOf(
                        Item.Title(
                            annotatedString = contents.title.toAnnotatedString(),
                            adultBadge = contents.ageRestriction.toContentsTextAreaTitleAdultBadge(),
                            extraBadge = contents.stateBadge.toContentsTextAreaTitleExtraBadge(),
                        ),
                        Item.Spacer(height = 1.dp),
                        Item.Description(
                            annotatedString = getTextInfo1(contents, bridgeFeatureSpec = bridgeFeatureSpec),
                        ),
                        Item.Description(
                            annotatedString = getTextInfo2(contents, bridgeFeatureSpec = bridgeFeatureSpec),
                        ),
                    )
                )
                SeriesContentsProperties(
                    thumbnail = thumbnail,
                    textArea = contentsTextArea,
                    onClick = {
                        onClick(contents.contentsNo, contents.integrationLogList)
                    },
                    onImpression = {
                        onImpression(contents.integrationLogList)
                    },
                )
            },
        )
    )
}

/**
 * The branches are checked in order, and each needs both a matching info1Spec and a pair that
 * passes anyNotNull; a matching spec with a pair that fails the check falls through to null.
 */
private fun getTextInfo1(
    contents: BridgeContentsItem,
    bridgeFeatureSpec: BridgeFeatureSpec,
): AnnotatedString? {
    return when {
        // Genre name and sale volume description are joined by appendTextPair.
        bridgeFeatureSpec.info1Spec == BridgeInfo1Spec.GENRE_NAME_WITH_DOWNLOAD &&
            listOf(contents.genreName, contents.saleVolumeCountDescription).anyNotNull() -> buildAnnotatedString {
            appendTextPair(
                contents.genreName,
                contents.saleVolumeCountDescription,
            )
        }

        // The check uses the serviceType object itself, while its displayText is what is appended
        // next to the genre name.
        bridgeFeatureSpec.info1Spec == BridgeInfo1Spec.SERVICE_TYPE_WITH_GENRE_NAME &&
            listOf(contents.serviceType, contents.genreName).anyNotNull() -> buildAnnotatedString {
            appendTextPair(
                contents.serviceType?.displayText,
                contents.genreName,
            )
        }

        else -> null
    }
}

/**
 * Reads LocalContext and LocalSeriesColor, so it can be called only during composition.
 */
@Composable
private fun getTextInfo2(
    contents: BridgeContentsItem,
    bridgeFeatureSpec: BridgeFeatureSpec,
): AnnotatedString? {
    val context = LocalContext.current
    // The score must be strictly above 8 for the line to appear: an average of exactly 8 gives
    // null, while 8.5 passes.
    return if (bridgeFeatureSpec.info2Spec == BridgeInfo2Spec.STAR_SCORE &&
        contents.starScoreAverage.floatOrZero() > 8f
    ) {
        buildAnnotatedString {
            // These ids are placeholders that the text composable resolves by key, so they must
            // match the keys in the inline content map it is given.
            appendInlineContent("IC_STAR_P03")
            appendInlineContent("SPACE_1")
            // The format argument is the raw starScoreAverage, not the floatOrZero value used for
            // the threshold check.
            append(
                context.getString(
                    R.string.star_score_contents_item,
                    contents.starScoreAverage,
                )
            )
            // The style is added after every append so that length covers the icon, the space and
            // the score text; calling it earlier would color only what had been appended so far.
            addStyle(
                style = SpanStyle(color = LocalSeriesColor.current.t16),
                start = 0,
                end = length,
            )
        }
    } else {
        // Any spec other than STAR_SCORE, or a score of 8 or below, leaves the second description
        // null.
        null
    }
}
