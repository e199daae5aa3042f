package com.naver.series.common.billing

import com.android.billingclient.api.BillingClient
import com.naver.series.core.exception.GoogleBillingException

/**
 * GoogleBillingException의 responseCode가 네트워크 에러인지 확인합니다.
 *
 * - NETWORK_ERROR: 네트워크 연결 실패
 */
internal val GoogleBillingException.isNetworkError: Boolean
    get() = responseCode == BillingClient.BillingResponseCode.NETWORK_ERROR
