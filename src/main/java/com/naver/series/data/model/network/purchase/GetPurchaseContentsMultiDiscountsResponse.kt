/*
 * Holds the multi-discount purchase payload for Moshi and kotlinx.serialization: a discount list
 * that defaults to empty when omitted, two nullable maximum counts and a unit name.
 */
package com.naver.series.data.model.network.purchase

import androidx.annotation.Keep
import com.naver.series.data.model.network.viewer.end.DiscountResponse
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
@Keep
data class GetPurchaseContentsMultiDiscountsResponse(
    var discountList: List<DiscountResponse>? = listOf(),
    val maxDiscountPassCount: Int?,
    val maxPurchaseVolumeCount: Int?,
    val volumeUnitName: String?
)
