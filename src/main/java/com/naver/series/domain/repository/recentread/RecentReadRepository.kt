/*
 * Declares the per-user recent-read store: suspending local reads, inserts, updates and filtered
 * deletion, a PagingSource for paged lists, and news banner loading with Flows for observing it.
 * The backfill calls chain through their types: getContentsNoListForBackfill yields contents
 * numbers, getBackfillData turns them into backfill entries, and updateBackfillData writes them
 * for a user. Most calls suspend; removal, pending-sync reads, observers and paging are
 * synchronous.
 */
package com.naver.series.domain.repository.recentread

import com.naver.series.domain.model.contents.ContentsList
import androidx.paging.PagingSource
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.locker.SelectedContents
import com.naver.series.domain.model.recentread.NewsContentsBanner
import com.naver.series.domain.model.recentread.RecentRead
import com.naver.series.domain.model.recentread.RecentReadContentsBackfill
import kotlinx.coroutines.flow.Flow

interface RecentReadRepository {
    fun removeRecentRead(contentsNo: Int)

    suspend fun insertRecentReads(recentReadList: List<RecentRead>)

    /**
     * Only userId and deletionTime are required. The defaults are a null service type,
     * nonserialOnly false, an empty genre list and a null selection, and the call returns an Int.
     */
    suspend fun deleteBy(
        userId: String,
        deletionTime: Long,
        serviceType: String? = null,
        nonserialOnly: Boolean = false,
        genreFilter: List<String> = emptyList(),
        selectedContents: SelectedContents? = null,
    ): Int

    fun listenShuffledNewsContentsBannerList(userId: String): Flow<List<NewsContentsBanner>>

    suspend fun getBackfillData(contentsNoList: List<Int>): List<RecentReadContentsBackfill>

    suspend fun getLocalRecentReadList(
        userId: String,
        serviceType: String?,
        offset: Int,
        limit: Int
    ): List<RecentRead>

    fun getPendingSyncIds(): Set<Int>

    suspend fun get(userId: String, contentsNo: Int): RecentRead?

    fun listenNewsContentsBannerList(userId: String): Flow<List<NewsContentsBanner>>

    suspend fun updateBackfillData(userId: String, data: List<RecentReadContentsBackfill>): Int

    suspend fun getByUserId(userId: String, limit: Int): List<RecentRead>

    /**
     * Unlike insertRecentReads, this takes a limit along with the list.
     */
    suspend fun insert(recentReadList: List<RecentRead>, limit: Int)

    /**
     * Returns nothing itself; the banner lists are exposed only through the two listen Flows.
     */
    suspend fun loadNewsContentsBannerList(userId: String)

    fun observeRecentReadsByService(userId: String, serviceType: ServiceType?): Flow<Int>

    /**
     * Emits Unit, which signals a change without carrying data.
     */
    fun observeAllRecentReads(): Flow<Unit>

    suspend fun getContentsList(contentsNos: List<Int>, containUnreadVolume: Boolean): ContentsList

    suspend fun updateRecentReadContents(recentReadList: List<RecentRead>)

    suspend fun getContentsNoListForBackfill(userId: String): List<Int>

    /**
     * Returns a PagingSource rather than a Flow, so the caller must build the pager around it.
     */
    fun pagingRecentReads(
        userId: String,
        serviceType: ServiceType,
        nonserialOnly: Boolean,
        genreFilter: List<String>,
        containUnreadVolume: Boolean
    ): PagingSource<Int, RecentRead>

}
