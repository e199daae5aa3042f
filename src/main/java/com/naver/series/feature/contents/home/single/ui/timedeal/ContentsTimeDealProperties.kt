/*
 * Input for ContentsTimeDeal; a null end date hides the row.
 */
package com.naver.series.feature.contents.home.single.ui.timedeal

internal data class ContentsTimeDealProperties(
    val freeVolumeCount: Int,
    val volumeSuffix: String,
    val timeDealEndDate: Long?,
)
