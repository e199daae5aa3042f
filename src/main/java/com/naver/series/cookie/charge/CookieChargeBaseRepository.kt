/*
 * Gives cookie charge screens one data source: subclasses supply shop packages, payment URLs and
 * pass-payment validation, while shared methods fetch cookie counts and submit serials through the
 * legacy API.
 */
package com.naver.series.cookie.charge

import com.naver.series.common.preferences.SeriesPreference
import com.naver.series.cookie.model.CookieChargeValidationResult
import com.naver.series.cookie.model.CookieShopPackage
import com.naver.series.cookie.model.PaymentUrlInfo
import com.naver.series.cookie.model.PaymentUrlRequest
import com.naver.series.core.network.model.response.EmptyResponse
import com.naver.series.core.network.retrofit.getApiResultOrThrow
import com.naver.series.my.model.CookieModel
import com.naver.series.repository.remote.LegacySeriesApiService

abstract class CookieChargeBaseRepository(
    private val seriesApiService: LegacySeriesApiService,
    private val seriesPreferences: SeriesPreference,
) {
    abstract fun getCookieShopPackage(): CookieShopPackage
    abstract fun getPaymentUrl(body: PaymentUrlRequest): PaymentUrlInfo
    abstract fun validatePassPayment(body: Map<String, String>): CookieChargeValidationResult

    /**
     * execute() blocks the calling thread until the response arrives, so this must run off the
     * main thread; a null contentsNo is passed through unchanged.
     */
    fun getCookieModel(contentsNo: Int?): CookieModel {
        return seriesApiService.getCookieCount(contentsNo).execute().getApiResultOrThrow()
    }

    /**
     * Reads a stored preference value, with no network call.
     */
    fun getNPayAgreementUrl(): String {
        return seriesPreferences.nPayAgreeUrl
    }

    /**
     * Blocks like getCookieModel, and sends the serial exactly as given.
     */
    fun submitCookieSerial(serial: String): EmptyResponse {
        return seriesApiService.submitCookieSerial(serial).execute().getApiResultOrThrow()
    }
}
