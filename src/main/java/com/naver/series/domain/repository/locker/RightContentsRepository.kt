/*
 * Keeps a user's locker contents in step with the server and exposes them for display. Sync points
 * are read and saved per user without suspending, while syncRightContents suspends and takes a
 * last sync time and sequence. Paged contents and the plain list of contents numbers are both
 * filtered by a LockerFilterState and an optional search query.
 */
package com.naver.series.domain.repository.locker

import androidx.paging.PagingData
import com.naver.series.domain.model.common.SortType
import com.naver.series.domain.model.locker.LockerFilterState
import com.naver.series.domain.model.locker.RightContents
import com.naver.series.domain.model.locker.RightContentsSync
import com.naver.series.domain.model.locker.RightContentsSyncPoint
import kotlinx.coroutines.flow.Flow

/**
 * 보관함 컨텐츠 관리를 위한 Repository 인터페이스입니다.
 * 사용자의 컨텐츠 관찰, 동기화, 검색, 필터링 기능을 제공합니다.
 */
interface RightContentsRepository {
    fun observeRightContents(userId: String): Flow<Long>

    suspend fun unhideRightContents(contentsNoList: List<Int>)

    /**
     * Paging can begin at initialLoadPosition instead of the top.
     */
    fun getPagingData(
        searchQuery: String?,
        sortType: SortType,
        initialLoadPosition: Int,
        lockerFilterState: LockerFilterState
    ): Flow<PagingData<RightContents>>

    fun getRightContentsSyncPoint(userId: String): RightContentsSyncPoint

    suspend fun syncRightContents(
        userId: String,
        lastSyncTime: Long,
        sequence: Long
    ): RightContentsSync

    /**
     * 동기화 지점을 저장합니다.
     *
     * @param userId 사용자 ID
     * @param lastSyncPoint 저장할 동기화 지점
     */
    fun saveRightContentsSyncPoint(userId: String, lastSyncPoint: RightContentsSyncPoint)

    /**
     * The contents number list comes before userId here, the reverse of most members.
     */
    suspend fun deleteRightContents(
        contentsNoListToDelete: List<Int>,
        userId: String
    )

    suspend fun backfillRightContentsData(userId: String)

    suspend fun clearUpdatedContentsSet()

    fun listenAllRightContentsNoList(
        lockerFilterState: LockerFilterState,
        searchQuery: String?
    ): Flow<List<Int>>

    suspend fun deleteExpiredRightContents()

    suspend fun hideRightContents(contentsNoList: List<Int>)
}
