/*
 * Draws a card for a series the user has read or may continue: a bordered 62x90 thumbnail, three
 * lines of metadata, and an optional landing tile on the right. SeriesContinueViewingCard clips
 * the card to a 4dp rounded shape and paints its background, then hands all layout to
 * SeriesContinueViewingCardContent. The content composable gives the thumbnail-and-meta block and
 * the landing tile separate click handlers. The same properties also feed buildAccessibilityLabel,
 * which rebuilds the visible metadata as one comma-separated spoken string. A nowMillis lambda is
 * passed down so the recent-read date is measured against a caller-supplied clock.
 */
package com.naver.series.common.ui.compose.component.continueviewing

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.R
import com.naver.series.common.ui.a11y.withA11ySemantics
import com.naver.series.common.ui.compose.component.image.SeriesImage
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.component.text.SeriesTextInlineContents
import com.naver.series.common.ui.compose.component.text.buildBadgedText
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnail
import com.naver.series.common.ui.compose.component.thumbnail.badgeContentDescriptions
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.common.ui.text.RecentReadDate
import com.naver.series.domain.model.badge.LastReadLandingType
import com.naver.series.resource.R as ResourceR

/**
 * 이어보기 카드.
 *
 * 좌측 썸네일(62x90) + 중앙 메타 + 우측 이어보기 타일로 구성되며,
 * 둥근 모서리(4dp)로 잘린 배경 위에 그린다.
 */
@Composable
fun SeriesContinueViewingCard(
    properties: SeriesContinueViewingCardProperties,
    modifier: Modifier = Modifier,
    nowMillis: () -> Long = { 0L },
    onClick: () -> Unit = {},
    onLandingClick: () -> Unit = {},
) {
    // Clipping comes before background so the b12 fill takes the rounded shape; the content below
    // draws no background of its own.
    val colors = LocalSeriesColor.current
    val shape = RoundedCornerShape(4.dp)

    SeriesContinueViewingCardContent(
        properties = properties,
        modifier = modifier
            .clip(shape)
            .background(colors.b12),
        nowMillis = nowMillis,
        onClick = onClick,
        onLandingClick = onLandingClick,
    )
}

/**
 * 썸네일과 메타 영역, 이어보기 타일을 한 줄로 배치한다.
 *
 * onClick이 없으면 썸네일/메타 영역은 클릭할 수 없다.
 */
@Composable
fun SeriesContinueViewingCardContent(
    properties: SeriesContinueViewingCardProperties,
    modifier: Modifier = Modifier,
    nowMillis: () -> Long = { 0L },
    showIndication: Boolean = true,
    onClick: (() -> Unit)? = null,
    onLandingClick: () -> Unit = {},
) {
    val colors = LocalSeriesColor.current
    val shape = RoundedCornerShape(4.dp)
    val landing = properties.landing
    // The label is built on every composition, but it is attached only when onClick is non-null;
    // without a click handler the meta block has no semantics label from here.
    val accessibilityLabel = properties.buildAccessibilityLabel(nowMillis)

    // IntrinsicSize.Min makes the row as tall as its tallest child, which is the 90dp thumbnail or
    // the text column. The fillMaxHeight children then stretch to that height, so the click areas
    // of both sides cover the full card height.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The click and the label cover only the thumbnail and meta block, so a tap on the landing
        // tile reaches onLandingClick and never onClick. showIndication=false keeps the click but
        // draws no ripple.
        val contentsInteractionModifier = if (onClick != null) {
            Modifier
                .clickable(
                    interactionSource = null,
                    indication = if (showIndication) LocalIndication.current else null,
                    onClick = onClick,
                )
                .withA11ySemantics(accessibilityLabel)
        } else {
            Modifier
        }
        // weight(1f) gives this block all width the landing tile leaves over. The tile is measured
        // first at up to 90dp (74dp of content plus 16dp of padding).
        Row(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .then(contentsInteractionModifier),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // 좌측: 썸네일
            SeriesThumbnail(
                properties = properties.thumbnail,
                modifier = Modifier
                    .width(62.dp)
                    .height(90.dp)
                    .border(BorderStroke(1.dp, colors.l02), shape = shape)
                    .clip(shape),
            )

            // 중앙: 메타 (제목 / 설명 / 미열람 정보)
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .padding(
                        start = 12.dp,
                        end = if (landing != null) 8.dp else 12.dp,
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                // ContentsInfo emits three texts with no wrapper of its own, so they stack inside
                // this vertically centred Column.
                ContentsInfo(
                    properties = properties,
                    nowMillis = nowMillis,
                )
            }
        }

        // Without landing data no tile is drawn, and the meta column's end padding grows from 8dp
        // to 12dp to keep a margin at the card edge.
        if (landing != null) {
            LandingInfo(
                landing = landing,
                title = properties.title,
                showIndication = showIndication,
                onClick = onLandingClick,
            )
        }
    }
}

