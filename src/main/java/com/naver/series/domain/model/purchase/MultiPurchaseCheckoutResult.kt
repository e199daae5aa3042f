package com.naver.series.domain.model.purchase

/**
 * Only processType is guaranteed; hashKey and every list may be null, so callers must null-check.
 */
data class MultiPurchaseCheckoutResult(
    val detailList: List<Detail>?,
    val hashKey: String?,
    val processType: CheckoutProcessType,
    val appsFlyerEventList: List<Any>?
) {
    data class Detail(
        val brazeEventList: List<Any>?
    )
}
