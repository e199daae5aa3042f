/*
 * JSON model of one purchased volume: a required name and end date and an optional rights
 * description.
 */
package com.naver.series.data.model.network.my

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PurchaseVolumeResponse(
	val displayVolumeName: String,
	val rightEndDate: Long,
	val volumeRightDescription: String?
)
