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
 * The first four constructor parameters are not stored here; they are passed straight to the base
 * class, which is where the methods below get seriesApiService from.
 */
@Singleton
internal class CookieChargeOnestoreRepositoryImpl @Inject constructor(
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
     * Fetches the OneStore pass catalogue and wraps the raw body in the API source variant before
     * mapping; with no try block, an API failure reaches the caller in its original form.
     */
    override suspend fun getCookieShopPackage() =
        cookieShopPackageMapper(
            CookieShopPackageMapper.Source.API(seriesApiService.getOneStorePassV4().bodyOrThrow()),
        )

    override suspend fun validatePassPayment(
        productId: String,
        passPlatformGroupType: String,
    ) =
        try {
            val request = CookieChargeValidationRequest(productId, passPlatformGroupType)
            // The device id is read on every call rather than cached, and is sent next to the
            // request body.
            val deviceId = deviceIdProvider.deviceId

            val response = seriesApiService.postPassPaymentOneStoreValidation(request, deviceId)
                .bodyOrThrow()
            cookieChargeValidationMapper(
                CookieChargeValidationMapper.Source.API(response),
            )
        } catch (e: SeriesApiException) {
            throw toDomainException(e)
        }

    override suspend fun getPaymentUrl(
        productId: String,
        passPlatformGroupType: String,
        marketInfo: ReserveMarketInfo,
        externalTransactionToken: String,
    ) =
        try {
            // The market info is first converted to its request form, then packed with the product
            // id, group type and external transaction token into a single request.
            val request = PaymentUrlRequest(
                productId,
                passPlatformGroupType,
                reserveMarketInfoRequestMapper(marketInfo),
                externalTransactionToken,
            )
            val deviceId = deviceIdProvider.deviceId
            // The body from the OneStore Naver Pay endpoint goes straight into paymentMapper, with
            // no Source wrapper like the one the other two mappers take.
            val response = seriesApiService.postPassPaymentNaverPayOneStore(request, deviceId).bodyOrThrow()
            paymentMapper(response)
        } catch (e: SeriesApiException) {
            throw toDomainException(e)
        }
}
