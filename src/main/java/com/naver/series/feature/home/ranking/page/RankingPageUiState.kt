/*
 * Holds everything a ranking page renders: the tab text, the screen state, the filter selections,
 * adult-content options, the period notice, the banner and the refresh flag. The defaults describe
 * a loading page with no filters. It also derives a per-item lookup of integration logs from the
 * Success content, and since copy runs the constructor, every copied state rebuilds that lookup.
 */
package com.naver.series.feature.home.ranking.page

import androidx.compose.runtime.Immutable
import com.naver.series.domain.model.common.MiniBannerData
import com.naver.series.domain.model.common.PreferredFilter
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.feature.home.ranking.model.RankingItemUiModel
import com.naver.series.domain.model.analytics.IntegrationLog
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

@Immutable
data class RankingPageUiState(
    /** 탭 문구 */
    val title: String = "",
    val screenState: RankingPageScreenState = RankingPageScreenState.Loading,
    val preferredFilterList: ImmutableList<PreferredFilter> = emptyList<PreferredFilter>().toImmutableList(),
    val selectedPreferredFilter: PreferredFilter? = null,
    val selectedServiceType: ServiceType? = null,
    val termination: Boolean = false,
    val includeAdultContents: Boolean = false,
    /** 성인 토글 표시 여부 */
    val adultOptionVisible: Boolean = false,
    val periodNotice: String? = null,
    val miniBanner: MiniBannerData? = null,
    /** 새로고침 중 표시. */
    val isRefreshing: Boolean = false,
    val agreeAdultAppointed: Boolean = false,
    val integrationLogList: ImmutableList<IntegrationLog>? = null,
) {
    /**
     * Falls back to an empty list outside Success, so Loading, Empty and NetworkError all give an
     * empty itemsByKey; when two items share a contentsNo, associate keeps the later item's logs.
     */
    private val items: List<RankingItemUiModel> =
        (screenState as? RankingPageScreenState.Success)?.contentsList ?: emptyList()

    /** contentsNo -> 통합 로그 매핑. */
    val itemsByKey: Map<Int, ImmutableList<IntegrationLog>?> = items.associate { it.contentsNo to it.integrationLogList }
}
