/*
 * Draws a clipped thumbnail image with optional corner badges and an overlay, and builds
 * accessibility text for those badges. SeriesThumbnail stacks its children in one Box, so each
 * later child paints over earlier ones: image, top-left, top-right, bottom-left, bottom-right,
 * overlay. Whether the bottom-left badge is shown decides whether the bottom-right badge is drawn.
 * badgeContentDescriptions reuses the strings of the drawn badges.
 */
package com.naver.series.common.ui.compose.component.thumbnail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.component.image.SeriesImage
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.extension.kotlin.trueOrNull
import com.naver.series.resource.R

/**
 * Outer clip shape: the top-start corner is 3dp and the other corners are 4dp.
 */
val thumbnailShape = RoundedCornerShape(
    topStart = 3.dp,
    topEnd = 4.dp,
    bottomEnd = 4.dp,
    bottomStart = 4.dp
)

@Composable
fun SeriesThumbnail(
    properties: SeriesThumbnailProperties,
    modifier: Modifier = Modifier
) {
    // Clip comes before the caller's modifier, so anything the caller adds, such as a background,
    // and every badge are cut to thumbnailShape.
    Box(
        modifier = Modifier
            .clip(thumbnailShape)
            .then(modifier)
    ) {
        val placeholder = properties.getThumbnailPlaceholder()
        // The placeholder serves as the loading placeholder and, when trueOrNull returns non-null,
        // as the model itself in place of url.
        SeriesImage(
            // Adult-blocked thumbnails show the placeholder instead of the image
            model = placeholder.takeIf { properties.isAdultBlock.trueOrNull() != null } ?: properties.url,
            modifier = Modifier
                .clip(shape = RoundedCornerShape(4.dp))
                .fillMaxSize(),
            placeholder = placeholder,
            contentScale = ContentScale.Crop,
        )

        // Custom content gets a Modifier already aligned to TopStart and must apply it to sit in
        // the corner.
        properties.topLeftBadge?.let { topLeftBadge ->
            when (val type = topLeftBadge.drawableType) {
                is SeriesThumbnailProperties.TopLeftBadge.DrawableType.LocalDrawableResource -> {
                    SeriesImage(
                        model = type.resId,
                        contentDescription = topLeftBadge.contentDescription(),
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .size(width = type.width, height = type.height),
                    )
                }
                is SeriesThumbnailProperties.TopLeftBadge.DrawableType.Custom -> {
                    type.content(Modifier.align(Alignment.TopStart))
                }
            }
        }

        // Uses the contest description whatever resource is drawn.
        properties.topRightBadge?.let { topRightBadge ->
            SeriesImage(
                model = topRightBadge.resId,
                contentDescription = stringResource(R.string.thumbnail_badge_contest_content_description),
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(width = topRightBadge.width, height = topRightBadge.height),
            )
        }

        // Empty text counts as no badge, so it neither draws nor hides the bottom-right badge;
        // whitespace-only text still draws.
        val bottomLeftBadge = properties.bottomLeftBadge.takeIf { badge ->
            badge != null && badge.text.isNotEmpty()
        }
        // Only the top-end corner is rounded; background comes before padding, so the p01 fill
        // covers the padded area.
        bottomLeftBadge?.let { badge ->
            SeriesText(
                text = badge.text,
                color = badge.getFontColor(),
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .clip(shape = RoundedCornerShape(topEnd = 4.dp))
                    .background(color = LocalSeriesColor.current.p01)
                    .padding(horizontal = 5.dp, vertical = 3.dp),
                appearance = SeriesTextAppearance.CAPTION1
            )
        }

        // With a visible bottom-left badge and the flag false, the bottom-right badge is skipped.
        if (properties.drawBottomRightBadgeIfBottomLeftBadgeExist || bottomLeftBadge == null) {
            properties.bottomRightBadge?.let { bottomRightBadge ->
                SeriesImage(
                    model = bottomRightBadge.resId,
                    contentDescription = null,
                    modifier = Modifier
                        .align(alignment = Alignment.BottomEnd),
                )
            }
        }

        // Drawn last, the overlay receives the BoxScope so it can align itself above everything.
        properties.overlay?.invoke(this@Box)
    }
}

/**
 * Order is top-left, top-right, bottom-left; blank entries are dropped and the bottom-right badge
 * adds nothing.
 */
@Composable
fun SeriesThumbnailProperties.badgeContentDescriptions(): List<String> = listOfNotNull(
    topLeftBadge?.contentDescription()?.takeUnless { it.isBlank() },
    topRightBadge?.let { stringResource(id = R.string.thumbnail_badge_contest_content_description) },
    bottomLeftBadge?.text?.takeUnless { it.isBlank() },
)

/**
 * The when returns a value with no else branch, so every TopLeftBadge case needs a string here;
 * Ranking formats its rank into the text.
 */
@Composable
fun SeriesThumbnailProperties.TopLeftBadge.contentDescription(): String {
    return when (this) {
        SeriesThumbnailProperties.TopLeftBadge.HourlyFree -> stringResource(id = R.string.thumbnail_badge_hourly_free_content_description)
        SeriesThumbnailProperties.TopLeftBadge.DailyFree -> stringResource(id = R.string.thumbnail_badge_daily_free_content_description)
        SeriesThumbnailProperties.TopLeftBadge.TimeDeal -> stringResource(id = R.string.thumbnail_badge_time_deal_content_description)
        SeriesThumbnailProperties.TopLeftBadge.AdvertisementReward -> stringResource(id = R.string.thumbnail_badge_advertisement_reward_content_description)
        SeriesThumbnailProperties.TopLeftBadge.Recommend -> stringResource(id = R.string.thumbnail_badge_recommend_content_description)
        is SeriesThumbnailProperties.TopLeftBadge.Ranking -> stringResource(id = R.string.ranking_rank_content_description, rank)
    }
}
