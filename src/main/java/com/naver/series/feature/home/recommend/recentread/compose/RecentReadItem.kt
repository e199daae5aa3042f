/*
 * Renders one card of a recent-read list in Compose: a cropped thumbnail with an optional top-left
 * badge, a one-line title prefixed by inline age and update badges, a read-info line laid out per
 * ReadInfo variant, and a full-width line button underneath. The card area and the button are
 * separate click targets, each with its own callback and its own spoken text. The card's spoken
 * label is assembled from the same state fields that drive the visible title and read-info line. A
 * preview wrapper fills in sample state so each read-info variant can be shown.
 */
package com.naver.series.feature.home.recommend.recentread.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.a11y.withA11ySemantics
import com.naver.series.common.ui.compose.component.button.SeriesButton
import com.naver.series.common.ui.compose.component.button.SeriesButtonContent
import com.naver.series.common.ui.compose.component.button.SeriesButtonDefaults
import com.naver.series.common.ui.compose.component.button.SeriesButtonSize
import com.naver.series.common.ui.compose.component.button.SeriesButtonWidth
import com.naver.series.common.ui.compose.component.continueviewing.titleBadgeContentDescription
import com.naver.series.common.ui.compose.component.image.SeriesImage
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.mapper.toAgeRestrictionInlineContents
import com.naver.series.common.ui.compose.component.text.mapper.toStateBadgeInlineContents
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnailProperties
import com.naver.series.common.ui.compose.component.thumbnail.contentDescription
import com.naver.series.common.ui.compose.theme.localSeriesColor
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction
import com.naver.series.extension.kotlin.trueOrNull
import com.naver.series.feature.home.recommend.recentread.compose.RecentReadItemState.ReadInfo
import com.naver.series.resource.R

