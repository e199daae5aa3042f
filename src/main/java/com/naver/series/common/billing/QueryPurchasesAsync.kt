package com.naver.series.common.billing

/**
 * 구매 내역 조회를 요청한다.
 *
 * @param origin 조회 트리거 출처.
 */
internal suspend fun queryPurchasesAsync(lifecycle: GoogleBillingLifecycle, origin: QueryRequestId?) {
    // Only forwards to the lifecycle, with origin passed on unchanged to tag the query.
    lifecycle.queryPurchases(origin)
}
