/*
 * Renders the story tab as a pull-to-refresh list of content sections with a floating action
 * button drawn over it. StoryTabScreen chooses between a network-error view and the list based on
 * StoryTabUiState, and StoryTabSectionList turns each SectionUiStateGroup into keyed lazy items,
 * one item composable per section kind. Items never act on clicks or impressions themselves; they
 * only forward the relevant fields and log lists to callbacks handed down from StoryTabScreen. The
 * LazyListState created in StoryTabScreen is shared by the list and by a GNB click handler that
 * scrolls the list back to the top.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.naver.series.feature.home.storytab.compose

import android.view.View
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.naver.series.common.ui.a11y.hideFromAccessibility
import com.naver.series.common.ui.a11y.withA11ySemantics
import com.naver.series.common.ui.compose.component.SeriesGlobalImpressionTrack
import com.naver.series.common.ui.compose.component.SeriesLargeScreenDefaults
import com.naver.series.common.ui.compose.component.button.SeriesButton
import com.naver.series.common.ui.compose.component.button.SeriesButtonBottomBar
import com.naver.series.common.ui.compose.component.button.SeriesButtonColors
import com.naver.series.common.ui.compose.component.button.SeriesButtonContent
import com.naver.series.common.ui.compose.component.button.SeriesButtonSize
import com.naver.series.common.ui.compose.component.button.SeriesButtonWidth
import com.naver.series.common.ui.compose.component.error.SeriesNetworkError
import com.naver.series.common.ui.compose.component.header.SeriesHeader
import com.naver.series.common.ui.compose.component.header.SeriesHeaderLeading
import com.naver.series.common.ui.compose.component.header.SeriesHeaderState
import com.naver.series.common.ui.compose.component.image.SeriesImage
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.extension.onThrottleClicked
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.contents.storytab.ContentsMainButtonInfo
import com.naver.series.extension.android.ui.toColorIntOrNull
import com.naver.series.feature.home.R
import com.naver.series.feature.home.storytab.ui.SectionUiStateGroup
import com.naver.series.feature.home.storytab.ui.StoryTabUiState
import com.naver.series.feature.home.storytab.ui.SubTabSectionUiState
import com.naver.series.feature.home.storytab.ui.SubTabUiState
import com.naver.series.navigator.StackPriorityHandlerManager
import kotlinx.coroutines.launch

/**
 * 스토리탭에서 사용하는 compose 코드
 */

@Composable
private fun StoryTabVideoItem(
    uiState: SubTabSectionUiState.VideoUiState,
    colorHex: String,
    onClick: (View, String?, List<IntegrationLog>?) -> Unit,
    onImpression: (List<IntegrationLog>?) -> Unit,
) {
    // The font color string is parsed only when colorHex changes. If toColorIntOrNull returns
    // null, contentColor stays null and the header gets a null color.
    val contentColor = remember(colorHex) { colorHex.toColorIntOrNull()?.let(::Color) }

    // The host View is captured during composition so the click callback can receive it. LocalView
    // cannot be read from inside the onClick lambda.
    val view = LocalView.current

    // The impression wrapper gets uiState.title as its first argument. When it fires, it reports
    // uiState.items, which is the list handed to onImpression here.
    SeriesGlobalImpressionTrack(uiState.title, onImpression = {
        onImpression(
            uiState.items,
        )
    }) {
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // The header appears only when the section has a title. sectionTitle can still be null
            // here, so orEmpty turns a null into an empty string instead of failing.
            if (uiState.hasSectionTitle) {
                SeriesHeader(
                    state = SeriesHeaderState(
                        leading = SeriesHeaderLeading.Default(
                            text = uiState.sectionTitle.orEmpty(),
                            color = contentColor,
                        ),
                    ),
                    modifier = Modifier.hideFromAccessibility(),
                )
            }
            // The click area is this padded, clipped Box. Because indication is null, a tap shows
            // no ripple. The handler sends the host view, the title and uiState.items.
            Box(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(4.dp))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { onClick(view, uiState.title, uiState.items) },
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // The thumbnail comes from uiState.subtitle and is cropped to a 178:100 box. For
                // example, a 356dp wide item is 200dp tall.
                SeriesImage(
                    model = uiState.subtitle,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(178f / 100f),
                    contentScale = ContentScale.Crop,
                )
                // The play icon is the second child of a Box with centered content alignment, so
                // it sits in the middle of the thumbnail. Its size comes from a dimension
                // resource.
                SeriesImage(
                    model = R.drawable.story_tab_play,
                    modifier = Modifier
                        .size(dimensionResource(id = R.dimen.story_tab_play_button_size)),
                )
            }
        }
    }
}

