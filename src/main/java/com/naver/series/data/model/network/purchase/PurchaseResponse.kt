/*
 * Holds a purchase result decoded with kotlinx.serialization: granted rights, purchase
 * identifiers, ticket details and optional analytics events.
 */
package com.naver.series.data.model.network.purchase

import androidx.annotation.Keep
import com.naver.series.data.model.network.shared.analytics.AppsFlyerEventResponse
import com.naver.series.data.model.network.shared.analytics.BrazeEventResponse
import com.naver.series.data.model.network.shared.contents.RightsResponse
import kotlinx.serialization.Serializable

/**
 * Under default Json settings, only the two event lists may be absent from the payload, because
 * only they have defaults.
 */
@Serializable
@Keep
data class PurchaseResponse(
    val volumeNo: Int,
    val availableRight: RightsResponse,
    val purchaseSequence: Long,
    val purchaseType: PurchaseTypeResponse?,
    val useSequence: Long,
    val freeTicketType: String?,
    val ticketType: String?,
    val adjustPassPrice: Int?,
    val adjustTicketPrice: Int?,
    val brazeEventList: List<BrazeEventResponse>? = null,
    val appsFlyerEventList: List<AppsFlyerEventResponse>? = null
)
