package com.naver.series.feature.home.ranking

import com.naver.series.domain.model.common.MiniBannerData
import com.naver.series.domain.model.common.ServiceType
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * A fresh state starts loading with no error. contentsList defaults to an empty list, never null,
 * while the other lists and selections stay null until set.
 */
data class RankingUiState(
    val loading: Boolean = true,
    val networkError: Boolean = false,
    val selectedServiceType: ServiceType? = null,
    val selectedFilterType: String? = null,
    val preferredFilterList: ImmutableList<RankingFilterData>? = null,
    val contentsList: ImmutableList<RankingContentsData> = emptyList<RankingContentsData>().toImmutableList(),
    val integrationLogList: ImmutableList<IntegrationLogData>? = null,
    val periodNotice: String? = null,
    val miniBanner: MiniBannerData? = null,
    val termination: Boolean = false,
)