/**
 * Draws a full-width image whose height follows uiState.aspectRatio. It reports uiState.logData on
 * impression and, when a link exists, on click.
 */
@Composable
private fun StoryTabImageItem(
    uiState: SubTabSectionUiState.ImageUiState,
    onClick: (Int?, List<IntegrationLog>?) -> Unit,
    onImpression: (List<IntegrationLog>?) -> Unit,
) {
    // Unlike the other items, this one passes the whole uiState to the impression wrapper as its
    // first argument, not a single field.
    SeriesGlobalImpressionTrack(uiState, onImpression = {
        onImpression(
            uiState.logData,
        )
    }) {
        // 링크가 있을 때만 클릭을 받는다
        var clickModifier: Modifier = Modifier
        // When link is null, clickModifier stays the empty Modifier, so the image takes no clicks
        // at all. When a link is present, the click passes that link and logData.
        if (uiState.link != null) {
            clickModifier = clickModifier.onThrottleClicked(false, onClick = { onClick(uiState.link, uiState.logData) })
        }
        // FillBounds stretches the image to exactly fill the box set by aspectRatio, with no
        // cropping. For example, at aspectRatio 2.0 and 360dp width, the box is 180dp tall.
        SeriesImage(
            model = uiState.imageUrl,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(uiState.aspectRatio)
                .then(clickModifier),
            contentScale = ContentScale.FillBounds,
        )
    }
}

/**
 * Draws a horizontal card with a 124x88 thumbnail on the left and a title, a "description ·
 * episodeCount" line and a summary on the right. A tap sends contentsNo and logData.
 */
