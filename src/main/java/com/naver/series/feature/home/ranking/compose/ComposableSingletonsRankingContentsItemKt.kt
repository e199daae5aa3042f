/*
 * Holds one composable lambda that draws a single RankingContentsItem in a fixed 109 dp square.
 * Its properties are fixed: an empty thumbnail string, rank 999 with an increase diff of 3, and a
 * text area with a title entry followed by a description entry.
 */
package com.naver.series.feature.home.ranking.compose

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.component.contents.textarea.SeriesContentsTextAreaProperties
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnailProperties
import com.naver.series.feature.home.ranking.model.SeriesRankingContentsItemProperties

object `ComposableSingletons$RankingContentsItemKt` {
  /**
   * Modifier.size(109.dp) sets both width and height. The rank number, thumbnail and text area
   * must therefore fit inside that square.
   */
  private val rankingContentsItem: @Composable () -> Unit = {
    RankingContentsItem(
        modifier = Modifier.size(109.dp),
        item = SeriesRankingContentsItemProperties(
            thumbnail = SeriesThumbnailProperties(""),
            ranking = SeriesRankingContentsItemProperties.Ranking(999, SeriesRankingContentsItemProperties.Ranking.Diff.Increase(3)),
            textArea = SeriesContentsTextAreaProperties(
                listOf(
                    SeriesContentsTextAreaProperties.Item.Title(buildAnnotatedString { append("작품 제목") }),
                    SeriesContentsTextAreaProperties.Item.Description(buildAnnotatedString { append("작가명") })
                )
            )
        )
    )
  }

}
