/*
 * Fetches ranking lists for the recommend feed. execute forwards the service type and ranking type
 * names held in Parameters to the feed repository, and returns its RankingContentsList items as
 * they come.
 */
package com.naver.series.domain.recommend

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.recommend.RecommendFeedItem
import com.naver.series.domain.repository.recommend.RecommendFeedRepository
import javax.inject.Inject

/**
 * 랭킹 목록을 리턴한다.
 * @property recommendFeedRepository -> getRecommendRankingComponents
 */
class GetRecommendRankingComponentsUseCase @Inject constructor(
    private val recommendFeedRepository: RecommendFeedRepository
) : CoroutineUseCase<GetRecommendRankingComponentsUseCase.Parameters, List<RecommendFeedItem.RankingContentsList>>() {

    /**
     * Passes serviceType and rankingTypeList straight to getRecommendRankingComponents and returns its list
     * unchanged.
     */
    override suspend fun execute(parameters: Parameters): List<RecommendFeedItem.RankingContentsList> {
        return recommendFeedRepository.getRecommendRankingComponents(
            serviceType = parameters.serviceType,
            rankingTypeList = parameters.rankingTypeList
        )
    }

    /**
     * Bundles both inputs. rankingTypeList holds ranking type names as plain strings and goes to
     * the repository as given, with no filtering and no check for an empty list.
     */
    data class Parameters(val serviceType: ServiceType, val rankingTypeList: List<String>)
}
