/*
 * Draws a 48dp header row with the service volume count at the start and a sort-order control at
 * the far end, all driven by one NoneServiceVolumeSortHeaderProperties value. The header holds no
 * state. The current order comes in as orderByFirst and clicks go out through toggleVolumeOrder,
 * so the caller must flip its own flag and pass new properties for the control to change.
 */
package com.naver.series.feature.contents.home.single.volume.sort

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.component.SeriesLargeScreenDefaults
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.extension.legacyGetBySW600dp
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.common.ui.compose.theme.SeriesTheme
import com.naver.series.feature.contents.home.R

@Composable
fun NoneServiceVolumeSortHeader(
    properties: NoneServiceVolumeSortHeaderProperties
) {
    val themeColor = LocalSeriesColor.current
    Row(
        modifier = SeriesLargeScreenDefaults.itemModifier()
            .height(48.dp)
            .background(themeColor.b11),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The count is the format argument of the string resource. The start padding is picked by
        // legacyGetBySW600dp from 16.dp and 24.dp.
        SeriesText(
            text = stringResource(R.string.service_volume_count, properties.serviceVolumeCount),
            modifier = Modifier
                .padding(start = legacyGetBySW600dp(16.dp, 24.dp))
        )
        // Weight 1f makes the spacer take all leftover row width, which pushes VolumeSortOrder to
        // the end edge.
        Spacer(
            modifier = Modifier.weight(1f)
        )
        VolumeSortOrder(
            isFirstSort = properties.orderByFirst,
            onClickSortOrder = properties.toggleVolumeOrder
        )
    }
}

/**
 * Preview with a count of 123, wrapped in SeriesTheme.
 */
@Composable
private fun Preview() {
    var orderByFirst = false
    SeriesTheme {
        NoneServiceVolumeSortHeader(
            properties = NoneServiceVolumeSortHeaderProperties(
                serviceVolumeCount = 123,
                orderByFirst = orderByFirst,
                toggleVolumeOrder = { orderByFirst = !orderByFirst },
            )
        )
    }
}