/**
 * Renders the badged title in up to two lines, a one-line description, and an info line holding
 * the read date and unread count.
 */
@Composable
private fun ContentsInfo(
    properties: SeriesContinueViewingCardProperties,
    nowMillis: () -> Long,
) {
    val colors = LocalSeriesColor.current
    val context = LocalContext.current
    SeriesText(
        text = buildBadgedText(
            properties.title,
            properties.ageRestrictionBadge,
            properties.stateBadge,
        ),
        appearance = SeriesTextAppearance.TITLE_13_500,
        color = colors.t01,
        maxLines = 2,
    )

    // The unit name exists only on DeepExplorationRemind descriptions; for RecentRead, or when it
    // is null, the default episode unit string is used.
    val volumeUnitName = run {
        // 설명에 볼륨 단위 이름이 없으면 기본 볼륨 단위 텍스트를 사용한다.
        val volumeUnitName = (properties.description as? SeriesContinueViewingCardProperties.Description.DeepExplorationRemind)?.volumeUnitName
        volumeUnitName ?: stringResource(R.string.volume_unit_name_episode)
    }
    val descriptionText = buildAnnotatedString {
        when (val descriptionValue = properties.description) {
            // 마지막에 본 시리즈의 Description은 작가명이다.
            is SeriesContinueViewingCardProperties.Description.RecentRead -> descriptionValue.author.let { append(it) }

            // 이어서 볼 시리즈의 Description은 별점, 판매 정보, 전체 볼륨 수, 완결 여부다.
            is SeriesContinueViewingCardProperties.Description.DeepExplorationRemind -> {
                val description = descriptionValue
                // Despite its name, this flag is set after any part is appended, not only the star
                // score. Each later part checks it to decide whether it needs a " ･ " separator
                // first.
                var starScoreIncluded = false
                // A null score and any score of zero or below both become null, so no star is
                // shown. Example: 0F shows nothing, while 4.5F shows the icon followed by the
                // formatted score.
                val starScoreAboveZero = (description.starScore ?: 0F).let { if (it > 0) it else null }
                starScoreAboveZero?.let { starScore ->
                    appendInlineContent("IC_STAR_12_T03")
                    appendInlineContent("SPACE_1")
                    append(
                        stringResource(
                            R.string.star_score_contents_item,
                            starScore,
                        )
                    )
                    starScoreIncluded = true
                }
                // Blank sale text is skipped along with null text. Example: score 4.5, no sale
                // text, 120 volumes, terminated gives star, score, " ･ ", the 120-volume string, "
                // ･ ", terminated.
                description.saleCountDescription
                    ?.takeIf { it.isNotBlank() }
                    ?.let { saleCountDescription ->
                        if (starScoreIncluded) {
                            append(" ･ ")
                        }
                        append(saleCountDescription)
                        starScoreIncluded = true
                    }
                // totalVolumeCount is non-null here; zero or negative counts are left out.
                description.totalVolumeCount
                    .takeIf { it > 0 }
                    ?.let { totalVolumeCount ->
                        if (starScoreIncluded) {
                            append(" ･ ")
                        }
                        append(stringResource(R.string.contents_home_total_volumes, totalVolumeCount, volumeUnitName))
                        starScoreIncluded = true
                    }
                if (description.termination) {
                    if (starScoreIncluded) {
                        append(" ･ ")
                    }
                    append(stringResource(id = R.string.terminated))
                }
            }
        }
    }

    SeriesText(
        modifier = Modifier.padding(top = 3.dp),
        text = descriptionText,
        appearance = SeriesTextAppearance.CAPTION_12_500,
        maxLines = 1,
        color = colors.t03,
    )

    val unreadTextLabel = stringResource(R.string.unread_volume_description)
    // A count of zero or less hides the unread part entirely. A count of 99 or more shows the
    // fixed 99-or-more string, and anything else is formatted as a count: 5 becomes
    // common_count(5), 150 becomes the 99-or-more text.
    val unreadVolumeCount = when {
        properties.description.unreadVolumeCount <= 0 -> null
        properties.description.unreadVolumeCount >= 99 -> stringResource(R.string.unread_volume_count_greater_than_or_equal_to_99)
        else -> stringResource(
            id = R.string.common_count,
            properties.description.unreadVolumeCount,
        )
    }

    val infoText = buildAnnotatedString {
        // Only RecentRead puts a date at the start of this line. For DeepExplorationRemind the
        // line starts directly with the unread label, so it needs no separator.
        val isRecentReadDescription = properties.description is SeriesContinueViewingCardProperties.Description.RecentRead

        when (val description = properties.description) {
            is SeriesContinueViewingCardProperties.Description.RecentRead -> {
                // nowMillis is invoked during composition. With the default lambda the date is
                // measured against timestamp 0.
                append(RecentReadDate.fromTimestamps(description.viewDate, nowMillis()).toDisplayText(context))
            }

            is SeriesContinueViewingCardProperties.Description.DeepExplorationRemind -> Unit
        }

        if (unreadVolumeCount != null) {
            if (isRecentReadDescription) {
                append(" ･ ")
            }
            // The label and the count get different colours (t02 and t16), while the rest of the
            // line keeps the t04 colour set on the SeriesText below.
            withStyle(
                SpanStyle(
                    color = colors.t02,
                ),
            ) {
                append(unreadTextLabel)
            }

            append(" ")
            withStyle(
                SpanStyle(
                    color = colors.t16,
                ),
            ) {
                append(unreadVolumeCount)
            }
        }
    }

    SeriesText(
        modifier = Modifier
            .padding(top = 3.dp),
        text = infoText,
        appearance = SeriesTextAppearance.CAPTION_12_500,
        color = colors.t04,
    )
}

