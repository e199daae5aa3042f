/*
 * Immutable value describing a purchase outcome: volume number, the resulting rights info,
 * purchase and use sequences, optional type and price fields, and optional event lists that
 * default to null.
 */
package com.naver.series.right.model

import androidx.annotation.Keep
import com.naver.series.data.model.appsflyer.AppsFlyerEventVO
import com.naver.series.data.model.braze.MoshiBrazeEventEntity
import com.naver.series.data.model.end.RightsInfoVO

@Keep
data class PurchaseResult(
    val volumeNo: Int,
    val availableRight: RightsInfoVO,
    val purchaseSequence: Long,
    val purchaseType: PurchaseType?, //TICKET, PASS
    val useSequence: Long,
    val freeTicketType: String?,
    val ticketType: String?,
    val adjustPassPrice: Int?,
    val adjustTicketPrice: Int?,
    val brazeEventList: List<MoshiBrazeEventEntity>? = null,
    val appsFlyerEventList: List<AppsFlyerEventVO>? = null
)
