/*
 * Carries the header's count, current sort flag and toggle callback.
 */
package com.naver.series.feature.contents.home.single.volume.sort

data class NoneServiceVolumeSortHeaderProperties(
    val serviceVolumeCount: Int,
    val orderByFirst: Boolean,
    val toggleVolumeOrder: () -> Unit,
)
