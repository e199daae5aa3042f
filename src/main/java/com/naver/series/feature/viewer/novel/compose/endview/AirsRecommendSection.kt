/*
 * Builds the recommendation sections shown at the end of the novel viewer, in an item-based and a
 * user-based variant, plus sample section states built from fixed values. Both public section
 * composables forward to one private AirsRecommendSection and tag it with an AirsSectionType. That
 * composable draws a header, then exactly pageSize row slots, then an optional refresh button.
 * Each filled slot is an AirsContentsItem whose click and impression lambdas go through
 * logItemClick and logItemView. Those helpers turn the section type into a log area name before
 * calling EndViewCallbacks, and refresh clicks hand the same type to onClickAirsRefresh.
 */
package com.naver.series.feature.viewer.novel.compose.endview

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.component.SeriesGlobalImpressionTrack
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.component.text.mapper.toAgeRestrictionInlineContents
import com.naver.series.common.ui.compose.component.text.mapper.toStateBadgeInlineContents
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnail
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnailProperties
import com.naver.series.common.ui.compose.component.thumbnail.mapper.toThumbnailBottomRightBadge
import com.naver.series.common.ui.compose.component.thumbnail.mapper.toThumbnailTopLeftBadge
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.common.ui.recommend.model.ContentsRecommendItemFeature
import com.naver.series.common.ui.recommend.model.ContentsRecommendVerticalFeature
import com.naver.series.common.ui.recommend.model.buildContentDescription
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction
import com.naver.series.domain.model.log.integration.IntegrationLogAreaName
import com.naver.series.domain.model.recommend.AirsItemToItemContents
import com.naver.series.domain.model.recommend.AirsUserToItemContents
import com.naver.series.feature.viewer.common.R
import com.naver.series.feature.viewer.common.compose.component.EndViewAirsRefreshButton
import com.naver.series.feature.viewer.common.compose.theme.ViewerTheme
import com.naver.series.feature.viewer.common.end.model.EndViewSectionUiState
import com.naver.series.feature.viewer.novel.compose.endview.components.throttleClick

/**
 * Public composable entry point for the private TopStyleText. A null style draws nothing, because
 * TopStyleText has an empty branch for null.
 */
@Composable
fun showTopStyle(style: ContentsRecommendItemFeature.TopStyle?) {
    TopStyleText(style)
}

/**
 * Item to Contents 섹션 샘플 데이터.
 */
fun getItemToContentsSample(): EndViewSectionUiState.AirsItemToContentsSection =
    createItemToContentsSample()

/**
 * User to Contents 섹션 샘플 데이터.
 */
fun getUserToContentsSample(): EndViewSectionUiState.AirsUserToContentsSection =
    createUserToContentsSample()

/**
 * The first two items cover the sale-volume and star-score variants. The rest use defaults. Six
 * items make two seed pages, so the refresh button appears.
 */
private fun createItemToContentsSample(): EndViewSectionUiState.AirsItemToContentsSection {
    // Each item gets a different contentsNo. AirsContentsItem builds its impression key from
    // contentsNo, so the six rows track impressions separately.
    val items = listOf(
        createItemToItemContents(1, "추천 작품 1", saleVolumeCountString = "1억 이상 다운로드"),
        createItemToItemContents(2, "추천 작품 2", starScoreAverage = 9.7),
        createItemToItemContents(3, "추천 작품 3"),
        createItemToItemContents(4, "추천 작품 4"),
        createItemToItemContents(5, "추천 작품 5"),
        createItemToItemContents(6, "추천 작품 6"),
    )
    // The samples give the section itself contentsNo 0, which is separate from the 1 to 6
    // numbering of its items.
    return EndViewSectionUiState.AirsItemToContentsSection(
        data = items,
        title = "이 작품과 비슷한 작품",
        description = "독자 PICK",
        contentsNo = 0,
        information = "이 작품을 본 독자들이 많이 본 작품을 추천합니다",
    )
}

/**
 * Arguments are positional, so only contentsNo, title, starScoreAverage and saleVolumeCountString
 * vary between items. If the constructor's parameters were reordered, values of the same type
 * would shift silently rather than fail to compile.
 */
private fun createItemToItemContents(
    contentsNo: Int,
    title: String,
    saleVolumeCountString: String? = null,
    starScoreAverage: Double? = null,
): AirsItemToItemContents =
    AirsItemToItemContents(
        contentsNo,
        ServiceType.NOVEL,
        title,
        "",
        listOf(),
        null,
        "비가",
        AgeRestriction.NoneRestriction(0),
        starScoreAverage,
        null,
        saleVolumeCountString,
        null,
        0,
        listOf(),
        listOf(),
        null,
    )

