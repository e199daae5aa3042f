/*
 * Synchronously returns the String that CookieChargeRepository.getPlatformGroupType produces.
 */
package com.naver.series.domain.cookie

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.repository.cookie.CookieChargeRepository
import javax.inject.Inject

/**
 * 쿠키충전 NPay 약관 URL Usecase
 */
class GetNPayAgreementUrlUseCase @Inject constructor(
    private val repository: CookieChargeRepository
) : UseCase<Unit, String>() {

    /**
     * This use case extends UseCase rather than CoroutineUseCase, so execute is not a suspend
     * function.
     */
    override fun execute(parameters: Unit): String {
        return repository.getPlatformGroupType()
    }
}
