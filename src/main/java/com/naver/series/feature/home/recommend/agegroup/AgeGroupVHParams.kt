/*
 * Bundles the callbacks an age-group view holder needs: item clicks, the more link, content
 * impressions and toggle-item impression logging.
 */
package com.naver.series.feature.home.recommend.agegroup

import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.contents.Contents

internal data class AgeGroupVHParams(
    val onClickItem: (contents: Contents) -> Unit,
    val onClickMore: (deepLink: String) -> Unit,
    val onImpression: (contents: Contents) -> Unit,
    val logToggleItemImpression: (logGenreList: List<IntegrationLog>) -> Unit,
)