@Composable
private fun StoryTabSubContentsItem(
    uiState: SubTabSectionUiState.SubContentsUiState,
    colorHex: String,
    isDark: Boolean,
    onClick: (Int?, List<IntegrationLog>?) -> Unit,
    onImpression: (List<IntegrationLog>?) -> Unit,
) {
    val contentColor = remember(colorHex) { colorHex.toColorIntOrNull()?.let(::Color) }

    // Impression tracking receives contentsNo as its first argument and reports uiState.logData.
    SeriesGlobalImpressionTrack(uiState.contentsNo, onImpression = { onImpression(uiState.logData) }) {
        Column(modifier = Modifier.fillMaxWidth()) {
            if (uiState.hasSectionTitle) {
                SeriesHeader(
                    state = SeriesHeaderState(
                        leading = SeriesHeaderLeading.Default(
                            text = uiState.sectionTitle.orEmpty(),
                            color = contentColor,
                        ),
                    ),
                    modifier = Modifier.hideFromAccessibility(),
                )
            }
            // The background color is recomputed only when its hex string or alpha changes. An
            // unparsable string gives Color.Transparent, and in that case backgroundAlpha is never
            // applied.
            val backgroundColor = remember(uiState.backgroundColor, uiState.backgroundAlpha) {
                uiState.backgroundColor.toColorIntOrNull()?.let { Color(it).copy(alpha = uiState.backgroundAlpha) }
                    ?: Color.Transparent
            }
            // These are the same two strings the visible caption row shows below. They are
            // resolved here so they can be joined into a single accessibility label.
            val label = stringResource(uiState.description)
            val middleDot = stringResource(R.string.middle_dot)
            // listOfNotNull drops only the summary, and only when it is blank. For example,
            // subtitle S, label L, a middle_dot string D, episodeCount 10 and a blank summary give
            // "S, L D 10".
            val a11yDescription = listOfNotNull(
                uiState.subtitle,
                label + " " + middleDot + " " + uiState.episodeCount,
                if (uiState.summary.isBlank()) null else uiState.summary,
            ).joinToString(", ")
            // Modifier order matters here. The top padding is added after clickable but before
            // background, so that gap (12dp with a section title, 8dp without) can be tapped but
            // is left uncolored.
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(4.dp))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { onClick(uiState.contentsNo, uiState.logData) },
                    )
                    .padding(top = if (uiState.hasSectionTitle) 12.dp else 8.dp)
                    .background(backgroundColor)
                    .withA11ySemantics(label = a11yDescription),
            ) {
                // When isAppointedRestriction is set and the theme is not dark, a local
                // placeholder replaces the thumbnail. Otherwise uiState.items is the image model.
                SeriesImage(
                    model = if (uiState.isAppointedRestriction && !isDark) {
                        R.drawable.placeholder_thumbnail
                    } else {
                        uiState.items
                    },
                    modifier = Modifier
                        .size(width = 124.dp, height = 88.dp)
                        .clip(
                            RoundedCornerShape(
                                topStart = 4.dp,
                                bottomStart = 4.dp,
                            ),
                        ),
                    contentScale = ContentScale.Crop,
                )

                // weight(1f) gives the text column all the width left after the fixed 124dp
                // thumbnail. The subtitle is cut to two lines and the caption pieces are cut to
                // one line.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 16.dp, top = 8.dp, end = 18.dp, bottom = 8.dp),
                ) {
                    // Each text falls back to Color.Unspecified when the font color could not be
                    // parsed.
                    SeriesText(
                        text = uiState.subtitle,
                        color = contentColor ?: Color.Unspecified,
                        maxLines = 2,
                        appearance = SeriesTextAppearance.BODY2,
                        overflow = TextOverflow.Ellipsis,
                    )

                    // The description label, middle dot and episode count sit in one row. Only the
                    // episode count is limited to a single ellipsized line.
                    Row(modifier = Modifier.padding(top = 2.dp)) {
                        SeriesText(
                            text = stringResource(uiState.description),
                            color = contentColor ?: Color.Unspecified,
                            appearance = SeriesTextAppearance.CAPTION1,
                        )

                        SeriesText(
                            text = stringResource(R.string.middle_dot),
                            modifier = Modifier.padding(horizontal = 1.dp),
                            color = contentColor ?: Color.Unspecified,
                            appearance = SeriesTextAppearance.CAPTION1,
                        )

                        SeriesText(
                            text = uiState.episodeCount,
                            color = contentColor ?: Color.Unspecified,
                            maxLines = 1,
                            appearance = SeriesTextAppearance.CAPTION1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }

                    // The summary is drawn even when blank. The accessibility label above leaves
                    // out a blank summary, but this Text still takes its space and its bottom
                    // padding.
                    SeriesText(
                        text = uiState.summary,
                        modifier = Modifier.padding(bottom = 8.dp),
                        color = contentColor ?: Color.Unspecified,
                        appearance = SeriesTextAppearance.CAPTION1,
                    )
                }
            }
        }
    }
}

/**
 * Draws a large 178:100 thumbnail with a title line and caption line, followed by a row holding a
 * favorite toggle and a share button. uiState.episodeCount is the value sent as the click
 * identifier and as the impression wrapper's first argument.
 */
