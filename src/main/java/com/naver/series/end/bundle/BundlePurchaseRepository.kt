/*
 * Wraps three bundle-purchase endpoints as blocking calls. Each one builds a Retrofit call, runs
 * it with execute() on the calling thread and unwraps the response through getApiResultOrThrow.
 */
package com.naver.series.end.bundle

import com.naver.series.core.device.id.DeviceIDProvider
import com.naver.series.core.network.retrofit.getApiResultOrThrow
import com.naver.series.end.model.BundlePurchaseResponse
import com.naver.series.end.model.BundlePurchaseValidationResponse
import com.naver.series.end.model.NonSerialPurchaseRightResponse
import com.naver.series.repository.remote.LegacySeriesApiService
import javax.inject.Inject

class BundlePurchaseRepository @Inject constructor(
        val apiService: LegacySeriesApiService,
        private val deviceIDProvider: DeviceIDProvider
) {
    fun checkNonSerialInBundlePurchaseHistory(contentsNo: Int): NonSerialPurchaseRightResponse {
        return apiService.checkNonSerialInBundlePurchaseHistory(contentsNo).execute().getApiResultOrThrow()
    }

    fun purchaseBundleContents(contentsNo: Int): BundlePurchaseResponse {
        // The purchase call and the validation call both send the injected provider's device ID
        // with the content number. The history check sends only the number.
        return apiService.purchaseBundleContents(contentsNo, deviceIDProvider.deviceID).execute().getApiResultOrThrow()
    }

    fun validateBundlePurchase(contentsNo: Int): BundlePurchaseValidationResponse {
        return apiService.validateBundlePurchase(contentsNo, deviceIDProvider.deviceID).execute().getApiResultOrThrow()
    }
}
