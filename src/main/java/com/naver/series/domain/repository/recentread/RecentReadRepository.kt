package com.naver.series.domain.repository.recentread

import androidx.paging.PagingSource
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.locker.SelectedContents
import com.naver.series.domain.model.recentread.RecentRead
import kotlinx.coroutines.flow.Flow

interface RecentReadRepository {
    suspend fun get(userId: String, contentsNo: Int): Result<RecentRead>
    suspend fun fetchRecentReadsByNos(contentsNoList: List<Int>): Result<List<RecentRead>>
    /**
     * Unlike the other fetches, success is typed Any, so callers must cast it.
     */
    suspend fun fetchRecentReadPage(
        userId: String,
        serviceType: String,
        offset: Int,
        limit: Int
    ): Result<Any>
    suspend fun fetchLatestRecentReads(userId: String, limit: Int): Result<List<RecentRead>>
    suspend fun fetchUnreadContents(
        contentsNos: List<Int>,
        containUnreadVolume: Boolean
    ): Result<List<RecentRead>>

    fun observeRecentReads(userId: String): Flow<List<RecentRead>>
    fun observeRecentReadList(userId: String): Flow<List<RecentRead>>
    fun observeRecentReadsByServiceType(userId: String, serviceType: ServiceType): Flow<List<RecentRead>>

    /**
     * saveRecentReads and mergeRecentReads are separate operations taking the same list type.
     */
    suspend fun saveRecentReads(recentReadList: List<RecentRead>)
    suspend fun mergeRecentReads(recentReadList: List<RecentRead>)

    /**
     * Not a suspend function, so it can be called outside a coroutine.
     */
    fun invalidate(contentsNo: Int)
    suspend fun clearRecentReads(userId: String)
    suspend fun countRecentReads(userId: String): Int
    suspend fun updateRecentReads(userId: String, data: List<RecentRead>)
    /**
     * With the defaults, no serviceType, genre or selection filter applies, and nonserialOnly is
     * false.
     */
    suspend fun deleteBy(
        userId: String,
        deletionTime: Long,
        serviceType: String? = null,
        nonserialOnly: Boolean = false,
        genreFilter: List<String> = emptyList(),
        selectedContents: SelectedContents? = null
    ): Result<Unit>

    /**
     * The key type is a star projection, so callers cannot depend on the page key type.
     */
    fun pagingRecentReads(
        userId: String,
        serviceType: ServiceType,
        nonserialOnly: Boolean,
        genreFilter: List<String>,
        containUnreadVolume: Boolean
    ): PagingSource<*, RecentRead>

    fun observeAllRecentReads(): Flow<List<RecentRead>>
    /**
     * A synchronous snapshot of ids, read without suspending.
     */
    val pendingSyncIds: Set<Int>

    suspend fun trimRecentReads(
        recentReadList: List<RecentRead>,
        limit: Int
    )

}
