/*
 * Asks the server to validate Google Play purchases in two ways: a product check and a receipt
 * check, each sent with the device ID. Each response is unwrapped by getApiResultOrThrow and
 * mapped to a domain model. Any SeriesApiException thrown during the call is replaced with a
 * purchase-specific exception from mapApiException, so callers never see the raw API error type.
 * One error case also reads the stored safety-measure URL from shared preferences.
 */
package com.naver.series.data.cookie

import com.naver.series.core.device.id.DeviceIdProvider
import com.naver.series.core.exception.AlreadyBuySpecialPassException
import com.naver.series.core.exception.AlreadyInProgressException
import com.naver.series.core.exception.CookieAlreadyCancelledException
import com.naver.series.core.exception.CookieAlreadyIssuedException
import com.naver.series.core.exception.InvalidPurchaseReceiptException
import com.naver.series.core.exception.PurchaseUserNotMatchesException
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.core.network.retrofit.getApiResultOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.core.preference.DefaultSharedPreference
import com.naver.series.data.mapper.cookie.CookieChargeValidationMapper
import com.naver.series.data.mapper.cookie.GoogleBillingReceiptValidationResultMapper
import com.naver.series.data.model.network.cookie.GooglePassPaymentRequest
import com.naver.series.domain.model.download.BlockedUserException
import com.naver.series.domain.model.secure.SafetyMeasureRequiredException
import com.naver.series.domain.repository.cookie.GoogleBillingRepository
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class GoogleBillingRepositoryImpl @Inject constructor(
    private val seriesApiService: SeriesApiService,
    private val deviceIdProvider: DeviceIdProvider,
    private val googleReceiptValidationResultMapper: GoogleBillingReceiptValidationResultMapper,
    private val cookieChargeValidationMapper: CookieChargeValidationMapper,
    private val defaultSharedPreference: DefaultSharedPreference
) : GoogleBillingRepository {

    // Translates server error codes into purchase-specific exceptions
    private fun mapApiException(apiException: SeriesApiException): Exception {
        // The branch is chosen only by the numeric code, and the server message is carried into
        // every resulting exception.
        return when (apiException.apiError.code) {
            // 2002 wraps a BlockedUserException and attaches the stored safety-measure URL, so the
            // handler gets both the cause and the URL.
            2002 -> SafetyMeasureRequiredException(
                BlockedUserException(
                    apiException.apiError.message,
                    apiException
                ),
                apiException.apiError.message,
                defaultSharedPreference.safetyMeasureUrl
            )
            // Codes are matched exactly. Any code not listed here, for example 2001, falls to the
            // else branch and becomes an InvalidPurchaseReceiptException that keeps the code, so
            // callers can still tell those failures apart.
            2006 -> AlreadyInProgressException(apiException.apiError.message)
            2003 -> AlreadyBuySpecialPassException(apiException.apiError.message)
            2007 -> CookieAlreadyIssuedException(apiException.apiError.message)
            2017 -> PurchaseUserNotMatchesException(apiException.apiError.message)
            2018 -> CookieAlreadyCancelledException(apiException.apiError.message)
            else -> InvalidPurchaseReceiptException(apiException.apiError.message, apiException.apiError.code)
        }
    }

    /**
     * All five parameters are nullable and go into GooglePassPaymentRequest unchanged. Nothing is
     * checked locally, so rejecting missing values is left to the server.
     */
    override suspend fun checkGoogleReceiptValidation(
        packageName: String?,
        productId: String?,
        purchaseToken: String?,
        purchasePrice: Double?,
        purchaseCurrency: String?
    ) = try {
        seriesApiService.postPassPaymentGoogle(
            paymentBody = GooglePassPaymentRequest(
                packageName = packageName,
                productId = productId,
                purchaseToken = purchaseToken,
                purchasePrice = purchasePrice,
                purchaseCurrency = purchaseCurrency
            ),
            deviceId = deviceIdProvider.deviceId
        ).getApiResultOrThrow().let {
            googleReceiptValidationResultMapper.map(it)
        }
    } catch (apiException: SeriesApiException) {
        // Only SeriesApiException is translated here; every other exception propagates unchanged.
        throw mapApiException(apiException)
    }

    /**
     * The request carries only the package name and product ID. The result is wrapped in the
     * mapper's API source type before mapping, and failures are translated the same way as in the
     * receipt check.
     */
    override suspend fun checkGoogleProductValidation(packageName: String?, productId: String?) = try {
        seriesApiService.postPassPaymentGoogleValidation(
            paymentBody = GooglePassPaymentRequest(
                packageName = packageName,
                productId = productId
            ),
            deviceId = deviceIdProvider.deviceId
        ).getApiResultOrThrow().let {
            cookieChargeValidationMapper.map(CookieChargeValidationMapper.Source.API(it))
        }
    } catch (apiException: SeriesApiException) {
        throw mapApiException(apiException)
    }
}
