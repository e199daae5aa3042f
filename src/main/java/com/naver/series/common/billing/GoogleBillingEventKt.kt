/*
 * Builds one-line log strings for each billing event, summarising lists by count and identifiers
 * instead of printing whole objects. Throwables are shown only as their simple class name plus
 * message, so these strings carry no stack trace.
 */
package com.naver.series.common.billing

/**
 * 이벤트를 로그용 문자열로 변환한다.
 *
 * 목록은 개수와 ID만 노출한다.
 */
internal fun GoogleBillingEvent.toLogString(): String = when (this) {
    // Because this when is used as an expression with no else branch, it must cover every event
    // type, and adding a new event type needs a new branch here. A null abortCause prints as
    // "abortCause=null". A query with two products and nothing unfetched logs count=2, the two
    // productIds and unfetchedCount=0.
    GoogleBillingEvent.StartBillingClientConnection ->
        "StartBillingClientConnection"
    is GoogleBillingEvent.CompleteQueryProductDetails ->
        "CompleteQueryProductDetails(" +
            "count=${productDetailsList.size}, " +
            "productIds=${productDetailsList.map { it.productId }}, " +
            "unfetchedCount=${unfetchedProductList.size}, " +
            "unfetched=${unfetchedProductList.formatUnfetchedProducts()}" +
            ")"
    is GoogleBillingEvent.CompleteQueryPurchases ->
        "CompleteQueryPurchases(" +
            "origin=$origin, " +
            "count=${purchaseList.size}, " +
            "orderIds=${purchaseList.map { it.orderId }}" +
            ")"
    is GoogleBillingEvent.CompleteConsumePurchases ->
        "CompleteConsumePurchases(" +
            "source=$source, " +
            "total=$totalCount, " +
            "success=$successCount, " +
            "notGranted=$notGrantedCount, " +
            "abortCause=${abortCause?.let { "${it::class.simpleName}: ${it.message}" }}" +
            ")"
    is GoogleBillingEvent.UserSelectedAlternativeBilling ->
        "UserSelectedAlternativeBilling(productId=$productId)"
    is GoogleBillingEvent.PurchaseValidationAborted ->
        "PurchaseValidationAborted(${throwable::class.simpleName}: ${throwable.message})"
    is GoogleBillingEvent.Error ->
        "Error(${throwable::class.simpleName}: ${throwable.message})"
}
