package com.naver.series.domain.repository.freebox

import androidx.paging.PagingSource
import com.naver.series.domain.model.common.ServiceType
import kotlinx.coroutines.flow.Flow

/**
 * FreeBox 탭의 상세 컨텐츠 정보를 관리하는 Repository 인터페이스입니다.
 * FreeBox 탭별 컨텐츠 정보를 제공하며, 관찰 기능도 지원합니다.
 */
interface FreeBoxTabContentsRepository {

    /**
     * 지정된 FreeBox 탭의 정보를 가져옵니다.
     * 
     * @param lnbId LNB ID
     * @param serviceType 서비스 타입
     */
    suspend fun getFreeBoxTabInfo(lnbId: Long, serviceType: ServiceType): Any?

    /**
     * 지정된 FreeBox 탭의 컨텐츠 목록을 페이지 단위로 가져옵니다.
     * 
     * @param lnbId LNB ID
     * @param componentsId 컴포넌트 ID
     * @param genreNo 장르 번호
     * @param sortType 정렬 기준
     * @param showTerminatedOnly 종료된 컨텐츠만 표시할지 여부
     * @param serviceType 서비스 타입
     * @return FreeBox 탭 컨텐츠 목록의 PagingSource
     */
    fun pagingFreeBoxContents(
        lnbId: Long,
        componentsId: Long,
        genreNo: Int?,
        sortType: String,
        showTerminatedOnly: Boolean,
        serviceType: ServiceType
    ): PagingSource<*, *>

    /**
     * FreeBox 탭 컨텐츠의 변경사항을 관찰합니다.
     * 
     * @param lnbId LNB ID
     * @param componentsId 컴포넌트 ID
     * @param sortType 정렬 기준
     * @param serviceType 서비스 타입
     * @return FreeBox 탭 컨텐츠를 포함한 Flow
     */
    fun observeFreeBoxContents(
        lnbId: Long,
        componentsId: Long,
        sortType: String,
        serviceType: ServiceType
    ): Flow<*>
}
