/*
 * Pulls the recent-read records that changed since the user's stored sync time from the server,
 * page by page, into a local cache. It then reads the whole cache back, split into shown and
 * hidden lists. The sync time comes from the user's metadata row, or from a fresh UserMeta when no
 * row exists. updateSyncDate writes a new time into that same row. The cache only lasts for one
 * sync and is cleared for the user after both success and failure.
 */
package com.naver.series.data.recentread.repository

import com.naver.series.core.database.recentread.RecentReadCacheDAO
import com.naver.series.core.database.user.UserMetaDao
import com.naver.series.core.device.id.DeviceIdProvider
import com.naver.series.core.exception.NeedToReUploadLegacyRecentReadException
import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.mapper.recentread.RecentReadCacheMapper
import com.naver.series.data.mapper.recentread.RecentReadContentsMapper
import com.naver.series.data.mapper.usermeta.UserMetaEntityMapper
import com.naver.series.data.mapper.usermeta.UserMetaMapper
import com.naver.series.domain.model.recentread.SyncRecentReadList
import com.naver.series.domain.model.user.UserMeta
import com.naver.series.domain.repository.recentread.SyncRecentReadRepository
import com.naver.series.extension.android.parseInstant
import com.naver.series.extension.kotlin.formatIsoDateTimeSeoul
import timber.log.Timber
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class SyncRecentReadRepositoryImpl @Inject constructor(
    private val serviceApi: SeriesApiService,
    private val recentReadContentsSyncDAO: RecentReadCacheDAO,
    private val recentReadCacheMapper: RecentReadCacheMapper,
    private val recentReadContentsMapper: RecentReadContentsMapper,
    private val deviceIDProvider: DeviceIdProvider,
    private val userMetaDao: UserMetaDao,
    private val userMetaMapper: UserMetaMapper,
    private val userMetaEntityMapper: UserMetaEntityMapper,
) : SyncRecentReadRepository {
    /**
     * Copies the current metadata (or a fresh one) and changes only the sync time, so other fields
     * such as the migration flag keep their stored values.
     */
    override suspend fun updateSyncDate(userID: String, syncDate: Long) {
        val userMeta = getUserMeta(userID).copy(
            recentReadSyncDateTime = syncDate,
        )

        userMetaDao.insert(userMetaEntityMapper.map(userMeta))
    }

    /**
     * Leaves the stored sync time unchanged; the new time is only carried in the returned list.
     */
    override suspend fun getRecentReadSyncData(userID: String): SyncRecentReadList {
        val userMeta = getUserMeta(userID)
        return getSyncRecentReadList(userMeta)
    }

    private suspend fun getUserMeta(userID: String): UserMeta {
        // An empty lookup falls back to a fresh UserMeta for this user; a failed lookup is
        // rethrown.
        return userMetaDao.selectByUserID(userID)?.let {
            userMetaMapper.map(it)
        } ?: UserMeta.ofUserId(userID)
    }

    private suspend fun getSyncRecentReadList(userMeta: UserMeta): SyncRecentReadList {
        // runCatching captures network, retry and DAO failures, so the cache cleanup in onFailure
        // runs before getOrThrow rethrows the same exception.
        val syncCacheList = runCatching {
            var isMore: Boolean
            // The first request sends null offset and limit; they are set only from a response
            // that reports more pages.
            var offset: Int? = null
            var limit: Int? = null
            // A local copy that advances only when the last page arrives, so every page of one
            // sync is requested with the same latestSyncDate.
            var syncDateTime = userMeta.recentReadSyncDateTime
            do {
                val response = serviceApi.getLatest(
                    deviceID = deviceIDProvider.deviceId,
                    latestSyncDate = syncDateTime.formatIsoDateTimeSeoul(),
                    offset = offset,
                    limit = limit,
                ).bodyOrThrow()
                // 서버가 재업로드를 요청하면 마이그레이션 상태와 동기화 시각을 초기화한 뒤 예외를 던진다.
                if (response.retry) {
                    val modifiedUserMeta = userMeta.copy(
                        isLegacyRecentReadMigrated = false,
                        recentReadSyncDateTime = 0L,
                    )
                    // The reset metadata is saved before throwing, so the next sync starts from
                    // time 0 with migration marked as not done.
                    userMetaDao.insert(userMetaEntityMapper.map(modifiedUserMeta))
                    throw NeedToReUploadLegacyRecentReadException()
                }
                isMore = response.more
                if (isMore) {
                    offset = response.offset
                    limit = response.limit
                } else {
                    // If the server's time can't be parsed, the previous time is kept. For
                    // example, a stored time of 0 with an unparsable value returns 0 again.
                    syncDateTime = response.latestSyncDateTime.parseInstant()?.toEpochMilli() ?: syncDateTime
                    offset = null
                    limit = null
                }
                // Every page is cached, including the last one, before the loop checks isMore.
                val cacheList = response.contentsList.map { recentReadCacheMapper.map(it, userMeta.userID) }
                recentReadContentsSyncDAO.insert(cacheList)
            } while (isMore)

            val cacheList = recentReadContentsSyncDAO.getRecentReadList()
            // partition puts the entries whose hiddenYn is true in the first list and all the
            // others in the second.
            val (hiddenCacheList, showCacheList) = cacheList.partition { it.hiddenYn }

            val showList = showCacheList.map {
                recentReadContentsMapper.map(it)
            }
            val hiddenList = hiddenCacheList.map {
                recentReadContentsMapper.map(it)
            }

            val count = showList.size + hiddenList.size
            // Only logs a warning; all entries are still returned.
            if (count > 1000) {
                Timber.w("The size of the sync data exceeds 1000(current: $count).")
            }

            SyncRecentReadList(showList, hiddenList, syncDateTime)
        }.onFailure {
            recentReadContentsSyncDAO.deleteAll(userMeta.userID)
        }.onSuccess {
            // 성공 여부와 관계없이 동기화용 캐시는 삭제한다.
            recentReadContentsSyncDAO.deleteAll(userMeta.userID)
        }.getOrThrow()

        return syncCacheList
    }
}
