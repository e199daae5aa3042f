/*
 * Loads pages of free-box tab contents from SeriesApiService for one set of filters fixed at
 * construction. Each load first publishes the response's metadata to the shared
 * PagingMetadataMediator. It then maps the content items and returns them together with the
 * response's hasMore flag.
 */
package com.naver.series.data.freebox

import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.core.network.source.SeriesApiPagingSource
import com.naver.series.core.paging.PagingMetadataMediator
import com.naver.series.data.mapper.freebox.FreeBoxContentsMapper
import com.naver.series.data.mapper.freebox.giftbox.FreeBoxMetadataMapper
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.freebox.FreeBoxContents
import com.naver.series.domain.model.freebox.giftbox.FreeBoxPagingMetadata

class FreeBoxPagingSource(
    private val seriesApiService: SeriesApiService,
    private val freeBoxContentsMapper: FreeBoxContentsMapper,
    private val freeBoxMetadataMapper: FreeBoxMetadataMapper,
    private val metadataMediator: PagingMetadataMediator<FreeBoxMetadataIdentifier, FreeBoxPagingMetadata>,
    private val lnbId: Long,
    private val componentsId: Long,
    private val genreNo: Int?,
    private val sortType: String?,
    private val showTerminatedOnly: Boolean,
    private val serviceType: ServiceType,
) :
    SeriesApiPagingSource<FreeBoxContents>() {
    /**
     * offset and limit are passed through unchanged, alongside the filters held by this source.
     */
    override suspend fun loadPage(offset: Int, limit: Int): PagingApiResponse<FreeBoxContents> {
        val response = seriesApiService.getFreeBoxLnbsComponentsContents(
            lnbId = lnbId,
            componentsId = componentsId,
            offset = offset,
            limit = limit,
            genreNo = genreNo,
            sortType = sortType,
            termination = showTerminatedOnly,
            serviceType = serviceType.name
        ).bodyOrThrow()
        // This runs on every page and before the contents are mapped. The identifier leaves out
        // genreNo and showTerminatedOnly, so sources that differ only in those emit under equal
        // keys.
        metadataMediator.emitMetadata(
            identifier = FreeBoxMetadataIdentifier(
                lnbId = lnbId,
                componentsId = componentsId,
                sortType = sortType,
                serviceType = serviceType
            ),
            metadata = freeBoxMetadataMapper.map(response)
        )

        // If any item mapping throws, the metadata above has already been emitted but no page is
        // returned.
        val contentsList = response.contentsList.map { freeBoxContentsMapper.map(it) }

        return PagingApiResponse(
            data = contentsList,
            hasMore = response.hasMore
        )
    }
}
