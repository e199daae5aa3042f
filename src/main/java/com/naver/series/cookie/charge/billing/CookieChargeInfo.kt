package com.naver.series.cookie.charge.billing

import com.android.billingclient.api.ProductDetails
import com.naver.series.cookie.model.ProductIdByProvider

/** 가격 마이크로 단위 (1,000,000 = 1 통화 단위) */
const val MICRO_UNIT = 1E06

/**
 * 쿠키 충전 정보
 *
 * @param productIdByProvider 결제 수단별 productId 정보
 * @param billingMethod 사용자가 결제하려는 결제 수단
 * @param productIdsWithProductDetails productId 별 [ProductDetails] 정보
 * @param isBillingClientReady [BillingClient]가 성공적으로 연결되었는지 여부
 * @param isProductDetailsSupported [ProductDetails] 지원 여부
 * @param isRetryFailedPurchase 실패한 구매를 재시도하는지 여부
 * @param retryCount 재시도 횟수
 * @param state 현재 쿠키 충전 UI 상태
 */
data class CookieChargeInfo(
    val productIdByProvider: ProductIdByProvider? = null,
    val billingMethod: BillingMethod? = null,
    val productIdsWithProductDetails: Map<String, ProductDetails> = emptyMap(),
    val isBillingClientReady: Boolean = false,
    val isProductDetailsSupported: Boolean? = null,
    val isRetryFailedPurchase: Boolean = false,
    val retryCount: Int = 0,
    val state: CookieChargeUiState? = null,
)
