/*
 * Draws one loading row for the multi-purchase list. A preload drawable sits at the start edge
 * over a themed background, spans the full width and is at least 88.dp tall.
 */
package com.naver.series.feature.purchase.multi.component.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.component.SeriesLargeScreenDefaults
import com.naver.series.common.ui.compose.component.image.SeriesImage
import com.naver.series.common.ui.compose.extension.getBySW600dp
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.feature.purchase.multi.R

@Composable
fun MultiPurchaseItemPlaceholder() {
    // The theme colors come from a CompositionLocal, and b09 fills the row behind the image.
    val color = LocalSeriesColor.current
    // The background comes before padding, so the color also covers the start inset while the
    // image sits inside it; defaultMinSize sets a floor, not a fixed height.
    SeriesImage(
        model = painterResource(R.drawable.ic_item_list_pre_load),
        modifier = SeriesLargeScreenDefaults.itemModifier()
            .background(color.b09)
            .padding(start = getBySW600dp(0.dp, 8.dp))
            .fillMaxWidth()
            .defaultMinSize(minHeight = 88.dp),
        alignment = Alignment.CenterStart
    )
}
