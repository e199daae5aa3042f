/*
 * Renders a section with a caller-supplied title row above a horizontal pager of compact content
 * cards, one page per item. The generic section turns each item into a Contents record and a
 * description string through the supplied mappers. It forwards clicks and impressions with the
 * original item, so callers never handle Contents in their callbacks. Each card pairs a fixed-size
 * thumbnail with a one-line title, led by optional age and state badges, and a one-line
 * description. The caller's isRestricted flag flows down to decide whether a thumbnail marked for
 * appointed restriction is shown or replaced by a flat placeholder color.
 */
package com.naver.series.feature.viewer.novel.compose.endview

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.component.SeriesGlobalImpressionTrack
import com.naver.series.common.ui.compose.component.image.SeriesImage
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.component.text.mapper.toAgeRestrictionInlineContents
import com.naver.series.common.ui.compose.component.text.mapper.toStateBadgeInlineContents
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.Contents
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction
import com.naver.series.extension.kotlin.trueOrNull
import com.naver.series.feature.viewer.common.R
import com.naver.series.feature.viewer.common.compose.theme.ViewerTheme
import com.naver.series.feature.viewer.novel.compose.endview.components.throttleClick

/**
 * Page width is derived from the measured available width, so with two or more items each card is
 * narrowed enough to leave the next card partly visible; an empty list yields a pager with zero
 * pages under the title.
 */
@Composable
fun <T> EndViewHorizontalSection(
    items: List<T>,
    isRestricted: Boolean,
    title: @Composable RowScope.() -> Unit,
    getContents: (T) -> Contents,
    getDescription: (T) -> String,
    onClick: (T) -> Unit,
    onImpression: (T) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The page count lambda reads items.size, so the pager follows the current list size rather
    // than the size at first composition.
    val pagerState = rememberPagerState(pageCount = { items.size })
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalAlignment = Alignment.Top,
        ) {
            title()
        }
        Spacer(modifier = Modifier.height(14.dp))
        BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
            val margin = dimensionResource(R.dimen.end_view_horizontal_list_margin_between)
            val protrude = dimensionResource(R.dimen.end_view_horizontal_item_protrude_width)
            // With more than one item, the next page protrudes into view
            val itemWidth = if (items.size <= 1) {
                // A single item spans the full width between the two 16dp side paddings; for
                // example, 360dp available gives a 328dp card.
                maxWidth - 16.dp - 16.dp
            } else {
                // With several items the card also gives up one protrude width plus one page gap;
                // for example, with 360dp available, a 24dp protrude and an 8dp gap, the card is
                // 360 - 16 - 32 - 16 = 296dp, leaving the next page's edge visible after the gap.
                maxWidth - 16.dp - (protrude + margin) - 16.dp
            }
            // The content padding matches the 16dp subtracted above, and pageSpacing reuses the
            // same margin, so the width arithmetic and the actual layout line up; two pages beyond
            // the viewport are kept composed.
            HorizontalPager(
                state = pagerState,
                contentPadding = PaddingValues(start = 16.dp, end = 16.dp),
                pageSize = PageSize.Fixed(itemWidth),
                beyondViewportPageCount = 2,
                pageSpacing = margin,
            ) { page ->
                items[page].let {
                    val novel = getContents(it)
                    val description = getDescription(it)
                    // The click and impression lambdas close over the original item, not the
                    // derived Contents, so callers receive their own type back.
                    EndViewHorizontalSectionItem(novel, itemWidth, isRestricted, description, onClick = { onClick(it) }, onImpression = { onImpression(it) })
                }
            }
        }
    }
}

/**
 * Lays out one card at the exact width the pager computed, wrapped in an impression tracker keyed
 * on the contents; the clip and border share one 4dp rounded shape, and clicks pass through
 * throttleClick before reaching onClick.
 */
@Composable
private fun EndViewHorizontalSectionItem(
    contents: Contents,
    width: Dp,
    isRestricted: Boolean,
    description: String,
    onClick: () -> Unit,
    onImpression: () -> Unit,
) {
    val theme = ViewerTheme.colors
    SeriesGlobalImpressionTrack(
        contents,
        onImpression = { onImpression() },
    ) {
        Row(
            modifier = Modifier
                .width(width)
                .clip(RoundedCornerShape(4.dp))
                .border(0.5.dp, theme.borderColor, RoundedCornerShape(4.dp))
                .throttleClick(onClick = {
                    onClick()
                }),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Thumbnail
            EndViewHorizontalThumbnail(contents.thumbnailUrl, contents.isAppointedRestriction && !isRestricted)

            // Title
            Column(
                modifier = Modifier
                    .weight(weight = 1f)
                    .padding(horizontal = 14.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Each badge goes before the title and is followed by a "SPACE_3" inline gap.
                // When a mapper returns null, both the badge and its gap are left out.
                val inlineContents = buildAnnotatedString {
                    contents.ageRestriction.toAgeRestrictionInlineContents()?.let {
                        appendInlineContent(it.name)
                        appendInlineContent("SPACE_3")
                    }
                    contents.stateBadge.toStateBadgeInlineContents()?.let {
                        appendInlineContent(it.name)
                        appendInlineContent("SPACE_3")
                    }
                    // The title is appended as plain text after any badges, so with a single line
                    // and ellipsis overflow a long title is cut at its end while the badges stay
                    // in front.
                    append(contents.title)
                }
                SeriesText(
                    text = inlineContents,
                    color = theme.primaryTextColor,
                    appearance = SeriesTextAppearance.BODY2,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                Spacer(modifier = Modifier.height(2.dp))
                SeriesText(
                    text = description,
                    color = theme.secondaryTextColor,
                    appearance = SeriesTextAppearance.CAPTION1,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}

@Composable
private fun EndViewHorizontalThumbnail(url: String, hideThumbnail: Boolean) {
    val theme = ViewerTheme.colors
    val placeHolder = ColorPainter(theme.placeholderColor)
    // The URL is used as the image model only when trueOrNull returns null; otherwise the
    // placeholder painter doubles as the model, so a hidden thumbnail shows the flat placeholder
    // color instead of the image.
    val model = if (hideThumbnail.trueOrNull() != null) placeHolder else url
    // Only the start corners are rounded, matching the card's 4dp rounded left edge, and the image
    // is cropped to fill the fixed 50 by 66dp box.
    SeriesImage(
        model = model,
        placeholder = placeHolder,
        contentScale = ContentScale.Crop,
        modifier = Modifier
            .size(50.dp, 66.dp)
            .clip(
                shape =
                    RoundedCornerShape(
                        topStart = 4.dp,
                        topEnd = 0.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 4.dp,
                    ),
            ),
    )
}

/**
 * Preview of a title as a caller might pass it to the section, drawn at H5 with the theme's
 * primary text color.
 */
@Preview
@Composable
private fun PreviewHorizontalSectionTitle() {
    SeriesText(
        text = "이 작품과 관련된 작품",
        color = ViewerTheme.colors.primaryTextColor,
        appearance = SeriesTextAppearance.H5,
    )
}

/**
 * Builds a novel-type Contents for previews by copying Contents.empty() and overriding the number,
 * title, sale volume count description, volume unit name and an age restriction of
 * NoneRestriction(0), with the synopsis set to null.
 */
private fun createNovelContents(contentsNo: Int, title: String) = Contents.empty().copy(
    contentsNo = contentsNo,
    serviceType = ServiceType.NOVEL,
    title = title,
    synopsis = null,
    saleVolumeCountDescription = "총 100화",
    volumeUnitName = "화",
    ageRestriction = AgeRestriction.NoneRestriction(0),
)
