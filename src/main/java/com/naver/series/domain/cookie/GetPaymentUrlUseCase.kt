/*
 * Reads market info from DeviceInfoRepository, then passes it with the product id, platform group
 * type and transaction token to CookieChargeRepository.getPaymentUrl, and returns the resulting
 * PaymentUrlInfo.
 */
package com.naver.series.domain.cookie

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.cookie.PaymentUrlInfo
import com.naver.series.domain.repository.common.DeviceInfoRepository
import com.naver.series.domain.repository.cookie.CookieChargeRepository
import javax.inject.Inject

/**
 * 쿠키 충전 조회 유즈케이스
 */
class GetPaymentUrlUseCase @Inject constructor(
    private val cookieChargeRepository: CookieChargeRepository,
    private val deviceInfoRepository: DeviceInfoRepository
) : CoroutineUseCase<GetPaymentUrlUseCase.Parameters, PaymentUrlInfo>() {

    /**
     * All three fields are nullable, and each one is turned into an empty string by orEmpty before
     * the repository call, so getPaymentUrl never receives null.
     */
    data class Parameters(
        val productId: String?,
        val passPlatformGroupType: String?,
        val externalTransactionToken: String?
    )

    override suspend fun execute(parameters: Parameters): PaymentUrlInfo {
        val productId = parameters.productId
        val passPlatformGroupType = parameters.passPlatformGroupType
        /**
         * Fetched before completing the charge, so a failure here means getPaymentUrl is
         * never called.
         */
        val deviceInfo = deviceInfoRepository.getMarketInfo()
        val externalTransactionToken = parameters.externalTransactionToken
        /**
         * Arguments are positional, so their order must match getPaymentUrl: product id, platform
         * group type, device info, then transaction token.
         */
        return cookieChargeRepository.getPaymentUrl(
            productId.orEmpty(),
            passPlatformGroupType.orEmpty(),
            deviceInfo,
            externalTransactionToken.orEmpty()
        )
    }
}
