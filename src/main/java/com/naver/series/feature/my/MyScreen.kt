/*
 * Builds the "My" screen in Jetpack Compose: a scaffold whose toolbar may carry a cookie oven
 * action, over a vertically scrolling, width-capped column holding the user name row, a rounded
 * menu card and an optional promotion banner. MyScreen takes all display state as parameters and
 * hands it down to private row composables. Every user action leaves through a callback, so the
 * caller owns all state. The only state held here is the remembered scroll position and the
 * tooltip padding measured from a drawable.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.naver.series.feature.my

import android.graphics.Rect
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.a11y.withA11ySemantics
import com.naver.series.common.ui.compose.component.SeriesGlobalImpressionTrack
import com.naver.series.common.ui.compose.component.button.SeriesButtonDefaults
import com.naver.series.common.ui.compose.component.cookie.CookieAutoChargeMenuRow
import com.naver.series.common.ui.compose.component.cookie.CookieAutoChargeMenuRowState
import com.naver.series.common.ui.compose.component.cookie.CookieChargeButton
import com.naver.series.common.ui.compose.component.image.SeriesImage
import com.naver.series.common.ui.compose.component.promotion.PromotionBannerCard
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.toolbar.SeriesToolbar
import com.naver.series.common.ui.compose.component.toolbar.SeriesToolbarProperties
import com.naver.series.common.ui.compose.component.toolbar.ToolbarActionProperties
import com.naver.series.common.ui.compose.component.toolbar.ToolbarNavigationProperties
import com.naver.series.common.ui.compose.component.toolbar.ToolbarTitleProperties
import com.naver.series.common.ui.compose.extension.onThrottleClicked
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.domain.model.cookie.PromotionBanner

/**
 * Entry point with no state of its own. The nullable parameters each hide or default something: a
 * null cookieCount is shown as 0, a null cookieAutoChargeMenuState drops the auto-charge row, and
 * a null promotionBannerEntity, or one without an imageUrl, drops the banner.
 */
