package com.naver.series.domain.repository.freebox

import androidx.paging.PagingSource
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.freebox.FreeBoxComponents
import com.naver.series.domain.model.freebox.FreeBoxContents
import com.naver.series.domain.model.freebox.giftbox.FreeBoxPagingMetadata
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
    suspend fun getFreeBoxTabInfo(lnbId: Long, serviceType: ServiceType): List<FreeBoxComponents>

    fun pagedFreeBoxTabContents(
        lnbId: Long,
        componentsId: Long,
        genreNo: Int?,
        sortType: String?,
        showTerminatedOnly: Boolean,
        serviceType: ServiceType
    ): PagingSource<Int, FreeBoxContents>

    fun observeFreeBoxTabContents(
        lnbId: Long,
        componentsId: Long,
        sortType: String?,
        serviceType: ServiceType
    ): Flow<FreeBoxPagingMetadata>
}
