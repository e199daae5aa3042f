package com.naver.series.common.billing

/**
 * Query's requestId is nullable, so a query result may have no id.
 */
sealed interface PurchaseQueryOrigin {
    /** Purchases from a query, tagged with its request id. */
    data class Query(
        val requestId: QueryRequestId?
    ) : PurchaseQueryOrigin

    /** Purchases delivered through a purchases update. */
    data object PurchaseUpdate : PurchaseQueryOrigin
}
