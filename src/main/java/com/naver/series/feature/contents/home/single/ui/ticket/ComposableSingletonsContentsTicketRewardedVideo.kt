/*
 * Renders ContentsTicketRewardedVideo with one fixed AdvertisementReward: a reward count of three,
 * a daily limit of one, and a custom message.
 */
package com.naver.series.feature.contents.home.single.ui.ticket

import androidx.compose.runtime.Composable
import com.naver.series.domain.model.contentshome.ContentsHomePromotion

/**
 * Composable lambda singletons for ContentsTicketRewardedVideo.
 */

internal object ComposableSingletonsContentsTicketRewardedVideo {
  private val rewardedVideoLambda: @Composable () -> kotlin.Unit = {
    val rewardedVideo = ContentsHomePromotion.AdvertisementReward(
          advertisementRewardCount = 3,
          customMessage = "설명123",
          tokenDailyLimitCount = 1
    )
    val properties = ContentsTicketRewardedVideoProperties(
      rewardedVideo,
      { onWatchAdClick() },
    ) 
    ContentsTicketRewardedVideo(properties)
  }
  /**
   * The watch-ad callback lands here and returns Unit, doing no work.
   */
  private fun onWatchAdClick(): kotlin.Unit {
  return kotlin.Unit
}
}
