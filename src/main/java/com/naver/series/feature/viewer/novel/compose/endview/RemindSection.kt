/*
 * Renders the remind section of the end view as a small top gap followed by a carousel of content
 * cards under the section title. The carousel asks for each card by index, and that index is
 * turned into SeriesContentsProperties from the matching entry of itemList. Each card has a
 * thumbnail with badges and a text area holding, in order, the unread-volume line, the title with
 * its badges, and the service type with the author. Clicks and impressions on a card go to
 * EndViewCallbacks along with the item's log list. The theme colors are read once and shared by
 * every card, and a private builder supplies sample state.
 */
package com.naver.series.feature.viewer.novel.compose.endview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.component.carousel.basic.SeriesBasicCarousel
import com.naver.series.common.ui.compose.component.carousel.basic.SeriesBasicCarouselProperties
import com.naver.series.common.ui.compose.component.contents.SeriesContents
import com.naver.series.common.ui.compose.component.contents.SeriesContentsProperties
import com.naver.series.common.ui.compose.component.contents.textarea.SeriesContentsTextAreaProperties
import com.naver.series.common.ui.compose.component.contents.textarea.SeriesContentsTextAreaProperties.Item
import com.naver.series.common.ui.compose.component.contents.textarea.extension.toContentsTextAreaTitleAdultBadge
import com.naver.series.common.ui.compose.component.contents.textarea.extension.toContentsTextAreaTitleExtraBadge
import com.naver.series.common.ui.compose.component.header.SeriesHeaderLeading
import com.naver.series.common.ui.compose.component.header.SeriesHeaderState
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnailProperties
import com.naver.series.common.ui.compose.component.thumbnail.mapper.toThumbnailBottomRightBadge
import com.naver.series.common.ui.compose.component.thumbnail.mapper.toThumbnailTopLeftBadge
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction
import com.naver.series.domain.model.contents.agerestriction.isAppointedRestriction
import com.naver.series.feature.viewer.common.R
import com.naver.series.feature.viewer.common.compose.theme.ViewerTheme
import com.naver.series.feature.viewer.common.compose.theme.ViewerThemeColors
import com.naver.series.feature.viewer.common.end.model.EndViewSectionUiState

/**
 * The adult block depends on both the agreeAdultAppointed flag passed in and each item's own age
 * restriction, so the same item can render blocked or unblocked depending on the caller.
 */
