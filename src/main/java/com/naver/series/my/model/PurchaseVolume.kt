/*
 * One purchased volume: display name, right end date as a long, and an optional rights
 * description.
 */
package com.naver.series.my.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PurchaseVolume(
    val displayVolumeName: String,
    val rightEndDate: Long,
    val volumeRightDescription: String?
)
