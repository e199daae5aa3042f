/*
 * Use case that checks a Google product for a pass payment request and passes Dispatchers.IO to
 * its UseCase base.
 */
package com.naver.series.cookie.usecase

import com.naver.series.common.usecase.UseCase
import com.naver.series.cookie.charge.GoogleBillingRepository
import com.naver.series.cookie.model.CookieChargeValidationResult
import com.naver.series.cookie.model.GooglePassPaymentRequest
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class CheckGoogleBillingProductValidationUseCase @Inject constructor(private val repository: GoogleBillingRepository) :
    UseCase<GooglePassPaymentRequest, CookieChargeValidationResult>(Dispatchers.IO) {
    /**
     * No checks are added here: the request goes to the repository as given, and its validation
     * result comes back unchanged.
     */
    override suspend fun execute(parameters: GooglePassPaymentRequest): CookieChargeValidationResult {
        return repository.checkGoogleProductValidation(parameters)
    }
}
