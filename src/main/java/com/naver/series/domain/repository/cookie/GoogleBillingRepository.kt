/*
 * Declares two suspending Google Play Billing checks: a purchase receipt by token, price and
 * currency, and a product by package and id.
 */
package com.naver.series.domain.repository.cookie

import com.naver.series.domain.model.cookie.CookieChargeValidation
import com.naver.series.domain.model.cookie.GoogleBillingReceiptValidationResult

/**
 * Google Play Billing 구매 검증을 담당하는 Repository 인터페이스입니다.
 */
interface GoogleBillingRepository {
    suspend fun checkGoogleReceiptValidation(
        packageName: String?,
        productId: String?,
        purchaseToken: String?,
        purchasePrice: Double?,
        purchaseCurrency: String?
    ): GoogleBillingReceiptValidationResult

    /**
     * Returns CookieChargeValidation, the same result type as pass payment validation.
     */
    suspend fun checkGoogleProductValidation(packageName: String?, productId: String?): CookieChargeValidation
}
