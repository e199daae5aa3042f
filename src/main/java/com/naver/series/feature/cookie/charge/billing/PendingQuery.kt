/*
 * Pairs a purchase query's reason with the request id it was issued under.
 */
package com.naver.series.feature.cookie.charge.billing

import com.naver.series.common.billing.QueryRequestId

internal data class PendingQuery(
    val reason: PurchaseQueryReason,
    val requestId: QueryRequestId
)
