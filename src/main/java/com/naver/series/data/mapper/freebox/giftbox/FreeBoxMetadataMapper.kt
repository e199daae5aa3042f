/*
 * Copies title, boldTitle and hasMoreText from the components-contents response into paging
 * metadata.
 */
package com.naver.series.data.mapper.freebox.giftbox

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.freebox.GetGnbsFreeBoxLnbsComponentsContentsResponse
import com.naver.series.domain.model.freebox.giftbox.FreeBoxPagingMetadata
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FreeBoxMetadataMapper @Inject constructor() : Mapper<GetGnbsFreeBoxLnbsComponentsContentsResponse, FreeBoxPagingMetadata> {
    /**
     * No null checks are made here, unlike GiftBoxMetaDataMapper, so whatever the response holds
     * is passed through unchanged.
     */
    override fun map(source: GetGnbsFreeBoxLnbsComponentsContentsResponse): FreeBoxPagingMetadata {
        return FreeBoxPagingMetadata(
            title = source.title,
            boldTitle = source.boldTitle,
            hasMoreText = source.hasMoreText
        )
    }
}
