/*
 * Syncs viewer scraps through the slow API service and keeps a per-user sync cursor in
 * preferences. getViewerScrap takes a nullable update time and scrap sequence. This is the same
 * time and sequence pair that setViewerScrapSyncLastUpdate stores and
 * getViewerScrapSyncLastUpdatePageParams reads back for a user.
 */
package com.naver.series.common

import com.naver.series.common.preferences.SeriesPreference
import com.naver.series.core.network.retrofit.getApiResultOrThrow
import com.naver.series.core.network.service.SlowApiService
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.core.network.service.LegacySeriesApiService
import com.naver.series.viewer.model.ViewerScrapSyncResponse
import javax.inject.Inject

class ViewerScrapSyncRepository @Inject constructor(
    @SlowApiService private val apiService: LegacySeriesApiService,
    private val preference: SeriesPreference
) {

    /**
     * getApiResultOrThrow unwraps the response, so a failed call surfaces as an exception rather
     * than as a returned value.
     */
    suspend fun getViewerScrap(
        serviceType: ServiceType,
        lastUpdate: Long?,
        lastScrapSequence: Long?
    ): ViewerScrapSyncResponse = apiService
        .getViewerScrap(serviceType, lastUpdate, lastScrapSequence)
        .getApiResultOrThrow()

    fun getViewerScrapSyncLastUpdatePageParams(userId: String) =
        preference.getViewerScrapSyncLastUpdatePageParams(userId)

    /**
     * Time and sequence are written as a pair for the given user, separately from the fetch, so
     * the caller decides when a page counts as synced.
     */
    fun setViewerScrapSyncLastUpdate(
        userId: String,
        time: Long,
        sequence: Long
    ) = preference.setViewerScrapSyncLastUpdate(
        userId,
        time,
        sequence
    )
}
