/*
 * Passes the package name and product id to GoogleBillingRepository.checkGoogleProductValidation
 * and returns its CookieChargeValidation unchanged, with no checks or mapping in between.
 */
package com.naver.series.domain.cookie

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.cookie.CookieChargeValidation
import com.naver.series.domain.repository.cookie.GoogleBillingRepository
import javax.inject.Inject

/**
 * 구글 인앱 결제 상품 벨리데이션 유즈케이스
 */
class CheckGoogleBillingProductValidationUseCase @Inject constructor(
    private val repository: GoogleBillingRepository
) : CoroutineUseCase<CheckGoogleBillingProductValidationUseCase.Parameters, CookieChargeValidation>() {

    /**
     * Both fields are non-null and go to the repository exactly as given, because execute does not
     * trim them or reject blank values.
     */
    data class Parameters(
        val packageName: String,
        val productId: String
    )

    override suspend fun execute(parameters: Parameters): CookieChargeValidation {
        return repository.checkGoogleProductValidation(
            parameters.packageName,
            parameters.productId
        )
    }
}
