/*
 * Draws the tappable price row on the contents home screen: a cookie icon, a price text and an
 * expand or collapse arrow. buildPriceString builds the styled text from the sale type and the
 * price tag ranges. It calls appendPrice once for the rental part and once for the buy part.
 * showPriceDetails sets the line limit, the arrow icon and the accessibility expanded state. A tap
 * first logs a click through the client logger, then calls onClickPrice.
 */
package com.naver.series.feature.contents.home.single.ui.price

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.ui.a11y.A11yState
import com.naver.series.common.ui.a11y.toDescription
import com.naver.series.common.ui.a11y.withA11ySemantics
import com.naver.series.common.ui.compose.component.image.SeriesImage
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.extension.legacyGetBySW600dp
import com.naver.series.common.ui.compose.logger.clientLoggerLocal
import com.naver.series.common.ui.compose.theme.SeriesColor
import com.naver.series.common.ui.compose.theme.localSeriesColor
import com.naver.series.domain.model.contentshome.SaleType
import com.naver.series.extension.kotlin.isSingleValue
import com.naver.series.feature.contents.home.R

@Composable
internal fun ContentsDefaultPrice(properties: ContentsDefaultPriceProperties) {
    val seriesColor = localSeriesColor.current
    val logger = clientLoggerLocal.current

    // The text is built during composition because stringResource is composable. Its plain text is
    // also reused below as the argument of the accessibility label.
    val priceInfoString =
        buildPriceString(
            seriesColor = seriesColor,
            contentsSaleType = properties.contentsSaleType,
            lendCookieCount = properties.contentsPriceTag.lendCookieCount,
            discountedLendCookieCount = properties.contentsPriceTag.discountedLendCookieCount,
            buyCookieCount = properties.contentsPriceTag.buyCookieCount,
            discountedBuyCookieCount = properties.contentsPriceTag.discountedBuyCookieCount
        )

    // clickable comes before padding, so the padded edges can be tapped too. The row is at least
    // 39dp tall. The label wraps the whole price text, and the state reads expanded or collapsed
    // from showPriceDetails.
    Row(
        modifier = Modifier
            .clickable { onPriceClick(logger, properties) }
            .defaultMinSize(minHeight = 39.dp)
            .padding(horizontal = legacyGetBySW600dp(16.dp, 24.dp))
            .withA11ySemantics(
                label = stringResource(
                    id = R.string.contents_home_price_content_description,
                    priceInfoString.text
                ),
                stateDescriptionText = (if (properties.showPriceDetails) A11yState.EXPANDED else A11yState.COLLAPSED)
                    .toDescription()
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        SeriesImage(
            modifier = Modifier.size(15.dp, 15.dp),
            painter = painterResource(id = R.drawable.ic_contents_home_info_cookie),
            colorFilter = ColorFilter.tint(seriesColor.t01)
        )

        // When collapsed, the price text is cut to one line. When expanded, maxLines is
        // Int.MAX_VALUE, so the rental and buy parts can wrap freely.
        SeriesText(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 6.dp),
            text = priceInfoString,
            appearance = SeriesTextAppearance.BODY4,
            maxLines = if (properties.showPriceDetails) Int.MAX_VALUE else 1
        )

        // The arrow shows the action a tap leads to: the close icon while details are shown, the
        // open icon while hidden.
        SeriesImage(
            modifier = Modifier.size(12.dp, 12.dp),
            painter = painterResource(
                id = if (properties.showPriceDetails)
                    R.drawable.ic_arrow_close_12
                else
                    R.drawable.ic_arrow_open_12
            ),
            colorFilter = ColorFilter.tint(seriesColor.t04)
        )
    }
}

/**
 * Adds one cookie price after a label that has already been appended. With a discounted range, it
 * writes the discounted count in t16, a space, then the regular count in t04 with a
 * strike-through. Without one, it writes only the regular count. It is composable because it reads
 * string resources.
 */