@Composable
fun MyScreen(
    userName: String,
    cookieCount: Int?,
    cookieAutoChargeMenuState: CookieAutoChargeMenuRowState?,
    promotionBannerEntity: PromotionBanner?,
    hasNewNotification: Boolean,
    hasMissingBenefit: Boolean,
    isShownTabCookieMark: Boolean,
    isFreeCookie: Boolean,
    onClickNavigation: () -> Unit,
    onClickSetting: () -> Unit,
    onClickCharge: () -> Unit,
    onClickCookieHistory: () -> Unit,
    onClickContentsPurchaseHistory: () -> Unit,
    onClickTicketHistory: () -> Unit,
    onClickNotificationHistory: () -> Unit,
    onClickCommentHistory: () -> Unit,
    onClickDailyFree: () -> Unit,
    onImpressionPromotionBanner: () -> Unit,
    onClickPromotionBanner: () -> Unit,
    onClickCookieOven: () -> Unit,
    onClickCookieOvenTooltip: () -> Unit,
    onClickCookieAutoCharge: (CookieAutoChargeMenuRowState) -> Unit,
) {
    val seriesColor = LocalSeriesColor.current
    Scaffold(
        topBar = {
            val toolbarProperties = SeriesToolbarProperties(
                ToolbarTitleProperties(stringResource(R.string.my_toolbar_title)),
                ToolbarNavigationProperties(onClickNavigation),
                if (isShownTabCookieMark) {
                    // The cookie oven action is added only when isShownTabCookieMark is true.
                    // Otherwise the action list is empty and the toolbar shows just its title and
                    // navigation.
                    listOf(
                        ToolbarActionProperties {
                            CookieOvenToolbarAction(
                                isFreeCookie, onClickCookieOven,
                                onClickCookieOvenTooltip
                            )
                        }
                    )
                } else emptyList()
            )

            SeriesToolbar(
                toolbarProperties,
            )
        },
        containerColor = seriesColor.b09,
        contentColor = seriesColor.t01
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The width cap is applied before fillMaxWidth, so the column fills the screen only up
            // to body_area_max_width. The outer column's CenterHorizontally then centres it on
            // wide screens. On narrow screens it takes the full width, less 16dp on each side.
            Column(
                modifier = Modifier
                    .widthIn(max = dimensionResource(R.dimen.body_area_max_width))
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                MyUserNameRow(userName, onClickSetting)
                MyMenuCard(
                    cookieCount,
                    cookieAutoChargeMenuState,
                    hasNewNotification,
                    hasMissingBenefit,
                    onClickCharge,
                    onClickCookieHistory,
                    onClickContentsPurchaseHistory,
                    onClickTicketHistory,
                    onClickNotificationHistory,
                    onClickCommentHistory,
                    onClickDailyFree,
                    onClickCookieAutoCharge
                )
                // The banner and its impression tracking appear only when both the banner entity
                // and its imageUrl are non-null. A banner without an image produces nothing, not
                // even the 24dp top gap.
                if (promotionBannerEntity?.imageUrl != null) {
                    // The 24dp top padding sits on the tracking wrapper rather than the card, so
                    // the gap to the menu card exists only when a banner is shown.
                    SeriesGlobalImpressionTrack(
                        key = promotionBannerEntity.bannerNo,
                        modifier = Modifier.padding(top = 24.dp),
                        onImpression = onImpressionPromotionBanner,
                    ) {
                        PromotionBannerCard(
                            imageUrl = promotionBannerEntity.imageUrl,
                            backgroundColor = promotionBannerEntity.backgroundColor,
                            onClick = onClickPromotionBanner,
                        )
                    }
                }
                // A trailing 24dp gap keeps space below the last item, whether that is the banner
                // or the menu card.
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }
}

/**
 * Stacks the cookie row, the optional auto-charge row and six menu rows in a fixed order inside
 * one rounded card. Every row but the last draws a divider below itself, so the card never ends on
 * a line.
 */
@Composable
private fun MyMenuCard(
    cookieCount: Int?,
    cookieAutoChargeMenuRowState: CookieAutoChargeMenuRowState?,
    hasNewNotification: Boolean,
    hasMissingBenefit: Boolean,
    onClickCharge: () -> Unit,
    onClickCookieHistory: () -> Unit,
    onClickContentsPurchaseHistory: () -> Unit,
    onClickTicketHistory: () -> Unit,
    onClickNotificationHistory: () -> Unit,
    onClickCommentHistory: () -> Unit,
    onClickDailyFree: () -> Unit,
    onClickCookieAutoCharge: (CookieAutoChargeMenuRowState) -> Unit
) {
    val seriesColor = LocalSeriesColor.current
    // Padding comes before clip and background, so the 11dp top gap stays outside the rounded,
    // coloured area instead of being painted.
    Column(
        modifier = Modifier
            .padding(top = 11.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(4.dp))
            .background(seriesColor.b12),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null count is passed on as 0, so MyCookieRow always receives a plain Int.
        MyCookieRow(cookieCount ?: 0, onClickCharge)
        if (cookieAutoChargeMenuRowState != null) {
            // The auto-charge row gets the same 16dp start and 12dp end padding as the menu rows
            // so their text lines up. Its click hands back the same state object the row was drawn
            // from.
            CookieAutoChargeMenuRow(
                cookieAutoChargeMenuRowState,
                values = PaddingValues(start = 16.dp, top = 0.dp, end = 12.dp, bottom = 0.dp),
                onClick = {
                    onClickCookieAutoCharge(cookieAutoChargeMenuRowState)
                }
            )
        }
        MyMenuRow(stringResource(R.string.my_menu_cookie_charge_history), onClickCookieHistory)
        MyMenuRow(stringResource(R.string.my_menu_contents_purchase_history), onClickContentsPurchaseHistory)
        MyMenuRow(stringResource(R.string.my_menu_ticket_charge_history), onClickTicketHistory)
        // The notification entry uses its own composable rather than MyMenuRow because it can add
        // a "new" badge and a missing-benefit label.
        MyNotificationMenuRow(hasNewNotification, hasMissingBenefit, onClickNotificationHistory)
        MyMenuRow(stringResource(R.string.my_menu_comment_history), onClickCommentHistory)
        // This is the last row in the card, so its divider is turned off to avoid a line on the
        // card's bottom edge.
        MyMenuRow(stringResource(R.string.my_participate_daily_free), onClickDailyFree, showDivider = false)
    }
}

/**
 * Lays out the user name with weight(1f), so it takes all width left over after the settings
 * control, which stays pinned to the end of the row.
 */
@Composable
private fun MyUserNameRow(
    userName: String,
    onClickSetting: () -> Unit,
) {
    val seriesColor = LocalSeriesColor.current
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        SeriesText(
            modifier = Modifier
                .weight(1f)
                .padding(top = 16.dp),
            text = userName,
            appearance = SeriesTextAppearance.BODY2,
            weight = FontWeight.Bold
        )
        // The click modifier comes before the padding, so the padding lies inside the tappable
        // area. That makes the touch target larger than the visible text and icon.
        Row(
            modifier = Modifier
                .onThrottleClicked { onClickSetting() }
                .padding(start = 8.dp, top = 14.dp, end = 1.dp, bottom = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SeriesText(
                text = stringResource(R.string.my_toolbar_setting),
                color = seriesColor.b01,
                appearance = SeriesTextAppearance.CAPTION1
            )
            SeriesImage(
                modifier = Modifier
                    .padding(
                        start = 4.dp
                    )
                    .size(16.dp),
                painter = painterResource(R.drawable.ic_my_setting),
                colorFilter = ColorFilter.tint(seriesColor.b01)
            )
        }
    }
}

/**
 * Toolbar action whose accessibility label and box-level click depend on isFreeCookie. With a free
 * cookie, the label reads as the free-cookie text, the box click opens the tooltip handler, and
 * the tooltip itself is drawn.
 */
@Composable
private fun CookieOvenToolbarAction(
    isFreeCookie: Boolean,
    onClickCookieOven: () -> Unit,
    onClickCookieOvenTooltip: () -> Unit
) {
    val contentDescription = if (isFreeCookie) {
        stringResource(id = R.string.free_cookie)
    } else {
        stringResource(id = R.string.gnb_toolbar_cookie_oven_content_description)
    }
    // Taps on the icon or the tooltip reach their own throttled click handlers first, so this
    // box-level clickable handles only taps on the rest of the box's area.
    Box(
        modifier = Modifier
            .clickable {
                if (isFreeCookie) {
                    onClickCookieOvenTooltip()
                } else {
                    onClickCookieOven()
                }
            }
            .withA11ySemantics(contentDescription),
        contentAlignment = Alignment.CenterEnd,
    ) {
        // The icon's own click always calls onClickCookieOven, even when isFreeCookie is true,
        // unlike the surrounding box.
        SeriesImage(
            modifier = Modifier
                .padding(end = 9.dp)
                .size(28.dp)
                .onThrottleClicked { onClickCookieOven() },
            painter = painterResource(R.drawable.ic_nav_cookie),
        )

        // The 40dp end padding clears the icon's footprint, which is 28dp of size plus 9dp of end
        // padding, or 37dp. That leaves a 3dp gap between the tooltip and the icon in the
        // CenterEnd-aligned box.
        if (isFreeCookie) {
            FreeCookieTooltip(onClickCookieOvenTooltip, Modifier.padding(end = 40.dp))
        }
    }
}

/**
 * Draws a tooltip bubble with fixed-height text over a stretched background drawable. The bubble's
 * padding is read from the same drawable, so the text sits inside the bubble's content area.
 */
@Composable
private fun FreeCookieTooltip(onFreeCookieTooltipClick: () -> Unit, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val density = LocalDensity.current
    // Text padding follows the padding defined by the tooltip background drawable
    val padding = remember(context, density) {
        val rect = Rect()
        val drawable = AppCompatResources.getDrawable(context, R.drawable.tooltip_bg_r)
        drawable?.getPadding(rect)
        PaddingValues(
            start = with(density) { rect.left.toDp() },
            top = with(density) { rect.top.toDp() },
            end = with(density) { rect.right.toDp() },
            bottom = with(density) { rect.bottom.toDp() }
        )
    }

    // The height is fixed at 28dp to match the cookie icon. The width comes from the padded text,
    // because the background uses matchParentSize and so does not take part in measuring.
    Box(
        modifier = modifier
            .height(28.dp)
            .onThrottleClicked { onFreeCookieTooltipClick() },
        contentAlignment = Alignment.CenterStart
    ) {
        // FillBounds stretches the bubble image to whatever width the text produces, not keeping
        // its own aspect ratio.
        SeriesImage(
            modifier = Modifier.matchParentSize(),
            painter = painterResource(R.drawable.tooltip_bg_r),
            contentScale = ContentScale.FillBounds
        )
        SeriesText(
            modifier = Modifier.padding(padding),
            text = stringResource(id = R.string.free_cookie),
            appearance = SeriesTextAppearance.BODY4,
            color = colorResource(id = R.color.cookie_oven_text_color)
        )
    }
}

/**
 * Shows the cookie count through the my_pass_count format string with the count as its argument.
 * The weighted spacer pushes the charge button to the end of the row, and a divider is always
 * drawn underneath.
 */
@Composable
private fun MyCookieRow(
    cookieCount: Int,
    onClickCharge: () -> Unit,
) {
    // The minimum height of 54dp matches the menu rows. The row can still grow taller if its
    // content needs more room.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 54.dp)
            .padding(start = 14.dp, top = 0.dp, end = 15.dp, bottom = 0.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SeriesImage(
            modifier = Modifier.size(20.dp),
            painter = painterResource(R.drawable.ic_cookie_20),
        )
        SeriesText(
            modifier = Modifier.padding(start = 4.dp),
            text = stringResource(R.string.my_pass_count, cookieCount),
            appearance = SeriesTextAppearance.BODY3,
        )
        Spacer(modifier = Modifier.weight(1f))
        CookieChargeButton(
            colors = SeriesButtonDefaults.solid(),
            onClick = onClickCharge,
        )
    }
    Divider(thickness = 0.5.dp, color = LocalSeriesColor.current.l02)
}

/**
 * Menu row whose two flags work independently. hasNewNotification adds a 14dp badge right after
 * the label, and hasMissingBenefit adds a caption just before the arrow. With both false, it looks
 * like a plain MyMenuRow.
 */
@Composable
private fun MyNotificationMenuRow(
    hasNewNotification: Boolean,
    hasMissingBenefit: Boolean,
    onClickNotificationHistory: () -> Unit,
) {
    val seriesColor = LocalSeriesColor.current
    // The throttled click is applied before the padding, so the whole 54dp-high row, padding
    // included, responds to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 54.dp)
            .onThrottleClicked { onClickNotificationHistory() }
            .padding(start = 16.dp, top = 0.dp, end = 12.dp, bottom = 0.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SeriesText(
            text = stringResource(R.string.my_menu_notification_history),
            appearance = SeriesTextAppearance.BODY3,
        )
        if (hasNewNotification) {
            SeriesImage(
                modifier = Modifier
                    .padding(start = 3.dp, top = 3.dp)
                    .size(14.dp),
                painter = painterResource(R.drawable.ic_new_14),
            )
        }
        // The weighted spacer takes all free width, so the optional caption and the arrow stay at
        // the end whether or not the badge is shown.
        Spacer(modifier = Modifier.weight(1f))
        if (hasMissingBenefit) {
            SeriesText(
                text = stringResource(R.string.my_menu_missing_benefit),
                modifier = Modifier.padding(end = 3.dp, bottom = 1.dp),
                color = seriesColor.t03,
                appearance = SeriesTextAppearance.CAPTION1,
            )
        }
        SeriesImage(
            modifier = Modifier.size(12.dp),
            painter = painterResource(R.drawable.ic_arrow_more_12),
            colorFilter = ColorFilter.tint(seriesColor.b22)
        )
    }
    Divider(thickness = 0.5.dp, color = seriesColor.l02)
}

/**
 * Generic menu entry: the label takes the remaining width through weight(1f), keeping the 12dp
 * arrow at the end. showDivider defaults to true; only the last row in the card turns it off.
 */
@Composable
private fun MyMenuRow(
    text: String,
    onClick: () -> Unit,
    showDivider: Boolean = true
) {
    val seriesColor = LocalSeriesColor.current
    // As in the other rows, the click modifier sits before the padding, so the whole row, padding
    // included, is the tap target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 54.dp)
            .onThrottleClicked { onClick() }
            .padding(start = 16.dp, top = 0.dp, end = 12.dp, bottom = 0.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        SeriesText(
            modifier = Modifier.weight(1f),
            text = text,
            appearance = SeriesTextAppearance.BODY3,
        )
        SeriesImage(
            modifier = Modifier.size(12.dp),
            painter = painterResource(R.drawable.ic_arrow_more_12),
            colorFilter = ColorFilter.tint(seriesColor.b22)
        )
    }
    if (showDivider) {
        Divider(thickness = 0.5.dp, color = seriesColor.l02)
    }
}
