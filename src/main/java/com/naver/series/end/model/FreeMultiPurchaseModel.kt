/*
 * Carries a volume's right start and end dates, use type and optional Braze events, read via a
 * Moshi-generated adapter.
 */
package com.naver.series.end.model

import androidx.annotation.Keep
import com.naver.series.data.model.braze.BrazeEventEntity
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class FreeMultiPurchaseModel(
    val rightEndDate: Long,
    val rightStartDate: Long,
    val useType: String,
    val volumeNo: Int,
    val brazeEventList: List<BrazeEventEntity>? = null,
)
