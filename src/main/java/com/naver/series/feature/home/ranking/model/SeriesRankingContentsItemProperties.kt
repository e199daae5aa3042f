/*
 * Describes a ranking content item for display: a thumbnail, a rank with its change, a text area,
 * and optional click and impression callbacks that are null by default.
 */
package com.naver.series.feature.home.ranking.model

import com.naver.series.common.ui.compose.component.contents.textarea.SeriesContentsTextAreaProperties
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnailProperties

data class SeriesRankingContentsItemProperties(
    val thumbnail: SeriesThumbnailProperties,
    val ranking: Ranking,
    val textArea: SeriesContentsTextAreaProperties,
    val onClick: (() -> Unit)? = null,
    val onImpression: (() -> Unit)? = null
) {

    data class Ranking(
        val rank: Int,
        val diff: Diff
    ) {
        /**
         * Direction of rank change; Increase and Decrease carry the step count taken from
         * RankingChange.difference, while New and None carry no value.
         */
        sealed interface Diff {
            data class Increase(
                val value: Int
            ) : Diff

            data class Decrease(
                val value: Int
            ) : Diff

            data object New : Diff

            data object None : Diff
        }
    }
}
