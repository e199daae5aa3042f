/*
 * Validates a pass product by calling CookieChargeRepository.validatePassPayment with the product
 * id and platform group name, and returns its CookieChargeValidation.
 */
package com.naver.series.domain.cookie

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.cookie.CookieChargeValidation
import com.naver.series.domain.model.cookie.PlatformGroupType
import com.naver.series.domain.repository.cookie.CookieChargeRepository
import javax.inject.Inject

/**
 * 쿠키 충전 상품 벨리데이션 유즈케이스
 */
class CheckValidateUseCase @Inject constructor(
    private val repository: CookieChargeRepository
) : CoroutineUseCase<CheckValidateUseCase.Params, CookieChargeValidation>() {

    data class Params(val productId: String?, val passPlatformGroupType: PlatformGroupType)

    override suspend fun execute(parameters: Params): CookieChargeValidation {
        /**
         * A null productId becomes an empty string. The enum constant's name is sent as the group
         * type, so renaming a PlatformGroupType constant changes the value the repository
         * receives.
         */
        return repository.validatePassPayment(
            productId = parameters.productId ?: "",
            passPlatformGroupType = parameters.passPlatformGroupType.name
        )
    }
}
