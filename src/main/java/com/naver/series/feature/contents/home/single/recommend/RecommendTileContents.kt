/*
 * Draws one recommended item as a grid tile. It builds thumbnail properties from the item's URL,
 * badges and age restriction, and text area properties from its title and an optional description
 * line. Both are handed with click and impression callbacks to SeriesContents. The caller must
 * pass the item's position in uiState.items, because the tile uses it to tell whether it sits in
 * the last grid row. getContentsTileTextInfo1 supplies the description line.
 */
package com.naver.series.feature.contents.home.single.recommend

import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.component.contents.SeriesContents
import com.naver.series.common.ui.compose.component.contents.SeriesContentsProperties
import com.naver.series.common.ui.compose.component.contents.textarea.SeriesContentsTextAreaProperties
import com.naver.series.common.ui.compose.component.contents.textarea.extension.toContentsTextAreaTitleAdultBadge
import com.naver.series.common.ui.compose.component.contents.textarea.extension.toContentsTextAreaTitleExtraBadge
import com.naver.series.common.ui.compose.component.text.appendTextPair
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnailProperties
import com.naver.series.common.ui.compose.component.thumbnail.mapper.toThumbnailBottomLeftBadge
import com.naver.series.common.ui.compose.component.thumbnail.mapper.toThumbnailBottomRightBadge
import com.naver.series.common.ui.compose.component.thumbnail.mapper.toThumbnailTopLeftBadge
import com.naver.series.common.ui.compose.extension.legacyGetCommonSpanCount
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction
import com.naver.series.extension.android.toAnnotatedString
import com.naver.series.extension.kotlin.anyNotNull
import com.naver.series.extension.kotlin.ceilToInt
import com.naver.series.extension.kotlin.isNotNull
import com.naver.series.extension.kotlin.trueOrNull
import com.naver.series.feature.contents.home.single.recommend.uistate.RecommendItemUiState
import com.naver.series.feature.contents.home.single.recommend.uistate.RecommendUiState

@Composable
fun RecommendTileContents(
    index: Int,
    uiState: RecommendUiState,
    contents: RecommendItemUiState,
    hideAgeRestriction: Boolean,
    onClickContents: (RecommendItemUiState) -> Unit,
    onImpressionContents: (RecommendItemUiState) -> Unit
) {
    // Items per row; both the row index and the row count below are computed from this value.
    val spanCount = legacyGetCommonSpanCount()
    // Compares this item's row (index / spanCount) with the last row index, which is ceil(size /
    // spanCount) - 1. For example, with 7 items and 3 columns, the last row is 2, so index 6 is in
    // it and index 5 is not.
    val lastInType = (index / spanCount) == (uiState.items.size / spanCount.toFloat()).ceilToInt() - 1
    // Every row except the last one gets bottom spacing
    val modifier = Modifier.padding(bottom = if ((!lastInType).trueOrNull() != null) 13.dp else 0.dp)

    // The thumbnail is blocked as adult only when hiding is off and the restriction is
    // AppointedRestriction. Each corner badge is mapped from its own badge list.
    val thumbnailProperties = SeriesThumbnailProperties(
        url = contents.thumbnailUrl,
        isAdultBlock = !hideAgeRestriction && contents.ageRestriction is AgeRestriction.AppointedRestriction,
        topLeftBadge = contents.propertyBadgeList.toThumbnailTopLeftBadge(),
        bottomLeftBadge = contents.extraBadgeList.toThumbnailBottomLeftBadge(),
        bottomRightBadge = contents.rightBottomBadgeList.toThumbnailBottomRightBadge(),
    )

    // The text area always holds a title and a description item. The description's text is null
    // when getContentsTileTextInfo1 returns null.
    val textAreaProperties = SeriesContentsTextAreaProperties(
        listOfNotNull(
            SeriesContentsTextAreaProperties.Item.Title(
                annotatedString = contents.title.toAnnotatedString(),
                adultBadge = contents.ageRestriction.toContentsTextAreaTitleAdultBadge(),
                extraBadge = contents.stateBadge.toContentsTextAreaTitleExtraBadge()
            ),

            SeriesContentsTextAreaProperties.Item.Description(
                annotatedString = getContentsTileTextInfo1(uiState, contents)
            )
        )
    )

    // Both callbacks hand the same item back to the caller. The text area is shifted 2dp up toward
    // the thumbnail.
    SeriesContents(
        modifier = modifier,
        item = SeriesContentsProperties(
            thumbnail = thumbnailProperties,
            textArea = textAreaProperties,
            onClick = { onClickContents(contents) },
            onImpression = { onImpressionContents(contents) }
        ),
        textAreaModifier = Modifier.offset(y = (-2f).dp)
    )
}

/**
 * Returns null unless contentInfo1Spec passes isNotNull and the service type text and sale volume
 * description together pass anyNotNull. Otherwise both values go to appendTextPair and are
 * returned as one AnnotatedString.
 */
@Composable
fun getContentsTileTextInfo1(
    uiState: RecommendUiState,
    item: RecommendItemUiState
): AnnotatedString? = if (uiState.contentInfo1Spec.isNotNull() &&
    listOf(item.serviceType.displayText, item.saleVolumeCountDescription).anyNotNull()
) {
    // The builder is local to this call, and its result is the value of the with block.
    with(AnnotatedString.Builder()) {
        appendTextPair(item.serviceType.displayText, item.saleVolumeCountDescription)
        toAnnotatedString()
    }
} else null
