/*
 * Moshi-serializable response data class, kept by @Keep; only brazeEventList has a default, so
 * only it may be absent from JSON.
 */
package com.naver.series.end.model

import androidx.annotation.Keep
import com.naver.series.data.model.braze.MoshiBrazeEventEntity
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class BundlePurchaseResponse(
    val contentsNo: Int,
    val deficientPassCount: Int?,
    val needPassCount: Int,
    val originalContentsNo: Int,
    val purchaseDate: Long,
    val purchaseSequence: Long,
    val usablePassCount: Int,
    val brazeEventList : List<MoshiBrazeEventEntity>? = null
)
