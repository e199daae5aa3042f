/*
 * Fetches metadata for one content item by asking the series API for a one-element list and
 * mapping its first entry into a domain Contents.
 */
package com.naver.series.data.contents

import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.mapper.contents.ContentsMapper
import com.naver.series.domain.model.contents.Contents
import com.naver.series.domain.repository.contents.ContentsMetadataRepository
import javax.inject.Inject

class ContentsMetadataRepositoryImpl @Inject constructor(
    private val seriesApiService: SeriesApiService,
    private val contentsMapper: ContentsMapper
) : ContentsMetadataRepository {

    override suspend fun getContentsMetadata(contentsNo: Int): Contents {
        // The endpoint takes a list of content numbers, so the single number is wrapped in a
        // one-element list.
        val response = seriesApiService.getContentsList(listOf(contentsNo)).bodyOrThrow()
        // Only the first entry is read; an empty list ends in error(), which throws
        // IllegalStateException with the whole response in its message.
        return response.contentsList.getOrNull(0)
            ?.let { contentsMapper.map(it.data) }
            ?: error("Unexpected response. $response")
    }

}