@Composable
internal fun RecentReadItem(
    state: RecentReadItemState,
    modifier: Modifier = Modifier,
    onCardClick: () -> Unit = {},
    onButtonClick: () -> Unit = {},
) {
    val colors = localSeriesColor.current
    // Builds the card's spoken label. listOfNotNull drops null pieces, so a missing badge or blank
    // text adds no empty slot and no doubled ", " separator. A blank LastReadAt text becomes null
    // and is dropped. UnreadVolume joins its two texts with a space, for example "새 이야기 99+". News
    // joins its description with the optional subDescription, giving "타임딜 ~10.15", or "타임딜" when
    // the sub-text is null. With the preview's unread state the label starts "악녀를 죽여줘, …" and ends
    // "…, 새 이야기 99+".
    val description = listOfNotNull(
        state.title,
        titleBadgeContentDescription(state.ageRestriction.toAgeRestrictionInlineContents()),
        state.isUpdated.trueOrNull()?.let {
            // The UP badge description is only reached when isUpdated passes through trueOrNull.
            // This matches the isUpdated check that puts the UP inline badge into the visible
            // title below.
            titleBadgeContentDescription(StateBadge.UP.toStateBadgeInlineContents())
        },
        state.propertyBadge?.contentDescription(),
        when (val readInfo = state.readInfo) {
            is ReadInfo.LastReadAt -> readInfo.displayText.takeIf { it.isNotBlank() }
            is ReadInfo.UnreadVolume -> "${readInfo.descriptionText} ${readInfo.countText}"
            is ReadInfo.News -> listOfNotNull(readInfo.description, readInfo.subDescription)
                .joinToString(" ")
        }
    ).joinToString(", ")

    // The clip comes before background, so the b09 fill gets the 4dp rounded corners. The card is
    // fixed at 102dp wide, and the button below fills that width.
    Column(
        modifier = modifier
            .width(102.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(colors.b09),
        verticalArrangement = Arrangement.spacedBy(5.dp),
    ) {
        // Only this inner column is clickable and carries the combined label. The button stays
        // outside it, so a tap on the button never triggers onCardClick.
        Column(
            modifier = Modifier
                .clickable(onClick = onCardClick)
                .withA11ySemantics(label = description),
            verticalArrangement = Arrangement.spacedBy(5.dp),
        ) {
            Box {
                // When isAdultBlocked is set, the local placeholder drawable is passed instead of
                // state.thumbnail. Crop fills the full width at 72dp high.
                SeriesImage(
                    model = if (state.isAdultBlocked) R.drawable.placeholder_thumbnail else state.thumbnail,
                    modifier = Modifier
                        .clip(RoundedCornerShape(4.dp))
                        .fillMaxWidth()
                        .height(72.dp),
                    contentScale = ContentScale.Crop,
                )
                // The badge is declared after the image inside the Box, so it is drawn over the
                // thumbnail's top-left corner. A local resource is sized by its own width and
                // height. A Custom badge draws its own content and only receives the aligning
                // modifier.
                state.propertyBadge?.let { badge ->
                    when (val drawableType = badge.drawableType) {
                        is SeriesThumbnailProperties.TopLeftBadge.DrawableType.LocalDrawableResource -> {
                            SeriesImage(
                                model = drawableType.resId,
                                modifier = Modifier
                                    .align(Alignment.TopStart)
                                    .size(drawableType.width, drawableType.height),
                            )
                        }

                        is SeriesThumbnailProperties.TopLeftBadge.DrawableType.Custom -> {
                            drawableType.content(Modifier.align(Alignment.TopStart))
                        }
                    }
                }
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(1.dp),
            ) {
                SeriesText(
                    text = remember(state.ageRestriction, state.isUpdated, state.title) {
                        buildAnnotatedString {
                            // Each badge is appended as an inline-content id, its enum name,
                            // followed by a "SPACE_2" id. Compose replaces these ids only if the
                            // text's inline content map has matching keys. A mapper result of null
                            // adds neither the badge nor its spacer.
                            state.ageRestriction.toAgeRestrictionInlineContents()?.let {
                                appendInlineContent(it.name)
                                appendInlineContent("SPACE_2")
                            }
                            if (state.isUpdated) {
                                StateBadge.UP.toStateBadgeInlineContents()?.let {
                                    appendInlineContent(it.name)
                                    appendInlineContent("SPACE_2")
                                }
                            }
                            // The title is appended last. With both badges present the text reads
                            // age badge, spacer, UP badge, spacer, title.
                            append(state.title)
                        }
                    },
                    color = colors.t01,
                    maxLines = 1,
                    appearance = SeriesTextAppearance.TITLE_13_500,
                )
                // Each ReadInfo variant gets its own layout. The emphasised part of UnreadVolume
                // and News uses colour t16, while LastReadAt uses the dimmer t03.
                when (val readInfo = state.readInfo) {
                    is ReadInfo.LastReadAt -> {
                        // Unlike the spoken label, a blank displayText is still rendered here, as
                        // an empty caption.
                        SeriesText(
                            text = readInfo.displayText,
                            color = colors.t03,
                            maxLines = 1,
                            appearance = SeriesTextAppearance.CAPTION_11_500,
                        )
                    }

                    is ReadInfo.UnreadVolume -> {
                        Row {
                            SeriesText(
                                text = readInfo.descriptionText,
                                color = colors.t01,
                                maxLines = 1,
                                appearance = SeriesTextAppearance.CAPTION_11_500,
                            )
                            // The 2dp start padding stands in for the space that the spoken label
                            // puts between the two texts.
                            SeriesText(
                                text = readInfo.countText,
                                modifier = Modifier.padding(start = 2.dp),
                                color = colors.t16,
                                maxLines = 1,
                                appearance = SeriesTextAppearance.CAPTION_11_500,
                            )
                        }
                    }

                    is ReadInfo.News -> {
                        Row {
                            SeriesText(
                                text = readInfo.description,
                                color = colors.t01,
                                maxLines = 1,
                                appearance = SeriesTextAppearance.CAPTION_11_500,
                            )
                            // A null subDescription leaves the Row with only the description text.
                            readInfo.subDescription?.let { subDescription ->
                                SeriesText(
                                    text = subDescription,
                                    modifier = Modifier.padding(start = 2.dp),
                                    color = colors.t16,
                                    maxLines = 1,
                                    appearance = SeriesTextAppearance.CAPTION_11_500,
                                )
                            }
                        }
                    }
                }
            }
        }
        // The visible text is lastReadLabel and volumeName joined by a space. The content
        // description appends ", " and the title, for example "이어보기 251화, 악녀를 죽여줘".
        SeriesButton(
            content = SeriesButtonContent.TextOnly(
                text = "${state.lastReadLabel} ${state.volumeName}",
            ),
            colors = SeriesButtonDefaults.line(
                stroke = colors.l02,
                content = colors.t01,
            ),
            modifier = Modifier.fillMaxWidth(),
            size = SeriesButtonSize.H24,
            width = SeriesButtonWidth.Fill,
            contentDescription = "${state.lastReadLabel} ${state.volumeName}, ${state.title}",
            onClick = onButtonClick,
        )
    }
}

/**
 * Fills in fixed sample values and forwards both callbacks unchanged to RecentReadItem.
 */
@Composable
fun RecentReadItemPreview(
    isUnread: Boolean,
    isNews: Boolean = false,
    onCardClick: () -> Unit = {},
    onButtonClick: () -> Unit = {},
) {
    RecentReadItem(
        state = RecentReadItemState(
            thumbnail = "https://cdn.example/sample.jpg",
            propertyBadge = SeriesThumbnailProperties.TopLeftBadge.DailyFree,
            ageRestriction = AgeRestriction.NoneRestriction(0),
            isUpdated = true,
            title = "악녀를 죽여줘",
            readInfo = when {
                // isNews is tested first, so it wins when both flags are true. When neither flag
                // is set, the state falls back to LastReadAt.
                isNews -> ReadInfo.News(
                    description = "타임딜",
                    subDescription = "~10.15",
                )
                isUnread -> ReadInfo.UnreadVolume(
                    descriptionText = "새 이야기",
                    countText = "99+",
                )
                else -> ReadInfo.LastReadAt(displayText = "2일전 본")
            },
            lastReadLabel = "이어보기",
            volumeName = "251화",
        ),
        onCardClick = onCardClick,
        onButtonClick = onButtonClick,
    )
}
