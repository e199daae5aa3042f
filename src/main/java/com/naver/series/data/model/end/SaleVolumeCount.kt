/*
 * Moshi model, kept from code shrinking, holding a nullable list of SaleVolumeCountItem.
 */
package com.naver.series.data.model.end

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SaleVolumeCount(
	val detailList: List<SaleVolumeCountItem>?,
)
