package com.naver.series.common.billing

/**
 * 진행 중인 결제 흐름이 없는지(값이 null인지) 판단한다.
 */
internal fun isNoActiveBillingFlow(alternativeBillingResponseToken: String?): Boolean =
    alternativeBillingResponseToken == null
