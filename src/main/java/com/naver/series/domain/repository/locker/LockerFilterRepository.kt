package com.naver.series.domain.repository.locker

import com.naver.series.domain.model.locker.LockerFilterState
import kotlinx.coroutines.flow.Flow

/**
 * 보관함 필터 관리를 위한 Repository 인터페이스입니다.
 * 사용자의 보관함 필터 설정 저장, 관찰, 삭제 기능을 제공합니다.
 */
interface LockerFilterRepository {
    /**
     * 특정 탭의 보관함 필터를 초기화합니다.
     * 
     * @param tabKey 초기화할 탭 키
     */
    fun clearLockerFilter(tabKey: String)

    /**
     * 모든 보관함 필터 설정을 로드합니다.
     */
    suspend fun loadLockerFilters()

    /**
     * 특정 탭의 보관함 필터를 저장합니다.
     *
     * @param tabKey 탭 키
     * @param lockerFilter 저장할 필터 상태
     */
    fun saveLockerFilter(
        tabKey: String,
        lockerFilter: LockerFilterState
    )

    /**
     * 특정 탭의 필터 설정을 업데이트합니다.
     * 
     * @param tabKey 업데이트할 탭 키
     * @param value 새로운 필터 설정값
     */
    fun updateLockerFilterValue(tabKey: String, value: String)

    fun resetLockerFilters()

    /**
     * 특정 탭의 보관함 필터 변경사항을 관찰합니다.
     * 
     * @param tabKey 관찰할 탭 키
     * @return 보관함 필터 상태를 포함한 Flow
     */
    fun observeLockerFilter(tabKey: String): Flow<LockerFilterState>
}
