/*
 * Implements the cookie-charge repository against the Play Store endpoints, mirroring the OneStore
 * version step for step so that callers see one interface whichever store is active. The catalogue
 * is read from the V5 Play Store pass endpoint. Validation and payment-URL requests carry the
 * current device id. For those two calls, a SeriesApiException from the network layer or from
 * bodyOrThrow is rethrown as the base class's domain exception. The catalogue fetch does no such
 * conversion.
 */
package com.naver.series.data.cookie

import com.naver.series.core.device.id.DeviceIdProvider
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.core.preference.DefaultSharedPreference
import com.naver.series.data.mapper.cookie.CookieChargeValidationMapper
import com.naver.series.data.mapper.cookie.CookiePinChargeMapper
import com.naver.series.data.mapper.cookie.CookieShopPackageMapper
import com.naver.series.data.mapper.cookie.PaymentMapper
import com.naver.series.data.mapper.cookie.ReserveMarketInfoRequestMapper
import com.naver.series.data.model.network.cookie.CookieChargeValidationRequest
import com.naver.series.data.model.network.cookie.PaymentUrlRequest
import com.naver.series.domain.model.common.ReserveMarketInfo

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.serialization.json.Json

/**
 * Service, preference, pin-charge mapper and Json go to the base class unchanged; only the
 * store-specific collaborators are kept as fields here.
 */
@Singleton
internal class CookieChargePlaystoreRepositoryImpl @Inject constructor(
    seriesApiService: SeriesApiService,
    defaultSharedPreference: DefaultSharedPreference,
    cookiePinChargeMapper: CookiePinChargeMapper,
    jsonSerialization: Json,
    private val deviceIdProvider: DeviceIdProvider,
    private val paymentMapper: PaymentMapper,
    private val cookieShopPackageMapper: CookieShopPackageMapper,
    private val cookieChargeValidationMapper: CookieChargeValidationMapper,
    private val reserveMarketInfoRequestMapper: ReserveMarketInfoRequestMapper,
) : CookieChargeBaseRepositoryImpl(
    seriesApiService, defaultSharedPreference, cookiePinChargeMapper, jsonSerialization,
) {
    /**
     * The response is unwrapped before mapping, so an exception from bodyOrThrow propagates
     * directly, since nothing here catches it.
     */
    override suspend fun getCookieShopPackage() =
        cookieShopPackageMapper(
            CookieShopPackageMapper.Source.API(seriesApiService.getPlayStorePassV5().bodyOrThrow()),
        )

    override suspend fun validatePassPayment(
        productId: String,
        passPlatformGroupType: String,
    ) =
        try {
            val request = CookieChargeValidationRequest(productId, passPlatformGroupType)
            // Fetched on each call, so a device id that changes takes effect on the next request.
            val deviceId = deviceIdProvider.deviceId
            val response = seriesApiService.postPassPaymentPlayStoreValidation(request, deviceId).bodyOrThrow()
            cookieChargeValidationMapper(
                CookieChargeValidationMapper.Source.API(response),
            )
        } catch (e: SeriesApiException) {
            // The rethrown exception replaces the original SeriesApiException; any other exception
            // type escapes the try unchanged.
            throw toDomainException(e)
        }

    override suspend fun getPaymentUrl(
        productId: String,
        passPlatformGroupType: String,
        marketInfo: ReserveMarketInfo,
        externalTransactionToken: String,
    ) =
        try {
            // The request carries the product and group type, the mapped market info and the
            // external transaction token, in the order the constructor expects.
            val request = PaymentUrlRequest(
                productId,
                passPlatformGroupType,
                reserveMarketInfoRequestMapper(marketInfo),
                externalTransactionToken,
            )
            val deviceId = deviceIdProvider.deviceId
            val response = seriesApiService.postPassPaymentNaverPayPlayStore(request, deviceId).bodyOrThrow()
            // The payment mapper takes the raw response directly rather than a Source.API wrapper.
            paymentMapper(response)
        } catch (e: SeriesApiException) {
            throw toDomainException(e)
        }
}
