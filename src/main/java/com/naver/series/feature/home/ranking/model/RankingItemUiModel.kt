/*
 * Holds the display-ready data for one ranking entry, built from a domain RankingItem by
 * toRankingItemUiModel, reusing the thumbnail, rank and text area property types.
 */
package com.naver.series.feature.home.ranking.model

import androidx.compose.runtime.Immutable
import com.naver.series.common.ui.compose.component.contents.textarea.SeriesContentsTextAreaProperties
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnailProperties
import com.naver.series.domain.model.analytics.IntegrationLog
import kotlinx.collections.immutable.ImmutableList

@Immutable
data class RankingItemUiModel internal constructor(
    val contentsNo: Int,
    val thumbnail: SeriesThumbnailProperties,
    val ranking: SeriesRankingContentsItemProperties.Ranking,
    val textArea: SeriesContentsTextAreaProperties,
    val promotionText: String?,
    val promotionColorToken: PromotionColorToken?,
    val integrationLogList: ImmutableList<IntegrationLog>?
)
