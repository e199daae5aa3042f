/*
 * Keeps a user's recently read contents in a local Room table and syncs them with the Series
 * server API. Writes made through insert, updateBackfillData and deleteBy emit on a shared change
 * flow, which callers receive from observeAllRecentReads. Deletions are reported to the server in
 * chunks, and any chunk whose upload fails is stored in the read record cache. News banners live
 * in a per-user TTL cache that holds both the server order and one shuffled order, so the shuffle
 * stays the same until the server list changes. Paging is handed to RecentReadPagingSource, which
 * is built from the same DAO, API and mappers.
 */
package com.naver.series.data.recentread.repository

import androidx.room.RoomDatabase
import androidx.room.withTransaction
import com.naver.series.core.database.locker.RecentReadDao
import com.naver.series.core.database.readrecord.ReadRecordCacheDAO
import com.naver.series.core.database.recentread.LockerUserRecentReadContentsDao
import com.naver.series.core.device.clock.ServiceClock
import com.naver.series.core.device.id.DeviceIdProvider
import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.common.cache.SingleEntryTTLCache
import com.naver.series.data.mapper.contents.ContentsListMapper
import com.naver.series.data.mapper.recentread.NewsContentsBannerMapper
import com.naver.series.data.mapper.recentread.ReadRecordItemRequestMapper
import com.naver.series.data.mapper.recentread.RecentOpenContentsEntityMapper
import com.naver.series.data.mapper.recentread.RecentReadContentsBackfillMapper
import com.naver.series.data.mapper.recentread.RecentReadContentsBackfillUpdateMapper
import com.naver.series.data.mapper.recentread.RecentReadMapper
import com.naver.series.data.mapper.viewer.common.ReadRecordCacheEntityMapper
import com.naver.series.data.model.database.recentread.RecentReadSummaryEntity
import com.naver.series.data.model.network.locker.RecentReadContentsSyncItemRequest
import com.naver.series.data.model.network.locker.RecentReadContentsSyncRequest
import com.naver.series.data.model.network.viewer.ReadRecordsRequest
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.locker.SelectedContents
import com.naver.series.domain.model.recentread.NewsContentsBanner
import com.naver.series.domain.model.recentread.RecentRead
import com.naver.series.domain.model.recentread.RecentReadContentsBackfill
import com.naver.series.domain.repository.recentread.RecentReadMerger
import com.naver.series.domain.repository.recentread.RecentReadRepository
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import timber.log.Timber
import javax.inject.Inject

