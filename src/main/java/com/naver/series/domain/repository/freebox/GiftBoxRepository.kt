package com.naver.series.domain.repository.freebox

import androidx.paging.PagingSource
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.freebox.giftbox.FreeBoxPagingMetadata
import com.naver.series.domain.model.freebox.giftbox.GiftBoxContents
import com.naver.series.domain.model.freebox.giftbox.GiftBoxIssueResult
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
     * @return 선물상자 페이징 메타데이터 Flow
     */
    fun observeGiftBoxContents(
        lnbId: Long,
        componentsId: Long,
        serviceType: ServiceType,
        genreNo: Int?
    ): Flow<FreeBoxPagingMetadata>

    fun pagedGiftBoxContents(
        lnbId: Long,
        componentsId: Long,
        serviceType: ServiceType,
        genreNo: Int?,
        sortType: String?,
        showTerminatedOnly: Boolean
    ): PagingSource<Int, GiftBoxContents>

    /**
     * 선물상자 콘텐츠의 무료 티켓을 사용합니다.
     *
     * @param contentsNo 컨텐츠 번호
     * @param contentsFreeTicketSequence 티켓 일련번호
     */
    suspend fun useGiftBoxFreeTicket(
        contentsNo: Int,
        contentsFreeTicketSequence: Long
    ): GiftBoxIssueResult
}
