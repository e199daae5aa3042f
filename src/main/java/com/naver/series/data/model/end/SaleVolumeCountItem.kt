/*
 * Moshi model, kept from code shrinking, pairing an Int countPrefix with a String unitPostfix.
 */
package com.naver.series.data.model.end

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SaleVolumeCountItem(
	val countPrefix: Int,
	val unitPostfix: String,
)