@Singleton
class RecentReadRepositoryImpl @Inject constructor(
    private val seriesApi: SeriesApiService,
    private val contentsListMapper: ContentsListMapper,
    private val deviceIdProvider: DeviceIdProvider,
    private val lockerUserRecentReadContentsDao: LockerUserRecentReadContentsDao,
    private val readRecordCacheDao: ReadRecordCacheDAO,
    private val readRecordCacheEntityMapper: ReadRecordCacheEntityMapper,
    private val readRecordItemRequestMapper: ReadRecordItemRequestMapper,
    private val recentOpenContentsEntityMapper: RecentOpenContentsEntityMapper,
    private val recentReadDao: RecentReadDao,
    private val recentReadMapper: RecentReadMapper,
    private val recentReadMerger: RecentReadMerger,
    private val roomDatabase: RoomDatabase,
    private val recentReadContentsBackfillMapper: RecentReadContentsBackfillMapper,
    private val recentReadContentsBackfillUpdateMapper: RecentReadContentsBackfillUpdateMapper,
    private val newsContentsBannerMapper: NewsContentsBannerMapper,
    private val serviceClock: ServiceClock,
    private val newsContentsBannerListCache: SingleEntryTTLCache<NewsContentsBanners>,
) : RecentReadRepository {

    /**
     * Holds the contents numbers passed to removeRecentRead. This class only ever adds to the set,
     * duplicates collapse into one entry, and getPendingSyncIds returns a snapshot of the current
     * value.
     */
    private val contentsNoSetState = MutableStateFlow<Set<Int>>(emptySet())

    /**
     * Built with no replay and no buffer, so emit suspends until every current collector has taken
     * the event. A collector that subscribes later never sees earlier events.
     */
    private val changeEvents = MutableSharedFlow<Unit>()

    /**
     * Only records the number in the pending set; the database is not touched here.
     */
    override fun removeRecentRead(contentsNo: Int) {
        contentsNoSetState.update { it + contentsNo }
    }

    /**
     * Goes through the DAO update rather than insert and emits no change event, unlike insert.
     */
    override suspend fun insertRecentReads(recentReadList: List<RecentRead>) {
        val entities = recentReadList.map { recentOpenContentsEntityMapper.map(it) }
        recentReadDao.update(*entities.toTypedArray())
    }

    override suspend fun deleteBy(
        userId: String,
        deletionTime: Long,
        serviceType: String?,
        nonserialOnly: Boolean,
        genreFilter: List<String>,
        selectedContents: SelectedContents?,
    ): Int {
        // The DAO returns summaries of the matching rows and deletes those rows. Genre strings
        // that are not integers are dropped, so ["12","x"] becomes [12].
        val recentReadList = recentReadDao.getRecentReadSummariesAndDelete(
            userId = userId,
            serviceType = serviceType,
            nonserialOnly = nonserialOnly,
            genreFilter = genreFilter.mapNotNull { it.toIntOrNull() },
            selectedContents = selectedContents,
        )
        // The server is told only after the local delete. The event fires only if rows were
        // removed, and the returned count is the number of deleted rows.
        requestHiddenRecentRead(userId, deletionTime, recentReadList)
        if (recentReadList.isNotEmpty()) {
            changeEvents.emit(Unit)
        }
        return recentReadList.size
    }

    /**
     * filterNotNull drops null values from the cache, so collectors get nothing until
     * loadNewsContentsBannerList has stored a list for this user.
     */
    override fun listenShuffledNewsContentsBannerList(userId: String): Flow<List<NewsContentsBanner>> {
        return newsContentsBannerListCache.listen(userId, serviceClock::getCurrentTimeMillis)
            .filterNotNull()
            .map { it.shuffled }
    }

    /**
     * Any failure raised by bodyOrThrow reaches the caller; nothing is cached or retried here.
     */
    override suspend fun getBackfillData(contentsNoList: List<Int>): List<RecentReadContentsBackfill> {
            return seriesApi.getContentsLatestFieldMigration(contentsNoList)
                .bodyOrThrow()
                .map { recentReadContentsBackfillMapper.map(it) }
    }

    override suspend fun getLocalRecentReadList(
        userId: String,
        serviceType: String?,
        offset: Int,
        limit: Int
    ): List<RecentRead> {
        // Rows the mapper cannot convert are dropped, so the result can be shorter than limit.
        return recentReadDao.getListBy(userId, serviceType, offset, limit)
            .mapNotNull { recentReadMapper.map(RecentReadMapper.Source.Database(it)) }
    }

    override fun getPendingSyncIds(): Set<Int> = contentsNoSetState.value

    /**
     * Returns null both when no row exists and when the mapper yields null.
     */
    override suspend fun get(userId: String, contentsNo: Int): RecentRead? {
        val entity = recentReadDao.get(userId, contentsNo) ?: return null
        return recentReadMapper.map(RecentReadMapper.Source.Database(entity))
    }

    override fun listenNewsContentsBannerList(userId: String): Flow<List<NewsContentsBanner>> {
        return newsContentsBannerListCache.listen(userId, serviceClock::getCurrentTimeMillis)
            .filterNotNull()
            .map { it.original }
    }

    /**
     * count is the number of rows the DAO updated. Observers are notified only when at least one
     * row changed.
     */
    override suspend fun updateBackfillData(userId: String, data: List<RecentReadContentsBackfill>): Int {
        val entities = data.map {
            recentReadContentsBackfillUpdateMapper.map(
                RecentReadContentsBackfillUpdateMapper.Source(userId, it)
            )
        }
        val count = recentReadDao.updateBackfill(*entities.toTypedArray())
        if (count > 0) {
            changeEvents.emit(Unit)
        }
        return count
    }

    /**
     * Reads from the older locker table through the OldDatabase source of the same mapper.
     */
    override suspend fun getByUserId(userId: String, limit: Int): List<RecentRead> {
        return lockerUserRecentReadContentsDao
            .getByUserId(userId, limit)
            .mapNotNull { recentReadMapper.map(RecentReadMapper.Source.OldDatabase(it)) }
    }

    override suspend fun insert(recentReadList: List<RecentRead>, limit: Int) {
        // The insert and the trim commit together, so each affected user's rows are cut back to
        // limit in the same transaction.
        roomDatabase.withTransaction {
            // EBOOK items are not stored, but they still count toward the user set and the
            // emptiness check. For example, a list of only EBOOK items inserts nothing, yet it
            // still trims that user and emits an event.
            val entities = recentReadList.filter { it.serviceType != ServiceType.EBOOK }
                .map { recentOpenContentsEntityMapper.map(it) }
            recentReadDao.insert(*entities.toTypedArray())
            // Each distinct userId is trimmed once, however many items it has in the list.
            recentReadList.map { it.userId }
                .toSet()
                .forEach { userId ->
                    recentReadDao.deleteMoreThanLimit(userId, limit)
                }
        }
        // The event is sent after the transaction has finished, and only for a non-empty input
        // list.
        if (recentReadList.isEmpty()) {
            return
        }
        changeEvents.emit(Unit)
    }

    override suspend fun loadNewsContentsBannerList(userId: String) {
        // A fresh entry for this user at the current time skips the network call entirely.
        val banners = newsContentsBannerListCache.getIfFresh(userId, serviceClock.getCurrentTimeMillis())
        if (banners != null) {
            return
        }
        // Banners the mapper returns null for are dropped before caching.
        val serverBanners = seriesApi.getNewsContentsBanner().bodyOrThrow().newsContentsBanner
            .mapNotNull(newsContentsBannerMapper::map)
        cacheNewsContentsBanners(userId, serverBanners)
    }

    override fun observeRecentReadsByService(userId: String, serviceType: ServiceType?): Flow<Int> {
        // Both null and ALL mean no service filter. Any other type is matched by its enum name.
        return if (serviceType == null || serviceType == ServiceType.ALL) {
            recentReadDao.getTotalCountStream(userId)
        } else {
            recentReadDao.getTotalCountStream(userId, serviceType.name)
        }
    }

    override fun observeAllRecentReads(): Flow<Unit> {
        return changeEvents
    }

    /**
     * Buy volume counts are never requested from this path.
     */
    override suspend fun getContentsList(contentsNos: List<Int>, containUnreadVolume: Boolean) =
        contentsListMapper.map(
            seriesApi.getContentsByIds(
                contentNos = contentsNos,
                containUnreadVolume = containUnreadVolume,
                containBuyVolumeCount = false,
            ).bodyOrThrow()
        )

    /**
     * Each item is sent as its contents number, volume number and view date, tagged with this
     * device's id. Only the response status is checked; the body is not used.
     */
    override suspend fun updateRecentReadContents(recentReadList: List<RecentRead>) {
        val request =
            RecentReadContentsSyncRequest(deviceIdProvider.deviceId, recentReadList.map { recentRead ->
                RecentReadContentsSyncItemRequest(recentRead.contentsNo, recentRead.volumeNo, recentRead.viewDate)
            })
        seriesApi.makeLatest(request).bodyOrThrow()
    }

    override suspend fun getContentsNoListForBackfill(userId: String): List<Int> {
        // An empty result stays empty; ifEmpty does not change any non-empty list.
        return recentReadDao.getContentsNosForBackfill(userId)
            .ifEmpty { emptyList() }
    }

    override fun pagingRecentReads(
        userId: String,
        serviceType: ServiceType,
        nonserialOnly: Boolean,
        genreFilter: List<String>,
        containUnreadVolume: Boolean
    ): RecentReadPagingSource {
        // Genre strings go through the same integer filtering as in deleteBy.
        return RecentReadPagingSource(
            recentReadDao = recentReadDao,
            seriesApiService = seriesApi,
            recentReadMapper = recentReadMapper,
            recentReadDatabaseEntityMapper = recentOpenContentsEntityMapper,
            contentsListMapper = contentsListMapper,
            recentReadMerger = recentReadMerger,
            userId = userId,
            serviceType = serviceType,
            nonserialOnly = nonserialOnly,
            genreFilter = genreFilter.mapNotNull { it.toIntOrNull() },
            containUnreadVolume = containUnreadVolume,
        )
    }

    private suspend fun requestHiddenRecentRead(userId: String, deletionTime: Long, recentReadList: List<RecentReadSummaryEntity>) {
        // Nothing is sent when the delete removed no rows.
        if(recentReadList.isEmpty())
            return
        // Summaries are split into requests of at most CHUNK_SIZE items each. For example, 800
        // summaries give requests of 350, 350 and 100.
        val chunkList = recentReadList.chunked(CHUNK_SIZE) {
            ReadRecordsRequest(deviceIdProvider.deviceId, it.map { entity -> readRecordItemRequestMapper.map(entity, deletionTime) })
        }
        chunkList.forEach  {  request ->
            try {
                seriesApi.postContentsReadRecord(request).bodyOrThrow()
            } catch (e: Exception) {
                Timber.e(e)
                // Keep the failed requests locally so they can be sent again later.
                val caches = request.requestList .map { readRecordItem ->
                    val source = ReadRecordCacheEntityMapper.Source.Request(readRecordItem, userId)
                    // Failed items are tagged with userId so they can later be matched to the user
                    // they belong to.
                    readRecordCacheEntityMapper.map(source)
                }
                readRecordCacheDao.insert(caches)
            }
        }
    }

    private fun cacheNewsContentsBanners(userId: String, banners: List<NewsContentsBanner>) {
        val now = serviceClock.getCurrentTimeMillis()
        val cachedBanners = newsContentsBannerListCache.getCached(userId)
        // List equality compares the banners element by element. When the server list is
        // unchanged, only the timestamp is renewed, and the existing shuffled order is kept.
        if (cachedBanners?.original == banners) {
            newsContentsBannerListCache.refresh(userId, now)
            return
        }

        // A new or changed list replaces the entry with a fresh shuffle, timestamped at now.
        newsContentsBannerListCache.put(
            key = userId,
            value = NewsContentsBanners(
                original = banners,
                shuffled = banners.shuffled(),
            ),
            currentTimeMillis = now,
        )
    }

    companion object {
        /**
         * The largest number of read record items sent in one request.
         */
        private const val CHUNK_SIZE = 350
    }
}
