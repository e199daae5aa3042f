/*
 * Builds one header line for a multi-purchase discount (a bold buy or lend label, the volume count
 * with its unit, then the discount text) and dims it when the user can't use the discount.
 */
package com.naver.series.feature.purchase.multi.component.discount

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.domain.model.contentshome.MultiPurchaseDiscountInfo
import com.naver.series.extension.kotlin.formatNumber
import com.naver.series.feature.purchase.multi.R

@Composable
fun MultiPurchaseDiscountHeaderItem(
    discountInfo: MultiPurchaseDiscountInfo,
    unitName: String
) {
    val color = LocalSeriesColor.current
    val text = buildAnnotatedString {
        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
            // Only a useType of exactly "BUY" picks the buy label; any other value falls to the
            // lend label.
            append(stringResource(if (discountInfo.useType == "BUY") R.string.multi_purchase_button_buy else R.string.multi_purchase_button_lend))
        }
        // The unit is joined straight onto the formatted count with no space; the leading space
        // only separates it from the bold label.
        append(" ${discountInfo.purchaseVolumeCount.formatNumber() + unitName}")
        // A null discountPassCount is passed to the item_discount_text format as 0.
        append(
            stringResource(
                R.string.item_discount_text,
                discountInfo.discountPassCount ?: 0
            )
        )
    }
    // The color is t01 only when userDiscountAvailable is exactly true; both false and null give
    // t03.
    SeriesText(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp),
        color = if (discountInfo.userDiscountAvailable == true) color.t01 else color.t03,
        appearance = SeriesTextAppearance.BODY4
    )
}
