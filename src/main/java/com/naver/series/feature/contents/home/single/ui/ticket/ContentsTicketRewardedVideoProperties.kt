/*
 * Pairs an advertisement reward model with the callback run when its info icon is tapped.
 */
package com.naver.series.feature.contents.home.single.ui.ticket

import com.naver.series.domain.model.contentshome.ContentsHomePromotion

data class ContentsTicketRewardedVideoProperties(
    val rewardedVideo: ContentsHomePromotion.AdvertisementReward,
    val onClickInfo: () -> Unit
)
