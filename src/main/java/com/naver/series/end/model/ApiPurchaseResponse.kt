/*
 * Holds a purchase response: the granted right, the purchase and use sequence numbers, the volume
 * number, the purchase and ticket types, and Braze events that default to null.
 */
package com.naver.series.end.model

import androidx.annotation.Keep
import com.naver.series.data.model.braze.BrazeEventEntity
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ApiPurchaseResponse(
    val availableRight: ApiContentsDetailVolumeRight,
    val freeTicketType: String?,
    val purchaseSequence: Long,
    val purchaseType: String,
    val ticketType: String?,
    val useSequence: Long,
    val volumeNo: Int,
    val brazeEventList: List<BrazeEventEntity>? = null
)
