/*
 * Forwards a Google Play purchase to GoogleBillingRepository.checkGoogleReceiptValidation and
 * returns the repository's GoogleBillingReceiptValidationResult as is.
 */
package com.naver.series.domain.cookie

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.cookie.GoogleBillingReceiptValidationResult
import com.naver.series.domain.repository.cookie.GoogleBillingRepository
import javax.inject.Inject

/**
 * 구글 인앱 결제 구매 검증 유즈케이스
 */
class CheckGoogleBillingReceiptValidationUseCase @Inject constructor(
    private val repository: GoogleBillingRepository
) : CoroutineUseCase<CheckGoogleBillingReceiptValidationUseCase.Parameters, GoogleBillingReceiptValidationResult>() {

    /**
     * Package name and product id are required, while token, price and currency may be null. Any
     * null is passed through and not replaced with a default.
     */
    data class Parameters(
        val packageName: String,
        val productId: String,
        val purchaseToken: String?,
        val purchasePrice: Double?,
        val purchaseCurrency: String?,
    )

    override suspend fun execute(parameters: Parameters): GoogleBillingReceiptValidationResult {
        /**
         * Named arguments keep the nullable values matched to the right repository parameters,
         * since the token and currency share the String? type and could be swapped silently.
         */
        return repository.checkGoogleReceiptValidation(
            packageName = parameters.packageName,
            productId = parameters.productId,
            purchaseToken = parameters.purchaseToken,
            purchasePrice = parameters.purchasePrice,
            purchaseCurrency = parameters.purchaseCurrency,
        )
    }
}
