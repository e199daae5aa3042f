/*
 * Use case that asks the repository to validate a Google receipt for the given request, passing
 * Dispatchers.IO to the UseCase base.
 */
package com.naver.series.cookie.usecase

import com.naver.series.common.usecase.UseCase
import com.naver.series.cookie.charge.GoogleBillingRepository
import com.naver.series.cookie.model.GooglePassPaymentRequest
import com.naver.series.domain.model.braze.BrazeEvent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class CheckGoogleBillingReceiptValidationUseCase @Inject constructor(private val repository: GoogleBillingRepository) :
    UseCase<GooglePassPaymentRequest, List<BrazeEvent>?>(Dispatchers.IO) {
    /**
     * A null result from the repository is passed through as null.
     */
    override suspend fun execute(parameters: GooglePassPaymentRequest): List<BrazeEvent>? {
        return repository.checkGoogleReceiptValidation(parameters)
    }
}
