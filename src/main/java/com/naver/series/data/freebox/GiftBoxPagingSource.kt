/*
 * Loads gift-box contents for one component in a single request. It publishes the response's
 * titles as metadata only when both are present, then returns the mapped items with the response's
 * hasMore flag.
 */
package com.naver.series.data.freebox

import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.core.network.source.SeriesApiPagingSource
import com.naver.series.core.paging.PagingMetadataMediator
import com.naver.series.data.mapper.freebox.giftbox.GiftBoxContentsMapper
import com.naver.series.data.mapper.freebox.giftbox.GiftBoxMetaDataMapper
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.freebox.giftbox.FreeBoxPagingMetadata
import com.naver.series.domain.model.freebox.giftbox.GiftBoxContents

class GiftBoxPagingSource(
    private val seriesApiService: SeriesApiService,
    private val giftBoxContentMapper: GiftBoxContentsMapper,
    private val giftBoxMetaDataMapper: GiftBoxMetaDataMapper,
    private val metadataMediator: PagingMetadataMediator<GiftBoxMetadataIdentifier, FreeBoxPagingMetadata>,
    private val lnbId: Long,
    private val componentsId: Long,
    private val serviceType: ServiceType,
    private val genreNo: Int?,
    private val sortType: String?,
    private val showTerminatedOnly: Boolean,
) :
    SeriesApiPagingSource<GiftBoxContents>() {
    /**
     * offset and limit are never sent, so every load issues the same request no matter which page
     * is asked for.
     */
    override suspend fun loadPage(
        offset: Int,
        limit: Int
    ): PagingApiResponse<GiftBoxContents> {
        // sortType and showTerminatedOnly still filter the request, even though they are absent
        // from the metadata key.
        val response = seriesApiService.getFreeBoxLnbsComponentsContentsNoOffset(
            lnbId = lnbId,
            componentsId = componentsId,
            genreNo = genreNo,
            sortType = sortType,
            termination = showTerminatedOnly,
            serviceType = serviceType.name
        ).bodyOrThrow()

        // Metadata is only published when both titles are present
        if (response.title != null && response.boldTitle != null) {
            // Unlike FreeBoxMetadataIdentifier, this key includes genreNo but not sortType.
            // Emission happens before the items are mapped, so a mapping failure below still
            // leaves the metadata published.
            metadataMediator.emitMetadata(
                identifier =
                GiftBoxMetadataIdentifier(
                    lnbId = lnbId,
                    componentsId = componentsId,
                    serviceType = serviceType,
                    genreNo = genreNo
                ),
                metadata = giftBoxMetaDataMapper.map(response)
            )
        }

        val contentsList = response.contentsList.map { giftBoxContentMapper.map(it) }

        // hasMore is copied from the response unchanged. Since offset is ignored, any further load
        // repeats the identical request.
        return PagingApiResponse(
            data = contentsList,
            hasMore = response.hasMore
        )
    }
}
