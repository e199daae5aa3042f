/*
 * Fetches one page of ranked contents as a cold Flow that emits a single RankingCollection. The
 * nullable genre, serial and termination filters are passed through unchanged, while offset and
 * pageSize select the page.
 */
package com.naver.series.data.contents.ranking

import com.naver.series.core.network.retrofit.getApiResultOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.mapper.contents.ranking.RankingCollectionMapper
import com.naver.series.data.model.contents.ContentsHomeResultVO
import com.naver.series.data.repository.contents.RankingRepository
import com.naver.series.domain.model.contents.ranking.RankingCollection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class RankingRepositoryImpl @Inject constructor(
    private val seriesApiService: SeriesApiService,
    private val mapper: RankingCollectionMapper,
) : RankingRepository {

    override fun getRankedContentsList(
        rankingType: String,
        serviceType: String,
        genreNo: Int?,
        serial: Boolean?,
        termination: Boolean?,
        offset: Int,
        pageSize: Int,
    ): Flow<RankingCollection> = flow {
        // The arguments are positional, so their order must match the service method's parameter
        // order.
        val response = seriesApiService.getRankingContents(
            rankingType,
            serviceType,
            genreNo,
            serial,
            termination,
            offset,
            pageSize,
        )
        // The type argument fixes the unwrapped payload as ContentsHomeResultVO, which the mapper
        // turns into a RankingCollection.
        val result = getApiResultOrThrow<ContentsHomeResultVO>(response)
        emit(mapper.map(result))
    }
}
