/*
 * Groups ranking tabs by string key, with one shared more entry and an optional list of analytics
 * logs.
 */
package com.naver.series.domain.model.recommend.ranking
import com.naver.series.domain.model.analytics.IntegrationLog

data class RankingContentsByServiceType(
    val data : Map<String, RankingContentsTab>,
    val moreInfo : RankingContentsMore,
    val integrationLogList : List<IntegrationLog>?
)
