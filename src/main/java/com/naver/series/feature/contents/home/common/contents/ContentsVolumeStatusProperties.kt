/*
 * Supplies the counts, flags and labels that the volume status row chooses between for display.
 */
package com.naver.series.feature.contents.home.common.contents

data class ContentsVolumeStatusProperties(
    val totalVolumeCount: Int,
    val freeVolumeCount: Int,
    val volumeSuffix: String,
    val termination: Boolean,
    val bundleTypeLabel: String?,
    val isBundle:Boolean,
    val bundleComposition: String?
)
