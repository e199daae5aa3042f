/*
 * Holds one immutable snapshot of the ranking screen's state, from load and error flags through
 * selection, ranked items, logs, notice, banner and a termination flag.
 */
package com.naver.series.feature.home.ranking

import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.common.MiniBannerData
import com.naver.series.domain.model.common.PreferredFilter
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.feature.home.ranking.model.RankingItemUiModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Defaults give the first render: loading is true, nothing is selected, optional data is null, and
 * the item list is empty instead of null; updates go through copy.
 */
data class RankingUiState(
    val loading: Boolean = true,
    val networkError: Boolean = false,
    val selectedServiceType: ServiceType? = null,
    val selectedFilterType: String? = null,
    val preferredFilterList: ImmutableList<PreferredFilter>? = null,
    val contentsList: ImmutableList<RankingItemUiModel> = emptyList<RankingItemUiModel>().toImmutableList(),
    val integrationLogList: ImmutableList<IntegrationLog>? = null,
    val periodNotice: String? = null,
    val miniBanner: MiniBannerData? = null,
    val termination: Boolean = false,
)
