/*
 * Maps the same response to paging metadata as FreeBoxMetadataMapper, but title and boldTitle are
 * required. checkNotNull throws IllegalStateException if either is null, so the mapping fails
 * instead of returning metadata. hasMoreText is copied unchanged.
 */
package com.naver.series.data.mapper.freebox.giftbox

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.freebox.GetGnbsFreeBoxLnbsComponentsContentsResponse
import com.naver.series.domain.model.freebox.giftbox.FreeBoxPagingMetadata
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GiftBoxMetaDataMapper @Inject constructor() : Mapper<GetGnbsFreeBoxLnbsComponentsContentsResponse, FreeBoxPagingMetadata> {
    override fun map(source: GetGnbsFreeBoxLnbsComponentsContentsResponse): FreeBoxPagingMetadata {
        return FreeBoxPagingMetadata(
            title = checkNotNull(source.title),
            boldTitle = checkNotNull(source.boldTitle),
            hasMoreText = source.hasMoreText
        )
    }
}
