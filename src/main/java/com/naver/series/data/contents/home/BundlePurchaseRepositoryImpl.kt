/*
 * Validates and performs bundle purchases for a content item and checks its non-serial purchase
 * history, each through the legacy API and then a mapper into a domain result. Validation and
 * purchase send the device id, run the blocking execute() call on Dispatchers.IO, and turn a
 * SeriesApiException with code 210001 into StolenSuspicionUserException while rethrowing all other
 * codes unchanged.
 */
package com.naver.series.data.contents.home

import com.naver.series.core.device.id.DeviceIdProvider
import com.naver.series.core.exception.StolenSuspicionUserException
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.LegacySeriesApiService
import com.naver.series.data.mapper.contentshome.BundlePurchaseResultMapper
import com.naver.series.data.mapper.contentshome.BundlePurchaseValidationMapper
import com.naver.series.data.mapper.contentshome.NonSerialPurchaseRightMapper
import com.naver.series.domain.repository.contentshome.BundlePurchaseRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class BundlePurchaseRepositoryImpl @Inject constructor(
    private val apiService: LegacySeriesApiService,
    private val bundlePurchaseResultMapper: BundlePurchaseResultMapper,
    private val bundlePurchaseValidationMapper: BundlePurchaseValidationMapper,
    private val deviceIDProvider: DeviceIdProvider,
    private val nonSerialPurchaseRightMapper: NonSerialPurchaseRightMapper
) : BundlePurchaseRepository {

    /**
     * The mapper runs after withContext returns, so mapping happens on the caller's dispatcher,
     * not on IO.
     */
    override suspend fun validateBundlePurchase(
        contentsNo: Int
    ) = withContext(Dispatchers.IO) {
        try {
            // execute() blocks the thread until the response arrives, which is why this block is
            // moved onto Dispatchers.IO.
            apiService.validatePurchaseContentsBundle(contentsNo, deviceIDProvider.deviceId)
                .execute()
                .bodyOrThrow()
        } catch (e: SeriesApiException) {
            // Only SeriesApiException is converted; any other exception from execute() or
            // bodyOrThrow propagates as is.
            throw e.toUserException()
        }
    }.let(bundlePurchaseValidationMapper::map)

    override suspend fun purchaseBundleContents(
        contentsNo: Int
    ) = withContext(Dispatchers.IO) {
        try {
            apiService.purchaseContentsBundle(contentsNo, deviceIDProvider.deviceId)
                .execute()
                .bodyOrThrow()
        } catch (e: SeriesApiException) {
            throw e.toUserException()
        }
    }.let(bundlePurchaseResultMapper::map)

    /**
     * Unlike the two methods above, this one has no execute() call, no dispatcher switch and no
     * exception conversion, so an API error reaches the caller unchanged.
     */
    override suspend fun checkNonSerialInBundlePurchaseHistory(contentsNo: Int) =
        apiService.getRightsContentsBundleHistory(contentsNo)
            .bodyOrThrow()
            .let(nonSerialPurchaseRightMapper::map)

    // Error code 210001 marks a user suspected of account theft
    private fun SeriesApiException.toUserException(): Exception {
        return if (apiError.code == 210001) {
            StolenSuspicionUserException()
        } else {
            // Any code other than 210001 rethrows the original exception, keeping its apiError for
            // callers.
            this
        }
    }
}
