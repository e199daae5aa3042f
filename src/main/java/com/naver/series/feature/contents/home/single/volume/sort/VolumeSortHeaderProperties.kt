/*
 * Immutable input to VolumeSortHeader: filter and order flags, callbacks that flip them, discount
 * count and offline flag.
 */
package com.naver.series.feature.contents.home.single.volume.sort

data class VolumeSortHeaderProperties(
    val contentsNo: Int,
    val rightVolumeFilter: Boolean,
    val toggleRightVolumeFilter: () -> Unit,
    val orderByFirst: Boolean,
    val toggleVolumeOrder: () -> Unit,
    val maxDiscountPassCount: Int?,
    val offlineMode: Boolean,
)
