/*
 * Requests payment URL info for a PaymentUrlRequest from the charge repository, passing
 * Dispatchers.IO to the UseCase base.
 */
package com.naver.series.cookie.usecase

import com.naver.series.common.usecase.UseCase
import com.naver.series.cookie.charge.CookieChargeRepository
import com.naver.series.cookie.model.PaymentUrlInfo
import com.naver.series.cookie.model.PaymentUrlRequest
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class GetPaymentUrlUseCase @Inject constructor(private val repository: CookieChargeRepository) :
    UseCase<PaymentUrlRequest, PaymentUrlInfo>(Dispatchers.IO) {
    /**
     * No request fields are checked or changed before the call, and the repository's answer is
     * returned unchanged.
     */
    override suspend fun execute(parameters: PaymentUrlRequest): PaymentUrlInfo {
        return repository.getPaymentUrl(parameters)
    }
}
