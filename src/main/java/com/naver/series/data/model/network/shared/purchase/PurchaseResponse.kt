/*
 * Holds a purchase result that both Moshi and kotlinx.serialization can decode, with a nested type
 * for the granted right's period and use type.
 */
package com.naver.series.data.model.network.shared.purchase

import androidx.annotation.Keep
import com.naver.series.data.model.network.shared.analytics.BrazeEventResponse
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * A payload without brazeEventList still decodes to null; the two ticket-type fields accept null,
 * and every other field is required.
 */
@JsonClass(generateAdapter = true)
@Serializable
@Keep
data class PurchaseResponse(
    val availableRight: AvailableRight,
    val freeTicketType: String?,
    val purchaseSequence: Long,
    val purchaseType: String,
    val ticketType: String?,
    val useSequence: Long,
    val volumeNo: Int,
    val brazeEventList: List<BrazeEventResponse>? = null
){
    /**
     * The start and end dates stay as raw strings and are not parsed here.
     */
    @JsonClass(generateAdapter = true)
    @Serializable
    @Keep
    data class AvailableRight(
        val rightEndDate: String,
        val rightStartDate: String,
        val useType: String
    )
}
