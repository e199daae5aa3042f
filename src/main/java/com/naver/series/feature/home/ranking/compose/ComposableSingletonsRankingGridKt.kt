/*
 * Builds RankingGrid content in two states: a disabled grid of 100 ShimmerItem cells with 16 dp
 * top padding, and a grid of 10 RankingContentsItem cells. Each grid lambda is reused inside a
 * Surface that uses the Material surface color. The cell lambdas are separate values so
 * items(count, itemContent) can take them directly and pass each cell its index.
 */
package com.naver.series.feature.home.ranking.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.component.ShimmerItem
import com.naver.series.common.ui.compose.component.contents.textarea.SeriesContentsTextAreaProperties
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnailProperties
import com.naver.series.feature.home.ranking.model.SeriesRankingContentsItemProperties

object `ComposableSingletons$RankingGridKt` {
  /**
   * Ignores the index argument, so every cell draws the same ShimmerItem.
   */
  val shimmerItemContent: @Composable LazyGridItemScope.(Int) -> Unit = {
    ShimmerItem()
  }

  val shimmerGrid: @Composable () -> Unit = {
    RankingGrid(
        modifier = Modifier.padding(
            top = 16.dp
        ),
        enabled = false,
        content = {
          items(count = 100, itemContent = shimmerItemContent)
        }
    )
  }

  private val shimmerGridSurface: @Composable () -> Unit = {
    Surface(color = MaterialTheme.colors.surface, content = shimmerGrid)
  }

  /**
   * The rank is index + 1 because grid indices start at 0. For example, index 0 shows rank 1 and
   * title suffix 1, and index 9 shows rank 10. Diff.None and the empty click and impression
   * handlers make every cell the same apart from its number.
   */
  val rankingItemContent: @Composable LazyGridItemScope.(Int) -> Unit = { index ->
    val ranking = index + 1
    RankingContentsItem(
        modifier = Modifier.padding(
            bottom = 18.dp
        ),
        item = SeriesRankingContentsItemProperties(
            thumbnail = SeriesThumbnailProperties(""),
            ranking = SeriesRankingContentsItemProperties.Ranking(ranking,
                SeriesRankingContentsItemProperties.Ranking.Diff.None
            ),
            textArea = SeriesContentsTextAreaProperties(
                listOf(SeriesContentsTextAreaProperties.Item.Title(AnnotatedString("작품 제목 $ranking")))
            ),
            onClick = { },
            onImpression = { }
        )
    )
  }

  val rankingGrid: @Composable () -> Unit = {
    RankingGrid(
        content = {
          items(count = 10, itemContent = rankingItemContent)
        }
    )
  }

  private val rankingGridSurface: @Composable () -> Unit = {
    Surface(color = MaterialTheme.colors.surface, content = rankingGrid)
  }

}