@Composable
private fun StoryTabMainContentsItem(
    uiState: SubTabSectionUiState.MainContentsUiState,
    colorHex: String,
    isDark: Boolean,
    onClick: (Int?, List<IntegrationLog>?) -> Unit,
    onImpression: (List<IntegrationLog>?) -> Unit,
    onShare: (SubTabSectionUiState.MainContentsUiState) -> Unit,
    onClickConcern: (Int?, Boolean, List<IntegrationLog>?) -> Unit,
) {
    val contentColor = remember(colorHex) { colorHex.toColorIntOrNull()?.let(::Color) }

    SeriesGlobalImpressionTrack(uiState.episodeCount, onImpression = { onImpression(uiState.logData) }) {
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            if (uiState.hasSectionTitle) {
                SeriesHeader(
                    state = SeriesHeaderState(
                        leading = SeriesHeaderLeading.Default(
                            text = uiState.sectionTitle.orEmpty(),
                            color = contentColor,
                        ),
                    ),
                    modifier = Modifier.hideFromAccessibility(),
                )
            }
            // The label joins title, description and, when hasSubtitle is true, subtitle. This
            // matches exactly what the caption row below shows.
            val a11yDescription = listOfNotNull(
                uiState.title,
                uiState.description,
                if (!uiState.hasSubtitle) null else uiState.subtitle,
            ).joinToString(", ")
            // Padding comes before clickable, so the side margins are outside the tap area. The
            // action buttons sit in a separate Row and are not part of this click target.
            Column(
                modifier = Modifier
                    .padding(horizontal = dimensionResource(R.dimen.common_side_margin))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { onClick(uiState.episodeCount, uiState.logData) },
                    )
                    .withA11ySemantics(label = a11yDescription),
            ) {
                // Uses the same placeholder rule as the sub-contents card: placeholder_thumbnail
                // when restricted in a light theme, otherwise uiState.items.
                SeriesImage(
                    model = if (uiState.isAppointedRestriction && !isDark) {
                        R.drawable.placeholder_thumbnail
                    } else {
                        uiState.items
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = dimensionResource(R.dimen.story_tab_item_title_margin))
                        .clip(RoundedCornerShape(4.dp))
                        .aspectRatio(178f / 100f),
                    contentScale = ContentScale.Crop,
                )
                // The 38dp end padding keeps the single-line, ellipsized title short of the right
                // edge.
                SeriesText(
                    uiState.title,
                    modifier = Modifier.padding(top = 10.dp, end = 38.dp),
                    color = contentColor ?: Color.Unspecified,
                    maxLines = 1,
                    appearance = SeriesTextAppearance.BODY1,
                    weight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                )
                Row(modifier = Modifier.padding(top = 3.dp)) {
                    SeriesText(
                        uiState.description,
                        color = contentColor ?: Color.Unspecified,
                        appearance = SeriesTextAppearance.CAPTION1,
                    )
                    // The middle dot and subtitle appear only together, so no dangling separator
                    // is drawn when there is no subtitle.
                    if (uiState.hasSubtitle) {
                        SeriesText(
                            stringResource(R.string.middle_dot),
                            modifier = Modifier.padding(horizontal = 1.dp),
                            color = contentColor ?: Color.Unspecified,
                            appearance = SeriesTextAppearance.CAPTION1,
                        )
                        SeriesText(
                            uiState.subtitle,
                            color = contentColor ?: Color.Unspecified,
                            maxLines = 1,
                            appearance = SeriesTextAppearance.CAPTION1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                }
            }
            // The action row sits outside the clickable column above, so taps on these buttons
            // reach only their own handlers.
            Row(
                modifier = Modifier
                    .padding(horizontal = dimensionResource(R.dimen.common_side_margin))
                    .padding(top = 10.dp),
            ) {
                // Both buttons share a container color from a color resource, with
                // uiState.buttonBackgroundAlpha applied. The copy is rebuilt only when that color
                // or alpha changes.
                val buttonColor = colorResource(uiState.buttonBackgroundColorRes)
                val buttonContainerColor = remember(buttonColor, uiState.buttonBackgroundAlpha) {
                    buttonColor.copy(alpha = uiState.buttonBackgroundAlpha)
                }
                val buttonContentColor = colorResource(uiState.buttonContentColorRes)
                // The concern callback receives the negated isSubscribed, which is the state being
                // requested. For example, a subscribed item sends false.
                StoryTabFavoriteActionButton(
                    selected = uiState.isSubscribed,
                    textColor = buttonContentColor,
                    containerColor = buttonContainerColor,
                    onClick = { onClickConcern(uiState.episodeCount, !uiState.isSubscribed, uiState.logData) },
                )
                Spacer(Modifier.width(6.dp))
                StoryTabActionButton(
                    text = stringResource(R.string.sns_share),
                    iconId = R.drawable.icon_share,
                    iconColor = buttonContentColor,
                    textColor = buttonContentColor,
                    containerColor = buttonContainerColor,
                    onClick = { onShare(uiState) },
                )
            }
        }
    }
}

/**
 * Draws an 88dp tall banner card with a 285dp wide image centered on the parsed background color.
 * A tap sends the link string and logData.
 */
