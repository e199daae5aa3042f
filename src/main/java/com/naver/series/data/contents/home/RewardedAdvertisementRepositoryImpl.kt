/*
 * Supplies rewarded-ad data from the series API: a notice stream and a one-shot token request. The
 * notice is kept in memory after the first fetch, and each call unwraps its response with
 * bodyOrThrow.
 */
package com.naver.series.data.contents.home

import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.domain.model.freebox.FreeBoxNotice
import com.naver.series.domain.repository.contentshome.RewardedAdvertisementRepository
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

@Singleton
class RewardedAdvertisementRepositoryImpl @Inject constructor(private val seriesApiService: SeriesApiService) :
    RewardedAdvertisementRepository {
    // Fetched once, then reused for every later collector.
    private var notice: FreeBoxNotice? = null

    override fun listenNotice(): Flow<FreeBoxNotice> = flow {
        // The check runs on every collection, not when the flow is built, so a collection that
        // finds it empty fetches and later ones emit the stored value.
        if (notice == null) {
            notice = seriesApiService.getAdvertisementRewardNotice().bodyOrThrow().run {
                // A null title becomes an empty string and a null list becomes an empty list, so
                // the cached notice has no null fields.
                FreeBoxNotice(title ?: "", noticeList ?: emptyList())
            }
        }
        emit(requireNotNull(notice))
    }

    /**
     * requireNotNull throws IllegalArgumentException on a null body, so callers get either a token
     * or an exception.
     */
    override suspend fun getAdvertisementRewardToken(
        advertisementKey: String,
        contentsNo: Int,
        volumeNo: Int
    ): String = requireNotNull(
        seriesApiService.getAdvertisementToken(advertisementKey, contentsNo, volumeNo).bodyOrThrow()
    )
}
