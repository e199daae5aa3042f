/*
 * Validates a pass payment by turning Params into a string map and handing it to the charge
 * repository. Dispatchers.IO is passed to the UseCase base.
 */
package com.naver.series.cookie.usecase

import com.naver.series.common.usecase.UseCase
import com.naver.series.cookie.charge.CookieChargeRepository
import com.naver.series.cookie.model.CookieChargeValidationResult
import com.naver.series.my.cookie.model.PlatformGroupType
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class CheckValidateUseCase @Inject constructor(
    private val repository: CookieChargeRepository,
) :UseCase<CheckValidateUseCase.Params, CookieChargeValidationResult>(Dispatchers.IO) {

    /**
     * These are the inputs: productId may be null, but the platform group never is.
     */
    data class Params(
        val productId: String?,
        val passPlatformGroupType: PlatformGroupType
    )

    override suspend fun execute(parameters: Params): CookieChargeValidationResult {
        /**
         * A null productId is sent as an empty string so every map value stays non-null, and the
         * group is sent by its enum name.
         */
        val paramMap = mapOf(
            "productId" to (parameters.productId ?: ""),
            "passPlatformGroupType" to parameters.passPlatformGroupType.name
        )
        return repository.validatePassPayment(paramMap)
    }
}
