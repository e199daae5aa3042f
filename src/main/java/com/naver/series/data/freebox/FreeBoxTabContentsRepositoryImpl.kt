/*
 * Serves free-box tab data: the component list of a menu entry, paged contents for each component,
 * and a metadata stream for each tab. The repository owns one PagingMetadataMediator. It hands
 * that mediator to every FreeBoxPagingSource it creates and also reads from it in
 * observeFreeBoxTabContents, so the emitting sources and the observers share one instance.
 */
package com.naver.series.data.freebox

import androidx.paging.PagingSource
import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.core.paging.PagingMetadataMediator
import com.naver.series.data.mapper.freebox.FreeBoxComponentsMapper
import com.naver.series.data.mapper.freebox.FreeBoxContentsMapper
import com.naver.series.data.mapper.freebox.giftbox.FreeBoxMetadataMapper
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.freebox.FreeBoxComponents
import com.naver.series.domain.model.freebox.FreeBoxContents
import com.naver.series.domain.model.freebox.giftbox.FreeBoxPagingMetadata
import com.naver.series.domain.repository.freebox.FreeBoxTabContentsRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

internal class FreeBoxTabContentsRepositoryImpl @Inject constructor(
    private val seriesApiService: SeriesApiService,
    private val freeBoxComponentsMapper: FreeBoxComponentsMapper,
    private val freeBoxContentsMapper: FreeBoxContentsMapper,
    private val freeBoxMetadataMapper: FreeBoxMetadataMapper
) :
    FreeBoxTabContentsRepository {
    private val metadataMediator =
        PagingMetadataMediator<FreeBoxMetadataIdentifier, FreeBoxPagingMetadata>()

    override suspend fun getFreeBoxTabInfo(lnbId: Long, serviceType: ServiceType): List<FreeBoxComponents> {
        // Each component DTO is mapped one by one, and an empty response yields an empty list.
        return seriesApiService.getFreeBoxLnbsComponents(lnbId, serviceType.name).bodyOrThrow().map {
            freeBoxComponentsMapper.map(it)
        }
    }

    override fun pagedFreeBoxTabContents(
        lnbId: Long,
        componentsId: Long,
        genreNo: Int?,
        sortType: String?,
        showTerminatedOnly: Boolean,
        serviceType: ServiceType
    ): PagingSource<Int, FreeBoxContents> {
        // A fresh source is built on each call, as androidx Paging needs a new PagingSource after
        // each invalidation. Only the mediator is shared between sources.
        return FreeBoxPagingSource(
            seriesApiService = seriesApiService,
            freeBoxContentsMapper = freeBoxContentsMapper,
            freeBoxMetadataMapper = freeBoxMetadataMapper,
            metadataMediator = metadataMediator,
            lnbId = lnbId,
            componentsId = componentsId,
            genreNo = genreNo,
            sortType = sortType,
            showTerminatedOnly = showTerminatedOnly,
            serviceType = serviceType
        )
    }

    override fun observeFreeBoxTabContents(
        lnbId: Long,
        componentsId: Long,
        sortType: String?,
        serviceType: ServiceType
    ): Flow<FreeBoxPagingMetadata> {
        // Builds the identifier from the same four fields that FreeBoxPagingSource uses, so
        // genreNo and showTerminatedOnly play no part in which stream is returned.
        return metadataMediator.getMetadataStream(
            FreeBoxMetadataIdentifier(
                lnbId = lnbId,
                componentsId = componentsId,
                sortType = sortType,
                serviceType = serviceType
            )
        )
    }
}
