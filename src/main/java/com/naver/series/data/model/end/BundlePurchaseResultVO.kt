/*
 * Holds a bundle purchase result parsed through a Moshi-generated adapter: pass counts, purchase
 * time and sequence, and optional analytics event lists.
 */
package com.naver.series.data.model.end

import androidx.annotation.Keep
import com.naver.series.data.model.appsflyer.AppsFlyerEventVO
import com.naver.series.data.model.braze.BrazeEventEntity
import com.squareup.moshi.JsonClass

/**
 * The event lists default to null when the JSON omits them.
 */
@Keep
@JsonClass(generateAdapter = true)
data class BundlePurchaseResultVO(
    val contentsNo: Int,
    val deficientPassCount: Int?,
    val needPassCount: Int,
    val originalContentsNo: Int,
    val purchaseDate: Long,
    val purchaseSequence: Long,
    val usablePassCount: Int,
    val brazeEventList: List<BrazeEventEntity>? = null,
    val appsFlyerEventList: List<AppsFlyerEventVO>? = null,
)
