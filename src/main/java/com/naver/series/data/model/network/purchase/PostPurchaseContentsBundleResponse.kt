/*
 * Carries a bundle-purchase result made of pass counts, a purchase date and sequence number, and
 * two optional analytics event lists. @JsonClass makes Moshi use the generated adapter, which
 * relies on the two lists defaulting to null.
 */
package com.naver.series.data.model.network.purchase

import com.naver.series.data.model.network.shared.analytics.AppsFlyerEventResponse
import com.naver.series.data.model.network.shared.analytics.BrazeEventResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostPurchaseContentsBundleResponse(
    val contentsNo: Int,
    val deficientPassCount: Int?,
    val needPassCount: Int,
    val originalContentsNo: Int,
    val purchaseDate: Long,
    val purchaseSequence: Long,
    val usablePassCount: Int,
    val brazeEventList: List<BrazeEventResponse>? = null,
    val appsFlyerEventList: List<AppsFlyerEventResponse>? = null
)
