/*
 * Fetches scrap changes from the legacy API and stores a per-user sync cursor, made of a time and
 * a scrap sequence, in shared preferences. A caller reads the saved cursor, passes it to
 * getViewerScrap, then saves the next cursor with updateSyncState. The class does not link these
 * steps, so their order is up to the caller.
 */
package com.naver.series.data.viewer.repository

import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.LegacySeriesApiService
import com.naver.series.core.preference.DefaultSharedPreference
import com.naver.series.data.model.network.viewer.scrap.ViewerScrapSyncPageParams
import com.naver.series.domain.model.common.ServiceType
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ViewerScrapSyncRepositoryImpl @Inject constructor(
    private val apiService: LegacySeriesApiService,
    private val preference: DefaultSharedPreference
) {
    /**
     * Null cursor values are passed to the service unchanged.
     */
    suspend fun getViewerScrap(
        serviceType: ServiceType,
        lastUpdate: Long?,
        lastScrapSequence: Long?
    ) = apiService.getViewerScrap(serviceType, lastUpdate, lastScrapSequence).bodyOrThrow()

    fun getSyncPageParams(userId: String): ViewerScrapSyncPageParams? =
        preference.getViewerScrapSyncPageParams(userId)

    fun updateSyncState(userId: String, time: Long, sequence: Long) =
        preference.saveViewerScrapSyncPageParams(userId, time, sequence)
}