/**
 * Shows the landing tile: a label with an arrow on the first line and the volume name
 * right-aligned beneath it. The whole tile is one click target.
 */
@Composable
private fun LandingInfo(
    landing: SeriesContinueViewingCardProperties.Landing,
    title: String,
    showIndication: Boolean,
    onClick: () -> Unit,
) {
    val colors = LocalSeriesColor.current
    // Only NEXT_VOLUME gets the "next" label with a unit name, falling back to the episode unit.
    // Every other landing type shows the continue label.
    val typeLabel = when (landing.type) {
        LastReadLandingType.NEXT_VOLUME -> {
            val volumeUnitName = landing.volumeUnitName ?: stringResource(R.string.volume_unit_name_episode)
            stringResource(R.string.last_read_next, volumeUnitName)
        }
        else -> stringResource(R.string.last_read_contiune)
    }

    // Spoken as the label, then the volume name, then the series title, so a screen reader can
    // tell tiles on different cards apart.
    val a11yLabel = "$typeLabel ${landing.volumeName}, $title"

    val indication = if (showIndication) LocalIndication.current else null

    // clickable comes before the padding, so the padded margins are tappable too. widthIn after
    // the padding limits only the inner content to 74dp.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .clickable(
                interactionSource = null,
                indication = indication,
                onClick = onClick,
            )
            .padding(start = 4.dp, end = 12.dp)
            .widthIn(max = 74.dp)
            .withA11ySemantics(a11yLabel),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.End,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            SeriesText(
                text = typeLabel,
                appearance = SeriesTextAppearance.CAPTION_12_500,
                color = colors.t01,
            )

            SeriesImage(
                painter = painterResource(R.drawable.ic_arrow_more_12),
                modifier = Modifier.padding(start = 1.dp),
                colorFilter = ColorFilter.tint(colors.t01),
            )
        }

        // The 13dp end padding moves the volume name's right edge inward from the column's
        // end-aligned edge. It is not tied to the arrow's drawn width.
        SeriesText(
            modifier = Modifier
                .padding(top = 1.dp, end = 13.dp),
            text = landing.volumeName,
            appearance = SeriesTextAppearance.CAPTION_12_500,
            color = colors.t03,
            textAlign = TextAlign.End,
        )
    }
}

