/*
 * Renders the expanded price breakdown as one styled text block. ContentsPriceDetails pads the
 * text and hands the price tag's ranges to buildPriceDetailsString, which writes an optional
 * rental line, an optional buy line and a closing notice into an AnnotatedString.
 * appendPriceDetails formats each range in a single or multi form. When a discount exists, it
 * shows the discounted price first, then the underlined regular price and an optional discount
 * period. appendLendEndDate adds a rental limit date only for undiscounted rentals.
 */
package com.naver.series.feature.contents.home.single.ui.price

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.extension.legacyGetBySW600dp
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.common.ui.compose.theme.SeriesColor
import com.naver.series.domain.model.contentshome.SaleType
import com.naver.series.extension.kotlin.isSingleValue
import com.naver.series.feature.contents.home.R
import java.text.SimpleDateFormat
import java.util.Locale

@Composable
fun ContentsPriceDetails(
    properties: ContentsPriceDetailsProperties
) {
    val seriesColor = LocalSeriesColor.current
    // legacyGetBySW600dp yields 16.dp or 24.dp; the start side adds 21.dp, giving 37.dp or 45.dp,
    // while the end uses the bare value.
    val horizontalPadding = legacyGetBySW600dp(16.dp, 24.dp)
    SeriesText(
        modifier = Modifier.padding(
            start = 21.dp + horizontalPadding,
            end = horizontalPadding,
            bottom = 12.dp
        ),
        text = buildPriceDetailsString(
            seriesColor,
            properties.contentsSaleType,
            properties.contentsPriceTag.lendPrice,
            properties.contentsPriceTag.discountedLendPrice,
            properties.contentsPriceTag.buyPrice,
            properties.contentsPriceTag.discountedBuyPrice,
            properties.contentsPriceTag.discountPeriod,
            properties.contentsPriceTag.limitLendEndDate
        ),
        color = seriesColor.t03,
        appearance = SeriesTextAppearance.BODY4,
        maxLines = Int.MAX_VALUE
    )
}

@Composable
private fun buildPriceDetailsString(
    seriesColor: SeriesColor,
    type: SaleType,
    lendPrices: IntRange?,
    discountedLendPrices: IntRange?,
    buyPrices: IntRange?,
    discountedBuyPrices: IntRange?,
    discountPeriod: LongRange?,
    limitLendEndDate: Long?
): AnnotatedString = buildAnnotatedString {
    // For ALL_LEND_FREE the free-lend text replaces the rental line entirely; otherwise a rental
    // line is written only when the type is lendable and lend prices exist.
    if (type == SaleType.ALL_LEND_FREE) {
        append(stringResource(R.string.price_all_lend_free))
    } else {
        if (type.lendable && lendPrices != null) {
            append(stringResource(R.string.contents_home_price_info_rental))
            appendPriceDetails(
                seriesColor,
                lendPrices,
                discountedLendPrices,
                discountPeriod
            )
            appendLendEndDate(
                discountedLendPrices,
                limitLendEndDate
            )
        }
    }

    if (type.buyable && buyPrices != null) {
        // A newline is inserted only if something was already written, so the buy line starts its
        // own line after a rental or free-lend line but never leaves a leading blank line.
        if (this.length > 0) {
            append('\n')
        }
        append(stringResource(R.string.contents_home_price_info_buy))

        appendPriceDetails(
            seriesColor,
            buyPrices,
            discountedBuyPrices,
            discountPeriod
        )
    }

    // The notice is always appended, directly after the last text with no separator, even when no
    // price line was written.
    append(stringResource(R.string.contents_home_price_notice))
}

// The rental end date is only shown when there is no discounted lend price.
@Composable
private fun AnnotatedString.Builder.appendLendEndDate(
    discountedLendPrices: IntRange?,
    limitLendEndDate: Long?,
) {
    if (discountedLendPrices != null) {
        return
    }
    // The limit date follows a single space and is formatted as month.day without zero padding in
    // the default locale.
    if (limitLendEndDate != null) {
        append(" ")
        append(
            stringResource(
                R.string.price_rental_limit,
                SimpleDateFormat("M.d", Locale.getDefault()).format(limitLendEndDate)
            )
        )
    }
}

@Composable
private fun AnnotatedString.Builder.appendPriceDetails(
    seriesColor: SeriesColor,
    prices: IntRange,
    discountedPrices: IntRange?,
    discountPeriod: LongRange?,
) {
    // With a discount, the output reads: discounted price, a space, the regular price underlined
    // in t03, then the period if known. For example, discounted 100..100 and regular 200..300 give
    // the single form for 100 and the multi form for 200 and 300.
    if (discountedPrices != null) {
        append(
            if (discountedPrices.isSingleValue()) {
                stringResource(R.string.price_single, discountedPrices.first)
            } else {
                stringResource(R.string.price_multi, discountedPrices.first, discountedPrices.last)
            }
        )

        append(" ")

        withStyle(
            SpanStyle(
                color = seriesColor.t03,
                textDecoration = TextDecoration.Underline
            )
        ) {
            append(
                if (prices.isSingleValue()) {
                    stringResource(R.string.price_single, prices.first)
                } else {
                    stringResource(R.string.price_multi, prices.first, prices.last)
                }
            )
        }

        if (discountPeriod != null) {
            append(" ")

            // Both ends of the discount period are Long values formatted as epoch milliseconds
            // with the same month.day pattern.
            val simpleDateFormat = SimpleDateFormat("M.d", Locale.getDefault())
            append(
                stringResource(
                    R.string.price_discount_period,
                    simpleDateFormat.format(discountPeriod.first),
                    simpleDateFormat.format(discountPeriod.last)
                )
            )
        }
    } else if (!prices.isEmpty()) {
        // Without a discount, the regular price is written plain, and an empty range (first
        // greater than last) adds nothing after the label.
        append(
            if (prices.isSingleValue()) {
                stringResource(R.string.price_single, prices.first)
            } else {
                stringResource(R.string.price_multi, prices.first, prices.last)
            }
        )
    }
}
