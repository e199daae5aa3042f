/*
 * Play Store variant of the cookie charge data source. It fills the hooks of
 * CookieChargeBaseRepository with Play Store endpoints, sends the device ID with payment calls,
 * and maps the payment URL response through PaymentMapper. Every call blocks on execute and throws
 * through getApiResultOrThrow, so callers must stay off the main thread and handle the exception.
 */
package com.naver.series.cookie.charge

import com.naver.series.common.preferences.SeriesPreference
import com.naver.series.cookie.model.CookieChargeValidationResult
import com.naver.series.cookie.model.CookieShopPackage
import com.naver.series.cookie.model.PaymentMapper
import com.naver.series.cookie.model.PaymentUrlInfo
import com.naver.series.cookie.model.PaymentUrlRequest
import com.naver.series.cookie.model.TermsType
import com.naver.series.core.device.id.DeviceIDProvider
import com.naver.series.core.network.model.response.EmptyResponse
import com.naver.series.core.network.retrofit.getApiResultOrThrow
import com.naver.series.repository.remote.LegacySeriesApiService
import javax.inject.Inject

/**
 * seriesPreferences is only passed to the base class; the other dependencies are kept for the
 * calls below.
 */
class CookieChargeRepository @Inject constructor(
    private val seriesApiService: LegacySeriesApiService,
    seriesPreferences: SeriesPreference,
    private val deviceIDProvider: DeviceIDProvider,
    private val paymentMapper: PaymentMapper,
) : CookieChargeBaseRepository(seriesApiService, seriesPreferences) {

    override fun getCookieShopPackage(): CookieShopPackage {
        return seriesApiService.getPlayStoreCookieShopPackage()
            .execute()
            .getApiResultOrThrow()
    }

    override fun getPaymentUrl(body: PaymentUrlRequest): PaymentUrlInfo {
        return paymentMapper.map(
            seriesApiService.getPlayStorePaymentUrl(body, deviceIDProvider.deviceID)
                .execute()
                .getApiResultOrThrow()
        )
    }

    override fun validatePassPayment(body: Map<String, String>): CookieChargeValidationResult {
        return seriesApiService.validatePlayStorePassPayment(body, deviceIDProvider.deviceID)
            .execute()
            .getApiResultOrThrow()
    }

    /**
     * This method is not an override. The body is empty, so success is signalled only by the call
     * returning without throwing.
     */
    fun validateTermsOfUse(termsList: Array<TermsType>): EmptyResponse {
        return seriesApiService.validateTermsOfUse(termsList)
            .execute()
            .getApiResultOrThrow()
    }
}
