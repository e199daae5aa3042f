/*
 * Synchronous use case that returns the NPay agreement URL straight from the charge repository.
 */
package com.naver.series.cookie.usecase

import com.naver.series.cookie.charge.CookieChargeRepository
import javax.inject.Inject

class GetNPayAgreementUrlUseCase @Inject constructor(
    private val repository: CookieChargeRepository
) {
    operator fun invoke(): String {
        return repository.getNPayAgreementUrl()
    }
}
