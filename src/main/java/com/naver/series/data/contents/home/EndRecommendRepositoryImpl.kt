/*
 * Fetches recommendations for a content number from the series API and maps the response to a
 * ContentsHomeRecommend, delivered as a flow that emits one value per collection.
 */
package com.naver.series.data.contents.home

import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.mapper.contentshome.ContentsHomeRecommendMapper
import com.naver.series.domain.model.contentshome.ContentsHomeRecommend
import com.naver.series.domain.repository.contentshome.EndRecommendRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class EndRecommendRepositoryImpl @Inject constructor(
    private val seriesApiService: SeriesApiService,
    private val contentsHomeRecommendMapper: ContentsHomeRecommendMapper
) : EndRecommendRepository {
    override fun observeEndRecommend(
        contentsNo: Int,
        exposeAdultYn: Boolean
    ): Flow<ContentsHomeRecommend> {
        return flow {
            // The adult flag comes from the caller rather than from the preference, unlike the
            // contents-home repositories. A failure in the request or in bodyOrThrow ends the flow
            // without an emission.
            val endRecommend =
                seriesApiService.getEndRecommendation(
                    contentsNo = contentsNo,
                    adultYn = exposeAdultYn
                ).bodyOrThrow()
            emit(contentsHomeRecommendMapper.map(endRecommend))
        }
    }
}
