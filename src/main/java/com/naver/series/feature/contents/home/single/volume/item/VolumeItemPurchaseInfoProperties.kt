/*
 * Holds the inputs for the purchase caption. The modifier gets extra top padding, and the counts
 * and flags decide which parts appear.
 */
package com.naver.series.feature.contents.home.single.volume.item

import androidx.compose.ui.Modifier

internal data class VolumeItemPurchaseInfoProperties(
    val modifier: Modifier,
    val consistentPrice: Boolean,
    val lendPassCount: Int,
    val buyPassCount: Int,
    val limitLatestVolume: Boolean,
    val showLatestVolumeLimitMessage: Boolean,
)
