/*
 * Holds an optional purchase type, a count, a deficient count and an optional free ticket type.
 */
package com.naver.series.right.model

import androidx.annotation.Keep

@Keep
data class RetentionPassModel (
    val purchaseType: PurchaseType?, //TICKET, PASS
    val count: Int,
    val deficientCount: Int,
    val freeTicketType: FreeTicketType?
)