/**
 * Joins the title, badge descriptions, thumbnail badge descriptions, description parts, and unread
 * count, in that order. Nulls and blank strings are dropped, and the rest are joined with ", ".
 * Example: title "A" plus a RecentRead with a blank author gives "A, <date text>" when there are
 * no badges or unread count.
 */
@Composable
fun SeriesContinueViewingCardProperties.buildAccessibilityLabel(
    nowMillis: () -> Long = { 0L },
): String {
    val context = LocalContext.current
    return (
        listOfNotNull(title) +
            listOfNotNull(
                titleBadgeContentDescription(ageRestrictionBadge),
                titleBadgeContentDescription(stateBadge),
            ) +
            thumbnail.badgeContentDescriptions() +
            descriptionAccessibilityParts(nowMillis, context) +
            listOfNotNull(description.unreadVolumeCountContentDescription())
        )
        .filter { it.isNotBlank() }
        .joinToString(", ")
}

/**
 * Mirrors the visible description, but each part uses its own content-description string and no
 * separators. The same rules apply: blank author or sale text, a score of zero or less, and a
 * volume count of zero or less are all omitted.
 */
@Composable
private fun SeriesContinueViewingCardProperties.descriptionAccessibilityParts(
    nowMillis: () -> Long,
    context: Context,
): List<String> = when (val value = description) {
    is SeriesContinueViewingCardProperties.Description.RecentRead -> listOfNotNull(
        value.author
            .takeIf { it.isNotBlank() }
            ?.let { stringResource(id = ResourceR.string.ranking_author_name_content_description, it) },
        RecentReadDate.fromTimestamps(value.viewDate, nowMillis()).toDisplayText(context),
    )

    is SeriesContinueViewingCardProperties.Description.DeepExplorationRemind -> listOfNotNull(
        value.starScore
            ?.takeIf { it > 0f }
            ?.let { stringResource(id = ResourceR.string.star_score_content_description, it) },
        value.saleCountDescription
            ?.takeIf { it.isNotBlank() }
            ?.let { stringResource(id = ResourceR.string.tile_sale_volume_content_description, it) },
        value.totalVolumeCount
            .takeIf { it > 0 }
            ?.let {
                // The same total-volumes string as the visible line is reused, with the episode
                // unit as fallback when volumeUnitName is null.
                stringResource(
                    id = R.string.contents_home_total_volumes,
                    it,
                    value.volumeUnitName ?: stringResource(id = R.string.volume_unit_name_episode),
                )
            },
        stringResource(id = R.string.terminated).takeIf { value.termination },
    )
}

/**
 * Returns null for counts of zero or less so the caller's listOfNotNull skips it. Otherwise it
 * gives the unread label, a space, and the same capped count text as the info line.
 */
@Composable
private fun SeriesContinueViewingCardProperties.Description.unreadVolumeCountContentDescription(): String? {
    val unreadVolumeCount = unreadVolumeCount
    val unreadCount = when {
        unreadVolumeCount <= 0 -> return null
        unreadVolumeCount >= 99 -> stringResource(R.string.unread_volume_count_greater_than_or_equal_to_99)
        else -> stringResource(R.string.common_count, unreadVolumeCount)
    }
    return "${stringResource(R.string.unread_volume_description)} $unreadCount"
}

/**
 * Maps the two adult-restriction badges and the NEW, UP and IN badges to spoken descriptions. A
 * null badge or any other value gives null, which the accessibility label drops.
 */
@Composable
fun titleBadgeContentDescription(
    inlineContent: SeriesTextInlineContents?,
): String? = when (inlineContent) {
    SeriesTextInlineContents.ADULT_APPOINTED_RESTRICTION -> stringResource(id = ResourceR.string.contents_title_badge_appointed_restriction_content_description)
    SeriesTextInlineContents.ADULT_SELF_RESTRICTION -> stringResource(id = ResourceR.string.contents_title_badge_self_restriction_content_description)
    SeriesTextInlineContents.EXTRA_NEW -> stringResource(id = ResourceR.string.contents_title_badge_new_content_description)
    SeriesTextInlineContents.EXTRA_UP -> stringResource(id = ResourceR.string.contents_title_badge_up_content_description)
    SeriesTextInlineContents.EXTRA_IN -> stringResource(id = ResourceR.string.contents_title_badge_in_content_description)
    else -> null
}
