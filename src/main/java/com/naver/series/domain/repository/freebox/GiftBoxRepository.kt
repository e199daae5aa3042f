package com.naver.series.domain.repository.freebox

import androidx.paging.PagingSource
import com.naver.series.domain.model.common.ServiceType
import kotlinx.coroutines.flow.Flow

/**
 * 선물상자 콘텐츠 및 티켓 사용 관련 작업을 담당하는 Repository 인터페이스입니다.
 */
interface GiftBoxRepository {

    /**
     * 선물상자 콘텐츠를 Flow 형태로 관찰합니다.
     *
     * @param lnbId LNB 메뉴 ID
     * @param componentsId 컴포넌트 ID
     * @param serviceType 서비스 타입
     * @param genreNo 장르 필터링
     * @return 선물상자 콘텐츠 목록을 포함한 Flow
     */
    fun observeGiftBoxContents(
        lnbId: Long,
        componentsId: Long,
        serviceType: ServiceType,
        genreNo: Int?
    ): Flow<*>

    /**
     * 페이징 처리된 선물상자 콘텐츠를 조회합니다.
     *
     * @param lnbId LNB ID (메뉴 ID)
     * @param componentsId 컴포넌트 ID
     * @param serviceType 서비스 타입
     * @param genreNo 장르 필터링
     * @param sortType 정렬 순서
     * @param showTerminatedOnly 종료된 콘텐츠만 표시할지 여부
     * @return 선물상자 콘텐츠의 PagingSource
     */
    fun pagingGiftBoxContents(
        lnbId: Long,
        componentsId: Long,
        serviceType: ServiceType,
        genreNo: Int?,
        sortType: String,
        showTerminatedOnly: Boolean,
    ): PagingSource<*, *>

    /**
     * 선물상자 콘텐츠의 무료 티켓을 사용합니다.
     *
     * @param contentsNo 컨텐츠 번호
     * @param contentsFreeTicketSequence 티켓 일련번호
     */
    suspend fun useGiftBoxFreeTicket(
        contentsNo: Int,
        contentsFreeTicketSequence: Long
    ): Any?
}
