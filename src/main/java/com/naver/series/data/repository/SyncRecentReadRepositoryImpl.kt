/*
 * Pulls a user's recently read list from the server page by page, stages each page in a local
 * cache table, and returns it split into visible and hidden entries with a new sync time. The
 * user's stored meta supplies the sync time sent to the server. When the server asks for a retry,
 * the stored sync time is reset to zero and a dedicated exception is thrown. Fetching does not
 * store the new sync time; updateSyncDate writes a given value into the meta as a separate call.
 */
package com.naver.series.data.repository

import com.naver.series.core.database.recentread.RecentReadCacheDAO
import com.naver.series.core.device.id.DeviceIDProvider
import com.naver.series.core.network.retrofit.getApiResultOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.mapper.recentread.RecentReadCacheMapper
import com.naver.series.data.mapper.recentread.RecentReadContentsMapper
import com.naver.series.data.mapper.toInstant
import com.naver.series.data.mapper.toZonedDateFormat
import com.naver.series.data.mapper.usermeta.UserMetaEntityMapper
import com.naver.series.data.mapper.usermeta.UserMetaMapper
import com.naver.series.data.repository.recentread.SyncRecentReadRepository
import com.naver.series.domain.model.recentread.SyncRecentReadList
import com.naver.series.domain.model.user.UserMeta
import com.naver.series.exception.NeedToReUploadLegacyRecentReadException
import com.naver.series.extension.TAG
import com.naver.series.repository.database.user.UserMetaDao
import timber.log.Timber
import javax.inject.Inject

class SyncRecentReadRepositoryImpl @Inject constructor(
    private val apiService: SeriesApiService,
    private val recentReadCacheDao: RecentReadCacheDAO,
    private val recentReadCacheMapper: RecentReadCacheMapper,
    private val recentReadContentsMapper: RecentReadContentsMapper,
    private val deviceIDProvider: DeviceIDProvider,
    private val userMetaDao: UserMetaDao,
    private val userMetaMapper: UserMetaMapper,
    private val userMetaEntityMapper: UserMetaEntityMapper
) : SyncRecentReadRepository {

    override suspend fun getRecentReadSyncData(userID: String): SyncRecentReadList {
        val userMeta = getUserMeta(userID = userID)
        return fetchSyncRecentReadList(userMeta)
    }

    override suspend fun updateSyncDate(userID: String, syncDate: Long) {
        val userMeta = getUserMeta(userID)
        // Only the sync time changes; the other meta fields are copied unchanged into the row
        // written back.
        val syncedMeta = userMeta.copy(recentReadSyncDateTime = syncDate)
        userMetaDao.insert(userMetaEntityMapper.map(syncedMeta))
    }

    private suspend fun fetchSyncRecentReadList(userMeta: UserMeta): SyncRecentReadList {
        val result = runCatching {
            // This var keeps the stored sync time on every page and changes only after the last
            // page arrives.
            var syncDateTime = userMeta.recentReadSyncDateTime
            // Null offset and limit on the first request leave paging to the server; later pages
            // send back the values it returned.
            var offset: Int? = null
            var limit: Int? = null
            do {
                val newResult = apiService.getRecentRead(
                    deviceIDProvider.getDeviceID(),
                    syncDateTime.toZonedDateFormat(),
                    offset,
                    limit
                ).getApiResultOrThrow()
                // The reset row is written before throwing. The throw is caught by runCatching, so
                // the cache is still cleared and getOrThrow then rethrows the exception to the
                // caller.
                if (newResult.retry) {
                    userMetaDao.insert(
                        userMetaEntityMapper.map(
                            userMeta.copy(
                                isInitialSync = false,
                                recentReadSyncDateTime = 0
                            )
                        )
                    )
                    throw NeedToReUploadLegacyRecentReadException()
                }
                if (newResult.more) {
                    offset = newResult.offset
                    limit = newResult.limit
                } else {
                    // If latestSyncDateTime does not convert, toInstant yields null and the stored
                    // sync time is returned unchanged.
                    newResult.latestSyncDateTime.toInstant()?.let { syncDateTime = it.toEpochMilli() }
                    offset = null
                    limit = null
                }
                // Each page is cached, including the last one, so no page is lost before the
                // read-back below.
                val cache = newResult.contentsList.map { recentReadCacheMapper.map(it, userMeta.userID) }
                recentReadCacheDao.insert(cache)
            } while (newResult.more)
            // The result is read back from the cache, not from the fetched pages, so rows from
            // every page are included.
            val syncRecentReadListEntities = recentReadCacheDao.getRecentReadList()
            // groupBy has no key for a flag with no rows, so orEmpty turns that missing group into
            // an empty list.
            val syncRecentReadMap = syncRecentReadListEntities.groupBy { it.hiddenYn }
            val visibleList = syncRecentReadMap[false].orEmpty().map { recentReadContentsMapper.map(it) }
            val hiddenList = syncRecentReadMap[true].orEmpty().map { recentReadContentsMapper.map(it) }
            // The limit only logs; with 900 visible and 150 hidden rows, 1050 triggers the warning
            // but all rows are still returned.
            if ((visibleList.size + hiddenList.size) > 1000) {
                Timber.tag(TAG).w("The size of the sync data exceeds ${1000}(current: ${visibleList.size + hiddenList.size}).")
            }
            SyncRecentReadList(
                visibleList,
                hiddenList,
                syncDateTime
            )
        }
        // The cache only stages the fetched pages, so it is cleared on success and on failure alike.
        recentReadCacheDao.deleteAll(userMeta.userID)
        return result.getOrThrow()
    }

    /**
     * A missing row falls back to the default meta; a failed lookup is rethrown.
     */
    private suspend fun getUserMeta(userID: String) =
        userMetaDao.selectByUserID(userID)?.let { userMetaMapper.map(it) } ?: UserMeta.createDefaultUserMeta(userID)
}