@Composable
private fun AnnotatedString.Builder.appendPrice(
    seriesColor: SeriesColor,
    totalSaleCookieCountRange: IntRange,
    discountedSaleCookieCountRange: IntRange?
) {
    // The block ends in withStyle, which yields a non-null Unit, so the elvis fallback runs only
    // when the discounted range is null.
    discountedSaleCookieCountRange?.let {
        val cookieCountString =
            if (it.isSingleValue()) {
                stringResource(
                    id = R.string.contents_home_price_info_cookie_single,
                    it.first
                )
            } else {
                stringResource(
                    id = R.string.contents_home_price_info_cookie_multi,
                    it.first,
                    it.last
                )
            }

        withStyle(style = SpanStyle(color = seriesColor.t16)) {
            append(cookieCountString)
        }

        append(" ")

        // This branch does not check for an empty regular range and formats it as single or multi.
        val priceCookieCountString =
            if (totalSaleCookieCountRange.isSingleValue()) {
                stringResource(
                    id = R.string.contents_home_price_info_cookie_single_regular,
                    totalSaleCookieCountRange.first
                )
            } else {
                stringResource(
                    id = R.string.contents_home_price_info_cookie_multi_regular,
                    totalSaleCookieCountRange.first,
                    totalSaleCookieCountRange.last
                )
            }

        withStyle(
            style =
                SpanStyle(
                    color = seriesColor.t04,
                    textDecoration = TextDecoration.LineThrough
                )
        ) {
            append(priceCookieCountString)
        }
    } ?: let {
        // An empty regular range gives null, so nothing is appended and the preceding rental or
        // buy label stands alone.
        val cookieCount =
            if (totalSaleCookieCountRange.isEmpty()) {
                null
            } else {
                if (totalSaleCookieCountRange.isSingleValue()) {
                    stringResource(
                        id = R.string.contents_home_price_info_cookie_single,
                        totalSaleCookieCountRange.first
                    )
                } else {
                    stringResource(
                        id = R.string.contents_home_price_info_cookie_multi,
                        totalSaleCookieCountRange.first,
                        totalSaleCookieCountRange.last
                    )
                }
            }

        cookieCount?.run {
            append(this)
        }
    }
}

/**
 * Concatenates the rental part, then the buy part, into one annotated string. Either part may be
 * missing. If the sale type is neither lendable nor buyable, or lendable with no lend range and
 * not buyable, the result is empty.
 */
@Composable
private fun buildPriceString(
    seriesColor: SeriesColor,
    contentsSaleType: SaleType,
    lendCookieCount: IntRange?,
    discountedLendCookieCount: IntRange?,
    buyCookieCount: IntRange,
    discountedBuyCookieCount: IntRange?
): AnnotatedString = buildAnnotatedString {
    // Rental is shown only when the sale type allows lending and a lend range exists. A lendable
    // type with a null lend range skips it silently.
    if (contentsSaleType.lendable && lendCookieCount != null) {
        append(stringResource(id = R.string.contents_home_price_info_rental))
        appendPrice(
            seriesColor = seriesColor,
            totalSaleCookieCountRange = lendCookieCount,
            discountedSaleCookieCountRange = discountedLendCookieCount
        )
    }

    if (contentsSaleType.buyable) {
        // The divider goes in only when text is already present, so it separates rental from buy
        // and never leads the string. With buy alone, the string starts at the buy label.
        if (length > 0) {
            appendInlineContent("IC_DIVIDER")
        }
        append(stringResource(id = R.string.contents_home_price_info_buy))
        appendPrice(
            seriesColor = seriesColor,
            totalSaleCookieCountRange = buyCookieCount,
            discountedSaleCookieCountRange = discountedBuyCookieCount
        )
    }
}

/**
 * The click is logged before onClickPrice runs, so the log is sent even if the callback changes
 * the screen state.
 */
private fun onPriceClick(logger: ClientLogger, properties: ContentsDefaultPriceProperties) {
    logger.onClick(
        areaName = "PRICE",
        elementName = "ITEM",
        integrationLogList = null
    )

    properties.onClickPrice()
}
