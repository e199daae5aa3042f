/*
 * Two composable lambdas draw a visible RankingContentsTerminationNotice with no package icon, the
 * same count text and empty click handlers. They differ only in enablePackageRanking, so both
 * states of the package-ranking banner can be shown.
 */
package com.naver.series.feature.home.ranking.compose

import androidx.compose.runtime.Composable

object `ComposableSingletons$RankingContentsTerminationNoticeKt` {
  private val packageRankingEnabledNotice: @Composable () -> Unit = {
    RankingContentsTerminationNotice(
        visible = true,
        hasPackageIcon = false,
        enablePackageRanking = true,
        packageContentsCount = "총 100개의 작품",
        onClickPackageRankingBanner = {  },
        onClickTermination = {  }
    )
  }

  private val packageRankingDisabledNotice: @Composable () -> Unit = {
    RankingContentsTerminationNotice(
        visible = true,
        hasPackageIcon = false,
        enablePackageRanking = false,
        packageContentsCount = "총 100개의 작품",
        onClickPackageRankingBanner = {  },
        onClickTermination = {  }
    )
  }

}
