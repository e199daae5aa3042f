/*
 * Record of a finished purchase: volume number, granted right, purchase and use sequences,
 * optional ticket and price details, and optional Braze and AppsFlyer event lists.
 */
package com.naver.series.data.model.purchase

import androidx.annotation.Keep
import com.naver.series.data.model.appsflyer.AppsFlyerEventVO
import com.naver.series.data.model.braze.BrazeEventEntity
import com.naver.series.data.model.end.RightsInfoVO
import kotlinx.serialization.Serializable

/**
 * The two event lists default to null, so decoding succeeds when their keys are absent, unlike the
 * other nullable fields.
 */
@Serializable
@Keep
data class PurchaseResult(
    val volumeNo: Int,
    val availableRight: RightsInfoVO,
    val purchaseSequence: Long,
    val purchaseType: PurchaseType?,
    val useSequence: Long,
    val freeTicketType: String?,
    val ticketType: String?,
    val adjustPassPrice: Int?,
    val adjustTicketPrice: Int?,
    val brazeEventList: List<BrazeEventEntity>? = null,
    val appsFlyerEventList: List<AppsFlyerEventVO>? = null
)
