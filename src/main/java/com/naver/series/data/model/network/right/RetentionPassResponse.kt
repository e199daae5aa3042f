/*
 * Holds one retention pass result: purchase type, count, shortfall and free ticket type, where
 * both types may be null.
 */
package com.naver.series.data.model.network.right

import androidx.annotation.Keep
import com.naver.series.data.model.network.purchase.PurchaseTypeResponse
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class RetentionPassResponse(
    val purchaseType: PurchaseTypeResponse?,
    val count: Int,
    val deficientCount: Int, // 부족분
    val freeTicketType: FreeTicketTypeResponse?,
)
