/*
 * Serves gift-box data by exposing a metadata stream, building paging sources and issuing free
 * tickets through the API. One PagingMetadataMediator belongs to the repository and is handed to
 * every paging source it creates, and observers read from that same mediator by identifier. Ticket
 * issuing is a single suspend call whose body is mapped to a domain result.
 */
package com.naver.series.data.freebox

import androidx.paging.PagingSource
import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.core.paging.PagingMetadataMediator
import com.naver.series.data.mapper.freebox.giftbox.GiftBoxContentsMapper
import com.naver.series.data.mapper.freebox.giftbox.GiftBoxMetaDataMapper
import com.naver.series.data.mapper.freebox.giftbox.ReceiveGiftBoxMapper
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.repository.freebox.GiftBoxRepository
import kotlinx.coroutines.flow.Flow
import com.naver.series.domain.model.freebox.giftbox.FreeBoxPagingMetadata
import com.naver.series.domain.model.freebox.giftbox.GiftBoxContents
import com.naver.series.domain.model.freebox.giftbox.GiftBoxIssueResult
import javax.inject.Inject

class GiftBoxRepositoryImpl @Inject constructor(
  private val seriesApiService: SeriesApiService,
  private val receiveGiftBoxMapper: ReceiveGiftBoxMapper,
  private val giftBoxContentsMapper: GiftBoxContentsMapper,
  private val giftBoxMetaDataMapper: GiftBoxMetaDataMapper,
) : GiftBoxRepository {

  /**
   * One mediator per repository instance, shared by observeGiftBoxContents and every source from
   * pagedGiftBoxContents; creating one per call would separate observers from the sources.
   */
  private val pagingMetadataMediator = PagingMetadataMediator<GiftBoxMetadataIdentifier, FreeBoxPagingMetadata>()

  override fun observeGiftBoxContents(
    lnbId: Long,
    componentsId: Long,
    serviceType: ServiceType,
    genreNo: Int?
  ): Flow<FreeBoxPagingMetadata> {
    // Only lnbId, componentsId, serviceType and genreNo make up the identifier, so sortType and
    // showTerminatedOnly from pagedGiftBoxContents play no part in which stream is observed.
    return pagingMetadataMediator.getMetadataStream(
      GiftBoxMetadataIdentifier(
        lnbId,
        componentsId,
        serviceType,
        genreNo
      )
    )
  }

  override fun pagedGiftBoxContents(
    lnbId: Long,
    componentsId: Long,
    serviceType: ServiceType,
    genreNo: Int?,
    sortType: String?,
    showTerminatedOnly: Boolean
  ): PagingSource<Int, GiftBoxContents> {
    // A new source is built on each call, as the Paging library needs a fresh PagingSource after
    // the previous one is invalidated.
    return GiftBoxPagingSource(
      seriesApiService,
      giftBoxContentsMapper,
      giftBoxMetaDataMapper,
      pagingMetadataMediator,
      lnbId,
      componentsId,
      serviceType,
      genreNo,
      sortType,
      showTerminatedOnly
    )
  }

  override suspend fun useGiftBoxFreeTicket(
    contentsNo: Int,
    contentsFreeTicketSequence: Long
  ): GiftBoxIssueResult {
    // Nothing is caught here, so any exception from the network call or from unwrapping the body
    // reaches the suspend caller.
    return receiveGiftBoxMapper.map(
      seriesApiService.issueFreeTicket(
        contentsNo,
        contentsFreeTicketSequence
      ).bodyOrThrow()
    )
  }
}