@Composable
internal fun RemindSection(
    uiState: EndViewSectionUiState.RemindSection,
    agreeAdultAppointed: Boolean,
    callbacks: EndViewCallbacks,
    modifier: Modifier = Modifier,
) {
    // Read once in composable scope so the nested functions and the placeholder and text lambdas
    // all share the same theme colors.
    val colors = ViewerTheme.colors

    /**
     * Reports impression of remind item.
     */
    fun dispatchSelect(callbacks: EndViewCallbacks, item: EndViewSectionUiState.RemindSection.Item) {
        // Wired to each card's onImpression, so it runs per shown item and forwards only that
        // item's log list.
        callbacks.onImpressionRemindItem(item.integrationLogList)
    }

    /**
     * Opens remind item.
     */
    fun dispatchOpen(callbacks: EndViewCallbacks, item: EndViewSectionUiState.RemindSection.Item) {
        // Wired to each card's onClick and passes the item's number, service type and log list,
        // which is all the callback receives about the item.
        callbacks.onClickRemindItem(
            item.contentsNo,
            item.serviceType,
            item.integrationLogList
        )
    }

    /**
     * Creates colored painter for the thumbnail.
     */
    @Composable
    fun createColorPainter(colors: ViewerThemeColors): Painter {
        // Used only through the thumbnail placeholder lambda, so it gives a flat theme color
        // rather than loading an image.
        return ColorPainter(colors.thumbnailPlaceholder)
    }

    /**
     * Creates item properties.
     */
    @Composable
    fun createItemProperties(index: Int): SeriesContentsProperties {
        // The index comes from the carousel's getItem, and totalItem equals itemList.size, so it
        // stays within 0 until size. If those two counts ever differed, this lookup would throw.
        val item = uiState.itemList[index]
        // For example, an item's service type display text and its author name are joined by a
        // spaced middle dot into one subtitle line.
        val subtitle = "${item.serviceType.displayText} ･ ${item.displayAuthorName}"

        // The thumbnail is blocked only when the user has not agreed and the restriction is
        // appointed. Badge lists are narrowed to the expected badge type, and a null list stays
        // null through the safe call before it reaches the mapper.
        return SeriesContentsProperties(
            thumbnail = SeriesThumbnailProperties(
                url = item.thumbnail,
                isAdultBlock = agreeAdultAppointed.not() && item.ageRestriction.isAppointedRestriction,
                topLeftBadge = item.propertyBadgeList?.filterIsInstance<PropertyBadge>().toThumbnailTopLeftBadge(),
                bottomRightBadge = item.rightBottomBadgeList?.filterIsInstance<RightBottomBadge>().toThumbnailBottomRightBadge(),
                placeholder = {
                    createColorPainter(colors)
                }
            ),
            textArea = SeriesContentsTextAreaProperties(
                itemList = listOf(
                    Item.Description(buildAnnotatedString {
                        // buildAnnotatedString is inline, so stringResource can be called here
                        // within the composable createItemProperties.
                        val unreadVolumeDescription = stringResource(R.string.unread_volume_description)
                        // A missing count is shown as 0 through the common_count string, not
                        // hidden.
                        val unreadVolumeCount = item.unreadVolumeCount ?: 0
                        // Counts are capped for display. For example, 120 uses the fixed "99 or
                        // more" resource, while 12 is formatted through common_count with 12.
                        val unreadVolumeCountDescription = if (unreadVolumeCount >= 99) {
                            stringResource(R.string.unread_volume_count_greater_than_or_equal_to_99)
                        } else {
                            stringResource(id = R.string.common_count, unreadVolumeCount)
                        }
                        // The label and the count are joined with a single space before being
                        // appended, so both parts get the same color.
                        val unreadVolumeFullDescription = "$unreadVolumeDescription $unreadVolumeCountDescription"
                        append(unreadVolumeFullDescription)
                        // The builder starts empty, so the range 0 to the full length colors the
                        // whole unread line.
                        addStyle(
                            style = SpanStyle(color = colors.unreadVolumeText),
                            start = 0,
                            end = unreadVolumeFullDescription.length,
                        )
                    }),
                    Item.Spacer(height = 3.dp),
                    Item.Title(
                        annotatedString = buildAnnotatedString {
                            // The title is colored in full. Its extra badge is mapped from
                            // stateBadge only when that is non-null, and null is otherwise passed
                            // on to the extension.
                            append(item.title)
                            addStyle(
                                style = SpanStyle(color = colors.titleText),
                                start = 0,
                                end = item.title.length
                            )
                        },
                        adultBadge = item.ageRestriction.toContentsTextAreaTitleAdultBadge(),
                        extraBadge = item.stateBadge
                            ?.let { StateBadge.getBadge(it) }
                            .toContentsTextAreaTitleExtraBadge()
                    ),
                    Item.Description(buildAnnotatedString {
                        // The subtitle is colored over its whole length, just like the lines above
                        // it.
                        append(subtitle)
                        addStyle(
                            style = SpanStyle(color = colors.subText),
                            start = 0,
                            end = subtitle.length
                        )
                    }),
                )
            ),
            onClick = { dispatchOpen(callbacks, item) },
            onImpression = { dispatchSelect(callbacks, item) }
        )
    }

    /**
     * Defines the region view.
     */
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // A fixed 4dp gap above the carousel header.
        Spacer(
            modifier = Modifier.height(4.dp)
        )

        // The header shows the section title, and each card is built lazily per index through
        // createItemProperties wrapped in SeriesContents.
        SeriesBasicCarousel(
            data = SeriesBasicCarouselProperties(
                headerState = SeriesHeaderState(
                    leading = SeriesHeaderLeading.Default(uiState.title)
                ),
                totalItem = uiState.itemList.size,
                getItem = { SeriesContents(item = createItemProperties(index = it)) },
                decoration = SeriesBasicCarouselProperties.Decoration(null),
            ),
        )

    }
}

/**
 * Sample of [RemindSection]
 */
private fun createSampleRemindSection(): EndViewSectionUiState.RemindSection {
    // Three items with NOVEL, COMIC and EBOOK service types and unread counts of 12, 120 and 3, so
    // the sample covers both the plain count and the capped 99-or-more branch.
    return EndViewSectionUiState.RemindSection(
        title = "최근 본 작품",
        itemList = listOf(
            EndViewSectionUiState.RemindSection.Item(
                1,
                ServiceType.NOVEL,
                "전지적 독자 시점",
                "",
                12,
                null,
                null,
                "싱숑",
                AgeRestriction.NoneRestriction(0),
                null,
                null
            ),
            EndViewSectionUiState.RemindSection.Item(
                2,
                ServiceType.COMIC,
                "나 혼자만 레벨업",
                "",
                120,
                null,
                null,
                "추공",
                AgeRestriction.NoneRestriction(0),
                null,
                null
            ),
            EndViewSectionUiState.RemindSection.Item(
                3,
                ServiceType.EBOOK,
                "달빛조각사",
                "",
                3,
                null,
                null,
                "남희성",
                AgeRestriction.NoneRestriction(0),
                null,
                null
            ),
        )
    )
}