/**
 * Holds only two items. Any slots past index 1 in AirsRecommendSection would show as spacers.
 */
private fun createUserToContentsSample(): EndViewSectionUiState.AirsUserToContentsSection {
    val items = listOf(
        createUserToItemContents(1, "맞춤 추천 작품 1"),
        createUserToItemContents(2, "맞춤 추천 작품 2"),
    )
    // The description is blank, so AirsRecommendHeader skips both the description text and the 4dp
    // spacer before it.
    return EndViewSectionUiState.AirsUserToContentsSection(
        data = items,
        title = "회원님을 위한 추천 작품",
        description = "",
        information = "회원님의 감상 이력을 바탕으로 추천합니다",
    )
}

/**
 * Like createItemToItemContents, this fills every constructor argument by position. Only
 * contentsNo and title change per item.
 */
private fun createUserToItemContents(
    contentsNo: Int,
    title: String,
): AirsUserToItemContents =
    AirsUserToItemContents(
        contentsNo,
        ServiceType.NOVEL,
        title,
        "",
        listOf(),
        null,
        "비가",
        AgeRestriction.NoneRestriction(0),
        98,
        listOf(),
        null,
        null,
        listOf(),
        null,
        null,
        null,
    )

/**
 * Item to Contents 추천 섹션.
 */
@Composable
fun AirsItemToContentsSection(
    uiState: EndViewSectionUiState.AirsItemToContentsSection,
    isAgreedAdult: Boolean,
    callbacks: EndViewCallbacks,
    modifier: Modifier = Modifier,
) {
    // uiState is passed as a ContentsRecommendVerticalFeature. ITEM_TO_CONTENTS later selects the
    // ITEM_TO_ITEM log area and is also the value sent on refresh.
    AirsRecommendSection(
        feature = uiState,
        type = AirsSectionType.ITEM_TO_CONTENTS,
        isAgreedAdult = isAgreedAdult,
        callbacks = callbacks,
        modifier = modifier,
    )
}

/**
 * User to Contents 추천 섹션.
 */
@Composable
fun AirsUserToContentsSection(
    uiState: EndViewSectionUiState.AirsUserToContentsSection,
    isAgreedAdult: Boolean,
    callbacks: EndViewCallbacks,
    modifier: Modifier = Modifier,
) {
    // USER_TO_CONTENTS selects the USER_TO_ITEM log area in the click and impression logging, and
    // is the value passed to onClickAirsRefresh.
    AirsRecommendSection(
        feature = uiState,
        type = AirsSectionType.USER_TO_CONTENTS,
        isAgreedAdult = isAgreedAdult,
        callbacks = callbacks,
        modifier = modifier,
    )
}

