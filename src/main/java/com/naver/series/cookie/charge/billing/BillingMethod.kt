package com.naver.series.cookie.charge.billing

/**
 * 쿠키 구매 결제 방식
 *
 * Note. 쿠키 구매에 필요한 결제 방식을 제거하거나 새로운 결제 방식이 추가되면 여기서 수정하시면 됩니다.
 */
enum class BillingMethod {
    /**
     * Declaration order fixes each ordinal and the order of values().
     */
    NaverPay, Google
}
