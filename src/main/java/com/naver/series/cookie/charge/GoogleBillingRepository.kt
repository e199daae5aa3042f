/*
 * Validates Google Play billing purchases with the server and records whether the guide to billing
 * method changes has been shown. Product validation blocks on execute. Receipt validation is a
 * suspend call that also converts the returned events into domain BrazeEvent objects.
 */
package com.naver.series.cookie.charge

import com.naver.series.common.preferences.SeriesPreference
import com.naver.series.cookie.model.CookieChargeValidationResult
import com.naver.series.cookie.model.GooglePassPaymentRequest
import com.naver.series.core.device.id.DeviceIDProvider
import com.naver.series.core.network.retrofit.getApiResultOrThrow
import com.naver.series.data.mapper.braze.MoshiBrazeEventMapper
import com.naver.series.domain.model.braze.BrazeEvent
import com.naver.series.repository.remote.LegacySeriesApiService
import javax.inject.Inject

class GoogleBillingRepository @Inject constructor(
    private val service: LegacySeriesApiService,
    private val appPreferences: SeriesPreference,
    private val deviceIDProvider: DeviceIDProvider,
    private val moshiBrazeEventMapper: MoshiBrazeEventMapper,
) {
    fun checkGoogleProductValidation(body: GooglePassPaymentRequest): CookieChargeValidationResult {
        return service.checkGoogleBillingProductValidation(body, deviceIDProvider.deviceID)
            .execute()
            .getApiResultOrThrow()
    }

    /**
     * Returns null when the response has no event list; an empty list maps to an empty list.
     */
    suspend fun checkGoogleReceiptValidation(body: GooglePassPaymentRequest): List<BrazeEvent>? {
        return service.checkGoogleBillingReceiptValidation(body, deviceIDProvider.deviceID)
            .getApiResultOrThrow()
            .brazeEventList
            ?.map { moshiBrazeEventMapper.map(it) }
    }

    fun isBillingMethodChangesGuided(): Boolean = appPreferences.isBillingMethodChangesGuided

    /**
     * The flag is only ever set to true; nothing here clears it.
     */
    fun setBillingMethodChangesGuided() {
        appPreferences.setBillingMethodChangesGuided(true)
    }
}
