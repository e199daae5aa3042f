package com.naver.series.domain.repository.locker

import com.naver.series.domain.model.common.SortType
import com.naver.series.domain.model.locker.LockerFilterState
import com.naver.series.domain.model.locker.RightContentsSyncPoint
import kotlinx.coroutines.flow.Flow

/**
 * 보관함 컨텐츠 관리를 위한 Repository 인터페이스입니다.
 * 사용자의 컨텐츠 관찰, 동기화, 검색, 필터링 기능을 제공합니다.
 */
interface RightContentsRepository {
    /**
     * 사용자의 보관함 컨텐츠를 Flow 형태로 관찰합니다.
     *
     * @param userId 사용자 ID
     * @return 보관함 컨텐츠 목록을 포함한 Flow
     */
    fun observeLockerContents(userId: String): Flow<*>

    /**
     * 보관함 컨텐츠를 새로고침합니다.
     *
     * @param contentsNoList 새로고침할 컨텐츠 번호 목록
     */
    suspend fun refreshRightContents(contentsNoList: List<Int>): Any?

    /**
     * 검색 쿼리와 필터 조건에 따라 보관함 컨텐츠를 검색합니다.
     *
     * @param searchQuery 검색어
     * @param sortType 정렬 기준
     * @param initialLoadPosition 최초 로드 위치
     * @param lockerFilterState 필터 상태
     * @return 검색 결과를 포함한 Flow
     */
    fun rightContentSearch(
        searchQuery: String,
        sortType: SortType,
        initialLoadPosition: Int,
        lockerFilterState: LockerFilterState
    ): Flow<*>

    /**
     * 보관함 동기화 지점을 가져옵니다.
     *
     * @param userId 사용자 ID
     * @return 동기화 지점 정보
     */
    fun getLockerSyncPoint(userId: String): RightContentsSyncPoint

    /**
     * 보관함 컨텐츠를 동기화합니다.
     *
     * @param userId 사용자 ID
     * @param lastSyncTime 마지막 동기화 시각
     * @param sequence 동기화 시퀀스
     */
    suspend fun syncLockerContents(
        userId: String,
        lastSyncTime: Long,
        sequence: Long,
    ): Any?

    /**
     * 동기화 지점을 저장합니다.
     *
     * @param userId 사용자 ID
     * @param lastSyncPoint 저장할 동기화 지점
     */
    fun saveRightContentsSyncPoint(userId: String, lastSyncPoint: RightContentsSyncPoint)
    /**
     * Observes locker contents narrowed by both filter state and search query.
     */
    fun observeFilteredRightContents(
        lockerFilterState: LockerFilterState,
        searchQuery: String
    ): Flow<*>
    /**
     * Bulk operations: fetch all, clear one user's locker, delete the listed content numbers for a
     * user, delete expired entries, and restore the listed content numbers. deleteLockerByUser
     * takes the list first and userId second, the reverse of the other methods here. All results
     * are Any?, so callers must check them.
     */
    suspend fun fetchAllRightContents(): Any?
    suspend fun clearAllLockerContents(userId: String): Any?
    suspend fun deleteLockerByUser(contentsNoListToDelete: List<Int>, userId: String): Any?
    suspend fun deleteExpiredRightContents(): Any?
    suspend fun restoreRightContents(contentsNoList: List<Int>): Any?
}
