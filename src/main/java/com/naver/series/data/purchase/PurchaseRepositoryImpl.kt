/*
 * Provides purchase-related data: payment prerequisites built from a URL stored in preferences,
 * and free-grant purchases of one content volume through the series API. The grant call sends the
 * device ID, maps the rights response into RightsInfo, and passes any attached Braze events to
 * BrazeRepository before returning the result.
 */
package com.naver.series.data.purchase

import com.naver.series.core.device.id.DeviceIdProvider
import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.core.preference.DefaultSharedPreference
import com.naver.series.data.mapper.contentshome.RightsInfoMapper
import com.naver.series.data.model.network.shared.contents.RightsResponse
import com.naver.series.domain.model.contentshome.RightsInfo
import com.naver.series.domain.model.purchase.PaymentPrerequisites
import com.naver.series.domain.repository.common.BrazeRepository
import com.naver.series.domain.repository.purchase.PurchaseRepository
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import javax.inject.Inject

@Singleton
class PurchaseRepositoryImpl @Inject constructor(
    private val seriesApiService: SeriesApiService,
    private val deviceIdProvider: DeviceIdProvider,
    private val rightInfoMapper: RightsInfoMapper,
    private val defaultPreference: DefaultSharedPreference,
    private val brazeRepository: BrazeRepository,
) : PurchaseRepository {
    /**
     * flowOf reads the URL when this method is called, not on collection; the flow emits that
     * single value and completes.
     */
    override fun observePurchases(): Flow<PaymentPrerequisites> {
        return flowOf(
            PaymentPrerequisites(
                defaultPreference.nPayAgreeUrl,
            ),
        )
    }

    /**
     * Events are tracked only after the request and the mapping succeed. A null brazeEventList
     * skips tracking. In either case, also returns the same RightsInfo, so tracking does not
     * change the result.
     */
    override suspend fun purchaseFreeContents(contentsNo: Int, volumeNo: Int): RightsInfo =
        seriesApiService.purchaseContentsFreeGrant(
            contentsNo,
            volumeNo,
            deviceIdProvider.deviceId,
        )
            .bodyOrThrow<RightsResponse>()
            .let { rightInfoMapper.map(RightsInfoMapper.Source.API(it)) }
            .also { it.brazeEventList?.let(brazeRepository::trackBrazeEvents) }
}
