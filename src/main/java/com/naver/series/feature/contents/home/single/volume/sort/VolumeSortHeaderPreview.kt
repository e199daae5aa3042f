/*
 * Design-time preview of VolumeSortHeader while online, with the purchased filter off, newest
 * order and a discount count of 10, so the multi-purchase badge appears.
 */
package com.naver.series.feature.contents.home.single.volume.sort

import androidx.compose.runtime.Composable

@Composable
private fun Preview() {
    var rightVolumeFilter = false
    var orderByFirst = false

    VolumeSortHeader(
        properties = VolumeSortHeaderProperties(
            contentsNo = 0,
            rightVolumeFilter = rightVolumeFilter,
            toggleRightVolumeFilter = { rightVolumeFilter = !rightVolumeFilter },
            orderByFirst = orderByFirst,
            toggleVolumeOrder = { orderByFirst = !orderByFirst },
            maxDiscountPassCount = 10,
            offlineMode = false,
        ),
    )
}
