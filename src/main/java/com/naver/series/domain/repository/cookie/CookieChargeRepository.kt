package com.naver.series.domain.repository.cookie

import com.naver.series.domain.model.common.ReserveMarketInfo
import com.naver.series.domain.model.cookie.CookieChargeValidation
import com.naver.series.domain.model.cookie.CookiePinCharge
import com.naver.series.domain.model.cookie.CookieShopPackage
import com.naver.series.domain.model.cookie.PaymentUrlInfo

/**
 * Cookie charge repository: shop packages, cookie count, payment validation and payment URL, and
 * serial code redemption. getPlatformGroupType is the only non-suspending member.
 */
interface CookieChargeRepository {
    /**
     * 현재 플랫폼 그룹 타입을 가져옵니다.
     * @return 플랫폼 그룹 타입
     */
    fun getPlatformGroupType(): String

    suspend fun getCookieCount(contentsNo: Int?): Int

    suspend fun validateTermsOfUse()

    suspend fun submitCookieSerial(serial: String): CookiePinCharge

    suspend fun getCookieShopPackage(): CookieShopPackage

    suspend fun validatePassPayment(
        productId: String,
        passPlatformGroupType: String,
    ): CookieChargeValidation

    suspend fun getPaymentUrl(
        productId: String,
        passPlatformGroupType: String,
        marketInfo: ReserveMarketInfo,
        externalTransactionToken: String,
    ): PaymentUrlInfo
}
