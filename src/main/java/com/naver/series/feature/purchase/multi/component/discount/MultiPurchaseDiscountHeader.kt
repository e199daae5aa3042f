/*
 * Draws a tappable discount banner for buying several volumes at once, with a title row and an
 * optional list of discount tiers below it. The header returns without drawing anything unless it
 * gets a non-empty discount list, an expand flag and a click handler. The caller owns the expanded
 * state: a tap anywhere on the banner only calls onClick, and the caller passes the flipped flag
 * back in. The arrow icon and the tier rows below the divider both follow that flag, and the
 * preview keeps the flag in remembered state.
 */
package com.naver.series.feature.purchase.multi.component.discount

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.component.SeriesLargeScreenDefaults
import com.naver.series.common.ui.compose.component.image.SeriesImage
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.common.ui.compose.theme.SeriesTheme
import com.naver.series.domain.model.contentshome.MultiPurchaseDiscountInfo
import com.naver.series.domain.model.contentshome.MultiPurchaseDiscountInfoList
import com.naver.series.extension.kotlin.formatNumber
import com.naver.series.feature.purchase.multi.R

@Composable
fun MultiPurchaseDiscountHeader(
    modifier: Modifier = Modifier,
    list: MultiPurchaseDiscountInfoList?,
    isExpanded: Boolean?,
    onClick: (() -> Unit)?,
) {
    // Nothing is shown without discounts or without an expand state and click handler
    if (list == null || list.discountList.isEmpty()) return
    if (isExpanded == null || onClick == null) return
    val color = LocalSeriesColor.current
    // A missing maximum pass count falls back to 0, and that value is the format argument of the
    // highlighted title span.
    val maxDiscountPassCount = list.maxDiscountPassCount ?: 0
    // The unit name comes from the list, else from a string resource. The same value is used in
    // the title and passed to every tier row, so the two always match.
    val volumeUnitName = list.volumeUnitName ?: stringResource(id = R.string.volume_unit_name_episode)
    // The clickable modifier is on the whole column, so taps on the expanded tier rows also call
    // onClick.
    Column(
        modifier = modifier
            .then(SeriesLargeScreenDefaults.itemModifier())
            .clickable { onClick() }
            .background(color.b14),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 40dp minimum height keeps the title row tappable even when its text fits on one
        // short line.
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .defaultMinSize(minHeight = 40.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            SeriesImage(
                model = painterResource(id = R.drawable.multi_purchase_discount_event_badge),
                modifier = Modifier.padding(end = 4.dp)
            )
            // Weight 1f gives the text all remaining width, which keeps the arrow icon pinned to
            // the row's end.
            SeriesText(
                modifier = Modifier.weight(weight = 1f),
                appearance = SeriesTextAppearance.BODY4,
                text = buildAnnotatedString {
                    withStyle(SpanStyle(color = color.t01, fontWeight = FontWeight.Bold)) {
                        // The formatted count is joined to the unit with no space between them.
                        // With the preview's 1000 and its unit string, the unit follows the
                        // formatted 1000 directly.
                        append(list.maxPurchaseVolumeCount.formatNumber() + volumeUnitName)
                    }
                    append(" ")
                    append(stringResource(id = R.string.discount_title_1))
                    append(" ")
                    withStyle(SpanStyle(color = color.t16, fontWeight = FontWeight.Bold)) {
                        // This span uses color t16, while the spans around it use t01, so the
                        // discount amount is the only differently coloured part of the title.
                        append(stringResource(id = R.string.discount_title_2, maxDiscountPassCount))
                    }
                    append(" ")
                    withStyle(SpanStyle(color = color.t01, fontWeight = FontWeight.Bold)) {
                        append(stringResource(id = R.string.discount_title_3))
                    }
                }
            )

            // When expanded, the close arrow is drawn; when collapsed, the open arrow is drawn.
            // Both are tinted t01.
            SeriesImage(
                model = painterResource(id = if (isExpanded) R.drawable.ic_arrow_close_12 else R.drawable.ic_arrow_open_12),
                modifier = Modifier.padding(start = 8.dp),
                colorFilter = ColorFilter.tint(color = color.t01)
            )
        }
        // When collapsed, the divider and tier rows leave the composition entirely rather than
        // being hidden.
        if (isExpanded) {
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 16.dp),
                thickness = 0.5.dp,
                color = color.l02
            )
            Spacer(modifier = Modifier.height(12.dp))
            // An 8dp gap goes only between rows, never before the first one. With the preview's
            // three tiers this gives two gaps, framed by the 12dp spacers above and below.
            list.discountList.forEachIndexed { index, item ->
                if (index != 0) {
                    Spacer(modifier = Modifier.height(8.dp))
                }
                MultiPurchaseDiscountHeaderItem(discountInfo = item, unitName = volumeUnitName)
            }
            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}

/**
 * The preview renders collapsed at first, since its remembered flag starts false.
 */
@Preview
@Composable
private fun PreviewMultiPurchaseDiscountHeader() {
    // Keeping the flag in remembered state lets a tap in the interactive preview flip it and
    // recompose the header.
    var isExpanded by remember { mutableStateOf(false) }
    SeriesTheme {
        // Three sample tiers are used, one of them with userDiscountAvailable set to false, so the
        // expanded view shows rows in both states.
        val list = MultiPurchaseDiscountInfoList(
            discountList = listOf(
                MultiPurchaseDiscountInfo(
                    discountPassCount = 1,
                    isUse = true,
                    purchaseVolumeCount = 1,
                    useType = "BUY",
                    useCount = 20,
                    userDiscountAvailable = true
                ),
                MultiPurchaseDiscountInfo(
                    discountPassCount = 4,
                    isUse = true,
                    purchaseVolumeCount = 1,
                    useType = "BUY",
                    useCount = 50,
                    userDiscountAvailable = true
                ),
                MultiPurchaseDiscountInfo(
                    discountPassCount = 10,
                    isUse = true,
                    purchaseVolumeCount = 1,
                    useType = "BUY",
                    useCount = 100,
                    userDiscountAvailable = false
                )
            ),
            maxDiscountPassCount = 10,
            maxPurchaseVolumeCount = 1000,
            volumeUnitName = "화",
        )
        // This lambda plays the caller's role: it negates the flag, and the header then redraws
        // from the new value.
        MultiPurchaseDiscountHeader(
            list = list,
            isExpanded = isExpanded,
            onClick = { isExpanded = !isExpanded })
    }
}
