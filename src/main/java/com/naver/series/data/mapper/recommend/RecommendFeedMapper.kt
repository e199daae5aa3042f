/*
 * Builds the domain RecommendFeed from a feed response and a string-producing lambda. Every feed
 * item goes through RecommendFeedItemMapper with the same lambda passed on unchanged. The metadata
 * gets an optional bottom sheet, chosen by the subtype of the ML CRM response, and a service type
 * parsed from a string with NOVEL as the fallback. The feed-level integration log list stays null
 * when absent.
 */
package com.naver.series.data.mapper.recommend

import com.naver.series.core.architecture.mapper.MapperPair
import com.naver.series.data.mapper.analytics.IntegrationLogMapper
import com.naver.series.data.model.network.recommend.MlCrmResponse
import com.naver.series.data.model.network.recommend.RecommendFeedResponse
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.recommend.RecommendFeed
import com.naver.series.domain.model.recommend.RecommendFeedMetaData
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RecommendFeedMapper @Inject constructor(
    private val recommendFeedItemMapper: RecommendFeedItemMapper,
    private val integrationLogMapper: IntegrationLogMapper,
    private val destinyMapper: DestinyMapper,
    private val contentsChurnMapper: ContentsChurnMapper,
) : MapperPair<RecommendFeedResponse, () -> String, RecommendFeed> {
    /**
     * source2 is never invoked here; it is only forwarded to each item's mapping.
     */
    override fun map(source1: RecommendFeedResponse, source2: () -> String): RecommendFeed {
        val meta = source1.meta
        // The when over meta.mlCrm is used as an expression with no else, so its branches must
        // cover Destiny, ContentsChurn, Undefined and null; the last two produce no bottom sheet.
        return RecommendFeed(
            list = source1.list.map { recommendFeedItemMapper.map(it, source2) },
            meta = RecommendFeedMetaData(
                bottomSheet = meta.mlCrm.let { crm ->
                    when (crm) {
                        is MlCrmResponse.DestinyResponse -> destinyMapper.map(crm)
                        is MlCrmResponse.ContentsChurnResponse -> {
                            // The churn response is wrapped in the RecommendFeed variant of
                            // ContentsChurnMapper.Source, so the churn mapper receives it tagged
                            // with that case.
                            contentsChurnMapper.map(ContentsChurnMapper.Source.RecommendFeed(crm))
                        }
                        is MlCrmResponse.Undefined, null -> null
                    }
                },
                serviceType = with(meta.serviceType) {
                    // Null or "" gives NOVEL without calling valueOf. An unknown or differently
                    // cased name, such as "novel", makes valueOf throw, and the catch also gives
                    // NOVEL.
                    when {
                        isNullOrEmpty() -> ServiceType.NOVEL
                        else -> try {
                            ServiceType.valueOf(this)
                        } catch (e: Exception) {
                            ServiceType.NOVEL
                        }
                    }
                }
            ),
            integrationLogList = with(source1.integrationLogList) {
                // The safe call keeps a null list as null instead of turning it into an empty
                // list.
                this?.map { integrationLogMapper.map(IntegrationLogMapper.Source.API(it)) }
            }
        )
    }
}
