/*
 * Tracks per-volume checked state with an optional order number and expiry flag.
 */
package com.naver.series.end.model.v2

import androidx.annotation.Keep

@Keep
data class VolumeCheckedModel(
    val contentsNo: Int,
    val volumeNo: Int,
    var isChecked: Boolean = false,
    val expired: Boolean = false,
    val volumeOrderNo: Int?
)
