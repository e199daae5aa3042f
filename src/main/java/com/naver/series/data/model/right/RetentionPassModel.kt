/*
 * Carries a retention pass's purchase type, count, deficient count and optional free ticket type
 * as a kotlinx-serializable value kept from code shrinking.
 */
package com.naver.series.data.model.right

import androidx.annotation.Keep

import com.naver.series.data.model.purchase.PurchaseType

import kotlinx.serialization.Serializable

@Keep
@Serializable
data class RetentionPassModel(
    val purchaseType: PurchaseType?,
    val count: Int,
    val deficientCount: Int,
    val freeTicketType: FreeTicketType?, // 이용권 타입
)