@Composable
private fun StoryTabBannerItem(
    uiState: SubTabSectionUiState.BannerUiState,
    colorHex: String,
    onClick: (String?, List<IntegrationLog>?) -> Unit,
    onImpression: (List<IntegrationLog>?) -> Unit,
) {
    val contentColor = remember(colorHex) { colorHex.toColorIntOrNull()?.let(::Color) }
    // The background color is parsed only when its string changes. An unparsable value gives
    // Color.Transparent.
    val backgroundColor = remember(uiState.backgroundColor) {
        uiState.backgroundColor.toColorIntOrNull()?.let(::Color) ?: Color.Transparent
    }

    // Impression tracking receives imageUrl as its first argument and reports logData.
    SeriesGlobalImpressionTrack(uiState.imageUrl, onImpression = { onImpression(uiState.logData) }) {
        Column(modifier = Modifier.fillMaxWidth()) {
            if (uiState.hasSectionTitle) {
                SeriesHeader(
                    state = SeriesHeaderState(
                        leading = SeriesHeaderLeading.Default(
                            text = uiState.sectionTitle.orEmpty(),
                            color = contentColor,
                        ),
                    ),
                    modifier = Modifier.hideFromAccessibility(),
                )
            }
            // The section title doubles as the banner's accessibility label. A shared banner
            // description string is used only when sectionTitle is null.
            val a11yDescription = uiState.sectionTitle
                ?: stringResource(com.naver.series.resource.R.string.popup_front_banner_content_description)
            // Here background is applied before clickable, so the whole colored 88dp area is the
            // tap target. As in the other items, no ripple is shown.
            Box(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .height(88.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(backgroundColor)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { onClick(uiState.link, uiState.logData) },
                    )
                    .withA11ySemantics(label = a11yDescription),
                contentAlignment = Alignment.Center,
            ) {
                // ContentScale.Fit scales the image to fit inside the fixed 285dp width without
                // cropping, so parts of the card background may show around it.
                SeriesImage(
                    model = uiState.imageUrl,
                    modifier = Modifier
                        .width(285.dp),
                    contentScale = ContentScale.Fit,
                )
            }
        }
    }
}

/**
 * A shared pill button: a tinted 15dp icon, a 3dp gap and a caption, on a rounded container. The
 * caller supplies every color.
 */
