/*
 * Copies the four search result totals, the novel and comic counts plus the novel and comic
 * tag-genre counts, from the network response into the domain model.
 */
package com.naver.series.data.mapper.search

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.search.SearchResultCountResponse
import com.naver.series.domain.model.search.SearchResultCount
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class SearchResultCountMapper @Inject constructor() : Mapper<SearchResultCountResponse, SearchResultCount> {
    /**
     * No totals are summed or checked, and each count reaches the domain exactly as received.
     */
    override fun map(source: SearchResultCountResponse): SearchResultCount {
        return SearchResultCount(
            totalNovelCount = source.totalNovelCount,
            totalComicCount = source.totalComicCount,
            totalNovelTagGenreCount = source.totalNovelTagGenreCount,
            totalComicTagGenreCount = source.totalComicTagGenreCount
        )
    }
}
