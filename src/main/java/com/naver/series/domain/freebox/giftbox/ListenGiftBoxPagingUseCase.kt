/*
 * Builds the gift-box screen's paged contents list and a separate metadata stream from one set of
 * parameters, both backed by GiftBoxRepository and returned together as a GiftBoxPagingResult.
 * Nothing loads here; both flows start work only when collected.
 */
package com.naver.series.domain.freebox.giftbox

import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.repository.freebox.GiftBoxRepository
import javax.inject.Inject

/**
 * 선물상자 화면 - 콘텐츠 페이징 목록 가져오기
 */
class ListenGiftBoxPagingUseCase @Inject constructor(private val repository: GiftBoxRepository) : UseCase<ListenGiftBoxPagingUseCase.Parameters, GiftBoxPagingResult>() {

    /**
     * Nullable genreNo and sortType are passed to the repository unchanged.
     */
    data class Parameters(
        val lnbId: Long,
        val componentsId: Long,
        val genreNo: Int?,
        val sortType: String?,
        val showTerminatedOnly: Boolean,
        val serviceType: ServiceType
    )

    override fun execute(parameters: Parameters): GiftBoxPagingResult {
        /**
         * Pager calls this factory for every new PagingSource, such as after invalidation, each
         * time with the same captured parameters.
         */
        val pagingData = Pager(
            config = PagingConfig(0),
            pagingSourceFactory = {
                repository.pagedGiftBoxContents(
                    lnbId = parameters.lnbId,
                    componentsId = parameters.componentsId,
                    serviceType = parameters.serviceType,
                    genreNo = parameters.genreNo,
                    sortType = parameters.sortType,
                    showTerminatedOnly = parameters.showTerminatedOnly
                )
            }
        ).flow
        /**
         * The metadata query omits sortType and showTerminatedOnly, so it varies only with lnbId,
         * componentsId, serviceType and genreNo.
         */
        return GiftBoxPagingResult(
            pagingData = pagingData,
            metadata = repository.observeGiftBoxContents(
            lnbId = parameters.lnbId,
            componentsId = parameters.componentsId,
            serviceType = parameters.serviceType,
            genreNo = parameters.genreNo
            )
        )
    }
}