@Composable
private fun StoryTabActionButton(
    text: String,
    @DrawableRes iconId: Int,
    iconColor: Color,
    textColor: Color,
    containerColor: Color,
    onClick: () -> Unit,
) {
    // clip and background are applied before the click modifier, and padding after it, so the
    // whole rounded pill including its padding is tappable. defaultMinSize keeps it at least 28dp
    // tall.
    Row(
        modifier = Modifier
            .clip(
                RoundedCornerShape(
                    size = 4.dp,
                ),
            )
            .background(containerColor)
            .onThrottleClicked(false, onClick = onClick)
            .defaultMinSize(minHeight = 28.dp)
            .padding(horizontal = 12.dp, vertical = 6.dp)
            .withA11ySemantics(
                label = text,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // contentDescription is null because the Row already carries text as its accessibility
        // label. Without this, the icon would be announced a second time.
        Image(
            painter = painterResource(id = iconId),
            contentDescription = null,
            modifier = Modifier.size(15.dp),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(iconColor),
        )
        Spacer(modifier = Modifier.width(3.dp))
        SeriesText(
            text = text,
            color = textColor,
            appearance = SeriesTextAppearance.CAPTION_12_500,
        )
    }
}

/**
 * A public wrapper that shows the favorite button on theme colors inside a padded box, so its
 * selected and unselected looks can be viewed on their own.
 */
@Composable
fun StoryTabActionButtonPreview(isSubscribed: Boolean, onClick: () -> Unit = {}) {
    val color = LocalSeriesColor.current
    Box(
        modifier = Modifier
            .background(color.b10)
            .padding(16.dp),
    ) {
        StoryTabFavoriteActionButton(
            selected = isSubscribed,
            textColor = color.t01,
            containerColor = color.b11,
            onClick = onClick,
        )
    }
}

/**
 * Uses a check icon tinted with the theme's p03 color when selected. Otherwise it uses a plus icon
 * tinted with textColor. The label stays the favorite string in both states.
 */
@Composable
private fun StoryTabFavoriteActionButton(
    selected: Boolean,
    textColor: Color,
    containerColor: Color,
    onClick: () -> Unit,
) {
    StoryTabActionButton(
        text = stringResource(id = R.string.favorite),
        iconId = if (selected) {
            R.drawable.ic_check
        } else {
            R.drawable.ic_plus
        },
        iconColor = if (selected) {
            LocalSeriesColor.current.p03
        } else {
            textColor
        },
        textColor = textColor,
        containerColor = containerColor,
        onClick = onClick,
    )
}

/**
 * Draws a full-width, 48dp text button inside SeriesButtonBottomBar using the name and colors from
 * ContentsMainButtonInfo. A tap passes the whole info object back.
 */
@Composable
private fun StoryTabFloatingButton(
    buttonInfo: ContentsMainButtonInfo,
    onClick: (ContentsMainButtonInfo) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Parsing runs only when the hex strings change. An unparsable fill becomes transparent and an
    // unparsable font color becomes Unspecified, so the theme's default content color applies.
    val backgroundColor = remember(buttonInfo.buttonColor) {
        buttonInfo.buttonColor.toColorIntOrNull()?.let(::Color) ?: Color.Transparent
    }
    val textColor = remember(buttonInfo.fontColor) {
        buttonInfo.fontColor.toColorIntOrNull()?.let(::Color) ?: Color.Unspecified
    }
    SeriesButtonBottomBar(
        modifier = modifier,
    ) {
        // weight(1f) makes the button take the full width of the bottom bar, along with
        // SeriesButtonWidth.Fill.
        SeriesButton(
            content = SeriesButtonContent.TextOnly(buttonInfo.buttonName),
            onClick = { onClick(buttonInfo) },
            colors = SeriesButtonColors(
                fill = backgroundColor,
                stroke = null,
                content = textColor,
            ),
            modifier = Modifier.weight(1f),
            size = SeriesButtonSize.H48,
            width = SeriesButtonWidth.Fill,
        )
    }
}

/**
 * 버튼이름, 폰트색상, 배경색상으로 플로팅 버튼을 구성하는 프리뷰
 */
@Composable
fun StoryTabFloatingButtonPreview(
    buttonColor: String,
    fontColor: String,
    buttonName: String = "1화 보기",
    onClick: () -> Unit = {},
) {
    // contentsNo 0 and a null log list fill the remaining fields, since only the name and colors
    // affect how the button looks.
    val info = ContentsMainButtonInfo(
        buttonName = buttonName,
        buttonColor = buttonColor,
        fontColor = fontColor,
        contentsNo = 0,
        integrationLogList = null,
    )
    // The info-taking callback is adapted to the preview's no-argument onClick.
    StoryTabFloatingButton(
        buttonInfo = info,
        onClick = { onClick() },
    )
}

/**
 * Entry point of the tab. It registers a scroll-to-top GNB handler, draws nothing for null state,
 * shows a retry view for Error, and for Success shows the section list with the floating button
 * inside a pull-to-refresh container.
 */
@Composable
fun StoryTabScreen(
    storyTabUiState: StoryTabUiState?,
    isDark: Boolean,
    onRefresh: () -> Unit,
    onClickMainContents: (Int?, List<IntegrationLog>?) -> Unit,
    onImpressionMainContents: (List<IntegrationLog>?) -> Unit,
    onClickMainContentsShare: (SubTabSectionUiState.MainContentsUiState) -> Unit,
    onClickConcern: (Int?, Boolean, List<IntegrationLog>?) -> Unit,
    onClickSubContents: (Int?, List<IntegrationLog>?) -> Unit,
    onImpressionSubContents: (List<IntegrationLog>?) -> Unit,
    onClickVideo: (View, String?, List<IntegrationLog>?) -> Unit,
    onImpressionVideo: (List<IntegrationLog>?) -> Unit,
    onClickImage: (Int?, List<IntegrationLog>?) -> Unit,
    onImpressionImage: (List<IntegrationLog>?) -> Unit,
    onClickBanner: (String?, List<IntegrationLog>?) -> Unit,
    onImpressionBanner: (List<IntegrationLog>?) -> Unit,
    onClickMainButton: (ContentsMainButtonInfo) -> Unit,
    stackPriorityHandlerManager: StackPriorityHandlerManager,
    owner: LifecycleOwner = LocalLifecycleOwner.current,
) {
    // This list state is shared by the section list and the GNB handler below, so the handler can
    // read the scroll position and scroll the same list.
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()

    // The handler is registered on each resume under the "GNB_CLICK" key and is passed
    // owner.lifecycle. Because the effect's key is Unit, it is not restarted by recomposition.
    LifecycleResumeEffect(Unit, lifecycleOwner = owner) {
        // 목록이 스크롤된 상태일 때만 GNB 클릭을 소비하고 맨 위로 이동한다
        stackPriorityHandlerManager.registerHandler(
            "GNB_CLICK",
            owner.lifecycle
        ) {
            // At index 0 with offset 0 the list is already at the top, so the handler returns
            // false and does not consume the click. Any other position triggers a scroll and
            // returns true.
            if (listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset == 0) {
                false
            } else {
                // scrollToItem is a suspend function and the handler is not, so the scroll runs in
                // the composition's coroutine scope and the handler returns without waiting for
                // it.
                scope.launch {
                    listState.scrollToItem(0)
                }
                true
            }
        }
        onPauseOrDispose {
        }
    }
    // The refresh state is created before the null check below. That keeps it remembered across
    // frames where the state is null.
    val pullRefreshState = rememberPullToRefreshState()
    // A null state draws nothing. The GNB handler registered above stays in place even then.
    if (storyTabUiState == null) {
        return
    }
    when (storyTabUiState) {
        is StoryTabUiState.Error -> {
            SeriesNetworkError(
                onRefresh = onRefresh,
            )
        }

        is StoryTabUiState.Success -> {
            val uiState = storyTabUiState.uiState

            // The tab background is parsed only when its string changes, and an unparsable value
            // gives Color.Transparent.
            val backgroundColor = remember(uiState.backgroundColor) {
                uiState.backgroundColor.toColorIntOrNull()?.let(::Color) ?: Color.Transparent
            }

            // isRefreshing comes from the Success state, so the spinner keeps showing until the
            // caller delivers a new state with the flag cleared. Pulling calls the same onRefresh
            // as the error view.
            PullToRefreshBox(
                isRefreshing = storyTabUiState.isRefreshing,
                onRefresh = onRefresh,
                state = pullRefreshState,
                indicator = {
                    PullToRefreshDefaults.Indicator(
                        state = pullRefreshState,
                        isRefreshing = storyTabUiState.isRefreshing,
                        modifier = Modifier.align(Alignment.TopCenter),
                    )
                },
            ) {
                // The list and the floating button share this Box. The button is drawn after the
                // list, so it is layered on top of it at the bottom center.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(backgroundColor),
                ) {
                    StoryTabSectionList(
                        state = listState,
                        uiState = uiState,
                        isDark = isDark,
                        onClickImage = onClickImage,
                        onImpressionImage = onImpressionImage,
                        onClickMainContents = onClickMainContents,
                        onImpressionMainContents = onImpressionMainContents,
                        onClickMainContentsShare = onClickMainContentsShare,
                        onClickConcern = onClickConcern,
                        onClickSubContents = onClickSubContents,
                        onImpressionSubContents = onImpressionSubContents,
                        onClickVideo = onClickVideo,
                        onImpressionVideo = onImpressionVideo,
                        onClickBanner = onClickBanner,
                        onImpressionBanner = onImpressionBanner,
                    )
                    StoryTabFloatingButton(
                        buttonInfo = uiState.contentsMainButtonInfo,
                        onClick = onClickMainButton,
                        modifier = SeriesLargeScreenDefaults.itemModifier().align(Alignment.BottomCenter),
                    )
                }
            }
        }
    }
}

