package com.naver.series.common.billing

/**
 * consume 요청의 출처 태그.
 */
enum class PurchaseConsumeSource {
    /**
     * Consumes are tagged with only these two origins.
     */
    LIVE,
    RECOVER
}