@Composable
private fun AirsRecommendHeader(
    title: String,
    description: String?,
) {
    val colors = ViewerTheme.colors
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The title gets weight(1f, fill = false) only when a description follows. This lets a
        // long title shrink and ellipsize so the description keeps its room. Without a description
        // the title is measured at its own width inside the row.
        SeriesText(
            text = title,
            modifier = if (!description.isNullOrBlank()) Modifier.weight(1f, fill = false) else Modifier,
            color = colors.textPrimary,
            maxLines = 1,
            appearance = SeriesTextAppearance.BODY1,
            weight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
        )
        // isNullOrBlank treats null, empty and whitespace-only descriptions alike, so none of them
        // adds the spacer or the second text.
        if (!description.isNullOrBlank()) {
            Spacer(modifier = Modifier.width(4.dp))
            SeriesText(
                text = description,
                color = colors.textPrimary,
                maxLines = 1,
                appearance = SeriesTextAppearance.BODY1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

@Composable
private fun AirsRecommendSection(
    feature: ContentsRecommendVerticalFeature,
    type: AirsSectionType,
    isAgreedAdult: Boolean,
    callbacks: EndViewCallbacks,
    modifier: Modifier = Modifier,
) {
    val colors = ViewerTheme.colors
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header reads title and description straight from the feature. Its description slot
        // is the one that may be missing.
        AirsRecommendHeader(feature.title, feature.description)
        Spacer(modifier = Modifier.height(14.dp))
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Slots run to feature.pageSize, not to the size of items. A missing item becomes a 92dp
            // spacer, the same height as a row, so the list keeps its height while items are
            // absent.
            for (i in 0 until feature.pageSize) {
                // getOrNull returns null for any index past the end of items. For example, with
                // pageSize 3 and two items, slot 2 becomes a spacer instead of throwing.
                val item = feature.items.getOrNull(i)
                if (item != null) {
                    AirsContentsItem(
                        feature = item,
                        isAgreedAdult = isAgreedAdult,
                        onClick = { logItemClick(type, callbacks, item) },
                        onImpression = { logItemView(type, callbacks, item) },
                    )
                } else {
                    Spacer(modifier = Modifier.height(92.dp))
                }
                // Separators go only between slots. With pageSize 3, a separator follows slots 0
                // and 1 and none follows slot 2.
                if (i < feature.pageSize - 1) {
                    if (item != null) {
                        // The 82dp start inset equals the 68dp thumbnail plus the 14dp start
                        // padding of the text column, so the line begins under the text. Its
                        // vertical footprint is 4 + 0.5 + 4 = 8.5dp.
                        Divider(
                            modifier = Modifier.padding(start = 82.dp, top = 4.dp, bottom = 4.dp),
                            thickness = 0.5.dp,
                            color = colors.outline
                        )
                    } else {
                        // 8.5dp matches the divider's padded height, so a missing item leaves the
                        // same gap a divider would.
                        Spacer(modifier = Modifier.height(8.5.dp))
                    }
                }
            }
        }
        // The refresh button shows only when seedCount is positive. The numbers shown are one-based:
        // with seedCount 1 and currentSeedIndex 0, the button gets current 1 and total 2.
        if (feature.seedCount > 0) {
            Spacer(modifier = Modifier.height(8.dp))
            // The visible numbers and the accessibility text both use the one-based values. The
            // description string gets the total before the current position, and the string
            // resource decides where each appears.
            EndViewAirsRefreshButton(
                label = stringResource(R.string.viewer_end_view_airs_seed_message),
                number = feature.currentSeedIndex + 1,
                total = feature.seedCount + 1,
                contentColor = colors.contentColor,
                strokeColor = colors.outline,
                contentDescription = stringResource(
                    R.string.airs_refresh_content_description,
                    stringResource(R.string.airs_item_to_content_seed_desc),
                    feature.seedCount + 1,
                    feature.currentSeedIndex + 1,
                ),
                onClick = { onRefreshClick(callbacks, type) },
            )
        }
    }
}

@Composable
private fun AirsContentsItem(
    feature: ContentsRecommendItemFeature,
    isAgreedAdult: Boolean,
    onClick: () -> Unit,
    onImpression: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = ViewerTheme.colors
    val seriesColor = LocalSeriesColor.current
    val context = LocalContext.current
    // The adult block applies only when the item is marked restricted and the viewer has not
    // agreed. Either condition being false shows the real thumbnail.
    val showContentsRestriction = feature.appointedRestriction && !isAgreedAdult
    // The impression key depends only on contentsNo. Two rows with the same contentsNo would share
    // one tracking key.
    SeriesGlobalImpressionTrack(
        key = "AirsContentsItem_${feature.contentsNo}",
        onImpression = onImpression,
    ) {
        // throttleClick comes before the end padding, so the tap area covers the full 92dp row
        // including the padded edge. clearAndSetSemantics then replaces the children's semantics
        // with one description for the whole row.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .height(92.dp)
                .throttleClick(onClick = onClick)
                .padding(end = 11.dp)
                .clearAndSetSemantics {
                    // A null description from buildContentDescription becomes an empty string, so
                    // the semantics block always sets a value.
                    contentDescription = feature.buildContentDescription(context).orEmpty()
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            val roundedShape = RoundedCornerShape(4.dp)
            // The thumbnail is as tall as the row, at 92dp. The shape is clipped before the border
            // is drawn, so the image and its 0.5dp outline share the same rounded corners.
            SeriesThumbnail(
                properties = SeriesThumbnailProperties(
                    url = feature.thumbnailUrl,
                    isAdultBlock = showContentsRestriction,
                    topLeftBadge = feature.propertyBadgeList.toThumbnailTopLeftBadge(),
                    bottomRightBadge = feature.rightBottomBadgeList.toThumbnailBottomRightBadge(),
                    placeholder = { ColorPainter(colors.thumbnailPlaceholder) },
                ),
                modifier = Modifier
                    .width(68.dp)
                    .height(92.dp)
                    .clip(roundedShape)
                    .border(width = 0.5.dp, color = seriesColor.l03, shape = roundedShape),
            )
            // weight(1f) gives the text column all width left after the 68dp thumbnail. Together
            // with the 16dp end padding, this keeps ellipsized titles clear of the row edge.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .padding(start = 14.dp, end = 16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // A null topStyle skips both the line and its 3dp spacer. Unread is not null, so
                // it still adds the spacer even though TopStyleText draws nothing for it.
                feature.topStyle?.let {
                    showTopStyle(it)
                    Spacer(modifier = Modifier.height(3.dp))
                }
                SeriesText(
                    text = buildAnnotatedString {
                        // The age badge comes before the state badge, and both come before the
                        // title. Each present badge is followed by a spacing inline item, and a
                        // null mapping result adds nothing.
                        feature.ageRestriction.toAgeRestrictionInlineContents()?.let {
                            appendInlineContent(it.name)
                            appendInlineContent("SPACE_3")
                        }
                        feature.stateBadge.toStateBadgeInlineContents()?.let {
                            appendInlineContent(it.name)
                            appendInlineContent("SPACE_3")
                        }
                        append(feature.title)
                    },
                    maxLines = 2,
                    appearance = SeriesTextAppearance.BODY3,
                    overflow = TextOverflow.Ellipsis,
                )
                Spacer(modifier = Modifier.height(2.dp))
                // The second line formats the service type's display text and the author name
                // through one string resource, kept to a single ellipsized line.
                SeriesText(
                    text = stringResource(
                        R.string.contents_recommend_description,
                        feature.serviceType.displayText,
                        feature.displayAuthorName
                    ),
                    color = colors.textSecondary,
                    maxLines = 1,
                    appearance = SeriesTextAppearance.CAPTION2,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}

@Composable
private fun TopStyleText(style: ContentsRecommendItemFeature.TopStyle?) {
    val colors = ViewerTheme.colors
    // The when covers every TopStyle case plus null. Adding a new TopStyle subtype makes this stop
    // compiling until it is handled here.
    when (style) {
        is ContentsRecommendItemFeature.TopStyle.StarScore -> {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                SeriesText(
                    text = buildAnnotatedString {
                        // A star icon and a narrow spacing item come first, then the formatted
                        // score. All of it shares the accent color and CAPTION2 appearance.
                        appendInlineContent("IC_STAR_P03")
                        appendInlineContent("SPACE_1")
                        append(stringResource(R.string.contents_recommend_star_score, style.value))
                    },
                    color = colors.accent,
                    appearance = SeriesTextAppearance.CAPTION2
                )
            }
        }

        is ContentsRecommendItemFeature.TopStyle.Unread, null -> {}
        is ContentsRecommendItemFeature.TopStyle.ExpectedPreferences -> {
            SeriesText(
                text = stringResource(R.string.contents_recommend_expected_preferences, style.value),
                color = colors.accent,
                appearance = SeriesTextAppearance.CAPTION2,
            )
        }

        is ContentsRecommendItemFeature.TopStyle.Text -> {
            SeriesText(
                text = style.value,
                color = colors.accent,
                appearance = SeriesTextAppearance.CAPTION2,
            )
        }
    }
}

private fun logItemClick(
    type: AirsSectionType,
    callbacks: EndViewCallbacks,
    feature: ContentsRecommendItemFeature,
) {
    // The same mapping appears in logItemView. Both must change together, or clicks and
    // impressions from one section would be logged under different area names.
    val areaName = when (type) {
        AirsSectionType.ITEM_TO_CONTENTS -> IntegrationLogAreaName.ITEM_TO_ITEM
        AirsSectionType.USER_TO_CONTENTS -> IntegrationLogAreaName.USER_TO_ITEM
    }
    // A click reports the item's contentsNo along with the area and the item's integration log
    // list. An impression in logItemView reports only the area and the log list.
    callbacks.onClickContentsItem(feature.contentsNo, areaName, feature.integrationLogList)
}

private fun logItemView(
    type: AirsSectionType,
    callbacks: EndViewCallbacks,
    feature: ContentsRecommendItemFeature,
) {
    val areaName = when (type) {
        AirsSectionType.ITEM_TO_CONTENTS -> IntegrationLogAreaName.ITEM_TO_ITEM
        AirsSectionType.USER_TO_CONTENTS -> IntegrationLogAreaName.USER_TO_ITEM
    }
    // Called from SeriesGlobalImpressionTrack's onImpression. How often it fires depends on that
    // component.
    callbacks.onImpressionItem(areaName, feature.integrationLogList)
}

private fun onRefreshClick(
    callbacks: EndViewCallbacks,
    type: AirsSectionType,
) {
    // The section type is the only thing passed, so the callback must tell the item-based and
    // user-based refreshes apart from it alone.
    callbacks.onClickAirsRefresh(type)
}