/**
 * Flattens the section groups into one LazyColumn. Each group's items become individual lazy
 * items, and every section after the first is preceded by an empty spacer item.
 */
@Composable
private fun StoryTabSectionList(
    state: LazyListState,
    uiState: SubTabUiState,
    isDark: Boolean,
    onClickImage: (Int?, List<IntegrationLog>?) -> Unit,
    onImpressionImage: (List<IntegrationLog>?) -> Unit,
    onClickMainContents: (Int?, List<IntegrationLog>?) -> Unit,
    onImpressionMainContents: (List<IntegrationLog>?) -> Unit,
    onClickMainContentsShare: (SubTabSectionUiState.MainContentsUiState) -> Unit,
    onClickConcern: (Int?, Boolean, List<IntegrationLog>?) -> Unit,
    onClickSubContents: (Int?, List<IntegrationLog>?) -> Unit,
    onImpressionSubContents: (List<IntegrationLog>?) -> Unit,
    onClickVideo: (View, String?, List<IntegrationLog>?) -> Unit,
    onImpressionVideo: (List<IntegrationLog>?) -> Unit,
    onClickBanner: (String?, List<IntegrationLog>?) -> Unit,
    onImpressionBanner: (List<IntegrationLog>?) -> Unit,
) {
    // The 80dp bottom content padding lets the last item scroll up past the floating button that
    // overlays the bottom of this list.
    LazyColumn(
        modifier = SeriesLargeScreenDefaults.containerModifier(Color.Transparent)
            .fillMaxSize(),
        state = state,
        contentPadding = PaddingValues(bottom = 80.dp),
        horizontalAlignment = SeriesLargeScreenDefaults.horizontalStart,
    ) {
        // Keys combine a kind prefix, the section index and the item index, so they stay unique
        // across the whole list. For example, [Main with 2 items, Sub with 1] gives main_0_0,
        // main_0_1, spacer_1, sub_1_0.
        uiState.sectionUiStateList.forEachIndexed { sectionIndex, section ->
            if (sectionIndex > 0) {
                // The spacer has empty content. It is still added before an UndefinedSectionGroup
                // at a later index, even though that group adds no items.
                item(
                    key = "spacer_$sectionIndex",
                ) {
                }
            }

            // Every group kind except images gets the tab-wide fontColor as its text color. Image
            // items take no color at all.
            when (section) {
                is SectionUiStateGroup.MainContentsGroup -> {
                    itemsIndexed(
                        section.items,
                        key = { itemIndex, _ -> "main_${sectionIndex}_$itemIndex" },
                    ) { _, item ->
                        StoryTabMainContentsItem(
                            uiState = item,
                            colorHex = uiState.fontColor,
                            isDark = isDark,
                            onClick = onClickMainContents,
                            onImpression = onImpressionMainContents,
                            onShare = onClickMainContentsShare,
                            onClickConcern = onClickConcern,
                        )
                    }
                }

                is SectionUiStateGroup.SubContentsGroup -> {
                    itemsIndexed(
                        section.items,
                        key = { itemIndex, _ -> "sub_${sectionIndex}_$itemIndex" },
                    ) { _, item ->
                        StoryTabSubContentsItem(
                            uiState = item,
                            colorHex = uiState.fontColor,
                            isDark = isDark,
                            onClick = onClickSubContents,
                            onImpression = onImpressionSubContents,
                        )
                    }
                }

                is SectionUiStateGroup.VideoGroup -> {
                    itemsIndexed(
                        section.items,
                        key = { itemIndex, _ -> "video_${sectionIndex}_$itemIndex" },
                    ) { _, item ->
                        StoryTabVideoItem(
                            uiState = item,
                            colorHex = uiState.fontColor,
                            onClick = onClickVideo,
                            onImpression = onImpressionVideo,
                        )
                    }
                }

                is SectionUiStateGroup.ImageGroup -> {
                    itemsIndexed(
                        section.items,
                        key = { itemIndex, _ -> "image_${sectionIndex}_$itemIndex" },
                    ) { _, item ->
                        StoryTabImageItem(
                            uiState = item,
                            onClick = onClickImage,
                            onImpression = onImpressionImage,
                        )
                    }
                }

                // Sections of an undefined kind add no items to the list.
                SectionUiStateGroup.UndefinedSectionGroup -> Unit

                is SectionUiStateGroup.BannerGroup -> {
                    itemsIndexed(
                        section.items,
                        key = { itemIndex, _ -> "banner_${sectionIndex}_$itemIndex" },
                    ) { _, item ->
                        StoryTabBannerItem(
                            uiState = item,
                            colorHex = uiState.fontColor,
                            onClick = onClickBanner,
                            onImpression = onImpressionBanner,
                        )
                    }
                }
            }
        }
    }
}
