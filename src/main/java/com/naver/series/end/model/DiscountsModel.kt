/*
 * Holds discount entries and optional limits. discountList defaults to empty when its key is
 * absent, but an explicit null leaves it null.
 */
package com.naver.series.end.model

import androidx.annotation.Keep
import com.naver.series.data.model.viewer.end.DiscountResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class DiscountsModel(
    var discountList: List<DiscountResponse>? = emptyList(),
    val maxDiscountPassCount: Int?,
    val maxPurchaseVolumeCount: Int?,
    val volumeUnitName: String?
)
